package com.calnovo.sdk.toc.presentation.mapper

import com.calnovo.sdk.toc.domain.TocResult
import com.calnovo.sdk.toc.domain.TocStory
import com.calnovo.sdk.toc.presentation.model.TocStoryView

internal fun TocStory.toTocStoryView(): TocStoryView =
    TocStoryView(storyId, title, section, firstPage, pageRange, thumbnail)

/** A search hit: the story, with the text it was found in. */
internal fun TocResult.toTocStoryView(query: String): TocStoryView =
    tocStory.toTocStoryView().copy(query = query, plainText = content)
