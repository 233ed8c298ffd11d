/*
 * Draws one sort option row with a title and a checkbox. Each constructor stores the attributes it
 * received and then calls initialize. initialize inflates the row into itself and, when attributes
 * exist, reads the title from the SortDialogRow styleable. Selection is set from outside through
 * setSelectedStatus.
 */
package com.calnovo.app.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SortDialogRowBinding
import com.dennis.theweek.us.R

class SortDialogRow : ConstraintLayout {
  private var _binding: SortDialogRowBinding? = null
  private val binding get() = checkNotNull(_binding)
  private lateinit var iconTitle: String
  private var isSortSelected = false

  private var attrs: AttributeSet? = null
  private var defStyleAttr = 0

  constructor(context: Context) : super(context) {
    initialize()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // This must be set before initialize runs, because initialize reads the field, not a
    // parameter.
    this.attrs = attrs
    initialize()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr,
  ) {
    this.attrs = attrs
    this.defStyleAttr = defStyleAttr
    initialize()
  }

  private fun initialize() {
    _binding = SortDialogRowBinding.inflate(LayoutInflater.from(context), this, true)
    attrs?.let {
      val styledAttrs = context.obtainStyledAttributes(
        attrs,
        R.styleable.SortDialogRow,
        defStyleAttr,
        0,
      )
      // The first attribute of the styleable holds the row's title
      val title = styledAttrs.getString(0)
      styledAttrs.recycle()
      // Throws IllegalStateException when attributes are given without a title. With no attributes
      // at all, iconTitle stays uninitialized and the title text keeps its inflated value.
      iconTitle = checkNotNull(title)
      binding.title.text = iconTitle
    }
  }

  fun setSelectedStatus(isSelected: Boolean) {
    isSortSelected = isSelected
    binding.checkbox.isChecked = isSelected
  }
}
