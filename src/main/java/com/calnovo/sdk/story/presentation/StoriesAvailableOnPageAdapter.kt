/*
 * Supplies the context that the animated base adapter asks for, and after the base binding it
 * makes each whole row clickable, reporting the item's storyId and the row view to the listener.
 */
package com.calnovo.sdk.story.presentation

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calnovo.sdk.reader.presentation.custom.OnClickStoryItemListener

internal class StoriesAvailableOnPageAdapter(
  private val adapterContext: Context,
  stories: ArrayList<StoriesAvailableOnPageViewItem>,
  @ColorRes titleColorResource: Int,
  @DrawableRes backgroundColorResource: Int,
  private val onClickStoryItemListener: OnClickStoryItemListener?
) : BaseStoriesAvailableOnPageAdapter(stories, titleColorResource, backgroundColorResource) {

  override fun getContext() = adapterContext

  override fun onBindViewHolder(holder: StoryOnPageViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    val item = dataset[position]
    // The click handler is replaced on every bind, so a recycled row reports the story it shows
    // now; a null listener leaves the row clickable but doing nothing.
    holder.rootView.setOnClickListener { onClickStoryItemListener?.onClickStoryItem(item.storyId, holder.rootView) }
  }
}
