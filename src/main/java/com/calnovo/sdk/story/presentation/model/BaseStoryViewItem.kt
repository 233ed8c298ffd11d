package com.calnovo.sdk.story.presentation.model

import android.os.Parcelable

/**
 * One page of the text reader's pager (the cover, a story, an ad, an article or the thank-you
 * page), named by the publication, issue and story it belongs to. Pages travel to their fragments
 * in argument bundles, hence Parcelable.
 */
abstract class BaseStoryViewItem(
    open val publicationId: Int,
    open val issueId: Int,
    open val storyId: Int
) : Parcelable
