/*
 * Binds StoriesAvailableOnPageViewItem entries into inflated story rows, filling in the title, an
 * optional intro, the page range, the background and a thumbnail. The title colour and the row
 * background are set once per adapter through the constructor resources. Subclasses override
 * onBindViewHolder, which is marked CallSuper, to add their own behaviour after the base binding,
 * and they read the shared dataset by position.
 */
package com.calnovo.sdk.story.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.util.hide
import app.ui.util.loadImageWithDefaults
import app.ui.util.show
import androidx.core.net.toUri
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.adapter.BaseAnimatedRecyclerAdapter

internal abstract class BaseStoriesAvailableOnPageAdapter(
  protected val dataset: ArrayList<StoriesAvailableOnPageViewItem>,
  @ColorRes private val titleColorResource: Int,
  @DrawableRes private val backgroundColorResource: Int
) : BaseAnimatedRecyclerAdapter<StoryOnPageViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryOnPageViewHolder {
    return StoryOnPageViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.zsdk_story_at_this_page_recycler_item, parent, false)
    )
  }

  @CallSuper
  override fun onBindViewHolder(holder: StoryOnPageViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    val item = dataset[position]

    holder.tvTitle.text = item.title
    holder.tvTitle.setTextColor(ContextCompat.getColor(holder.rootView.context, titleColorResource))
    // Both branches set visibility because holders are recycled: a row that showed an intro for an
    // earlier item must be hidden again when the new item has an empty intro.
    if (item.intro.isNotEmpty()) {
      holder.tvIntro.show()
      holder.tvIntro.text = item.intro
    } else {
      holder.tvIntro.hide()
    }
    holder.tvPageNumber.text = item.pageRange
    holder.rootView.setBackgroundResource(backgroundColorResource)
    setupThumbnail(holder, item)
  }

  private fun setupThumbnail(holder: StoryOnPageViewHolder, item: StoriesAvailableOnPageViewItem) {
    // The thumbnail source is chosen in order. A local file that exists on disk comes first, then
    // a non-empty remote URL, and otherwise the image is removed from the layout. For example, a
    // localThumbnail whose file was deleted, together with a thumbnailUrl of "", gives GONE.
    when {
      item.localThumbnail?.exists() == true -> {
        // The view is made visible again because a recycled holder may still be GONE from an
        // earlier item.
        holder.ivStoryImage.visibility = View.VISIBLE
        item.localThumbnail?.let { file ->
          holder.ivStoryImage.loadImageWithDefaults(
            file.toUri(),
            CenterCrop()
          )
        }
      }
      !item.thumbnailUrl.isNullOrEmpty() -> {
        holder.ivStoryImage.visibility = View.VISIBLE
        holder.ivStoryImage.loadImageWithDefaults(
          item.thumbnailUrl!!.toUri(),
          CenterCrop()
        )
      }
      else -> holder.ivStoryImage.visibility = View.GONE
    }
  }

  override fun getItemCount() = dataset.size
}
