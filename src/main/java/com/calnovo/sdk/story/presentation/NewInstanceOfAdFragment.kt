package com.calnovo.sdk.story.presentation

import android.os.Bundle
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem

/** The text reader's page for [item]; the fragment reads the ad back from its arguments. */
internal fun newInstanceOfAdFragment(item: StoryAdViewItem): StoryAdViewFragment =
    StoryAdViewFragment().apply {
        arguments = Bundle().apply { putParcelable("ARG_AD", item) }
    }
