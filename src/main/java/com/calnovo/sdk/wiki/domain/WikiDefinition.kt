package com.calnovo.sdk.wiki.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the wiki says about the selected words: the entry's [title], its [definition] as HTML (null
 * when the wiki has no entry), the entry's page, and whether it is a disambiguation page.
 */
@Parcelize
data class WikiDefinition(
    val title: String,
    val definition: String?,
    val url: String,
    val isDisambiguation: Boolean,
    val source: WikiInteractor.SourceType?
) : Parcelable
