package com.calnovo.sdk.story.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R

/** A row of zsdk_story_at_this_page_recycler_item. */
internal class StoryOnPageViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val ivStoryImage: ImageView = rootView.findViewById(R.id.iv_story_image)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val tvIntro: TextView = rootView.findViewById(R.id.tv_intro)
    val tvPageNumber: TextView = rootView.findViewById(R.id.tv_page_number)
}
