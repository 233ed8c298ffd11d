/*
 * Holds the four views of a story row, looked up once when the holder is built so that binding
 * needs no view search.
 */
package com.calnovo.sdk.story.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R

/** A row of zsdk_story_at_this_page_recycler_item. */
internal class StoryOnPageViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * requireViewById throws IllegalArgumentException when the row layout lacks the id, so a wrong
     * layout fails at creation rather than at bind.
     */
    val ivStoryImage: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_story_image)
    val tvTitle: TextView = ViewCompat.requireViewById(rootView, R.id.tv_title)
    val tvIntro: TextView = ViewCompat.requireViewById(rootView, R.id.tv_intro)
    val tvPageNumber: TextView = ViewCompat.requireViewById(rootView, R.id.tv_page_number)
}
