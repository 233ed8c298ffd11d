package com.calnovo.app.library.presentation.view.adapter.holder

import android.view.ViewTreeObserver
import android.widget.TextView
import app.binding.CategoryRecyclerItemBinding
import com.calnovo.app.base.presentation.mapper.CategoryIconMapper
import sh.Category

class CategoryViewHolder(
    val binding: CategoryRecyclerItemBinding
) : BaseIssueViewHolder(binding.root) {

    // Uses a single line when the first word does not fit; returns true once the lines were set.
    private fun TextView.manageNameLines(text: String): Boolean {
        // Before the first layout the width is 0, so this returns false and the caller waits for
        // layout.
        if (measuredWidth > 0) {
            // Only acts while maxLines is 2, which bind resets on every call.
            if (maxLines == 2) {
                val firstWordWidth = paint.measureText(text.split(" ")[0])
                val recyclerWidth = measuredWidth
                // For example, a first word measuring 180px in a 150px view gives 1 line.
                maxLines = if (firstWordWidth > recyclerWidth) 1 else 2
                return true
            }
        }
        return false
    }

    fun bind(category: Category) {
        binding.tvCategory.text = category.name
        binding.tvCategory.maxLines = 2

        if (!binding.tvCategory.manageNameLines(category.name)) {
            // Retries after each layout pass and removes itself once the lines are set.
            binding.tvCategory.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding.tvCategory.manageNameLines(category.name)) {
                            binding.tvCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            )
        }

        // For an unmapped icon the image is cleared, so a recycled view shows no image.
        CategoryIconMapper.getCategoryIcon(category.id)?.let { icon ->
            binding.ivCategory.setImageResource(icon)
        } ?: binding.ivCategory.setImageDrawable(null)
    }
}
