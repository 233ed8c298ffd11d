package com.calnovo.sdk.reader.presentation.custom

import android.view.View

/** A story of a list was tapped. */
interface OnClickStoryItemListener {
    fun onClickStoryItem(storyId: Int, itemView: View)
}
