/*
 * Builds a bottom-sheet row that shows a title and an icon, both read from XML attributes. Every
 * constructor calls init, which inflates the layout into this LinearLayout before reading the
 * styled attributes, so the binding exists when the title and icon are set. With no attributes,
 * both keep whatever the layout defines.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dennis.theweek.us.R
import app.binding.BottomSheetElementBinding

class CalnovoBottomSheetElement : LinearLayout {

    private var _binding: BottomSheetElementBinding? = null
    /**
     * Throws if read before init runs; every constructor calls init first.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        _binding = BottomSheetElementBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.CalnovoBottomSheetElement,
                0,
                0
            )
            try {
                binding.tvTitle.text = typedArray.getString(R.styleable.CalnovoBottomSheetElement_yt_title)
                val icon = typedArray.getResourceId(R.styleable.CalnovoBottomSheetElement_yt_icon, -1)
                binding.ivIcon.setImageResource(icon)
            } finally {
                // Runs in finally so the typed array is released even when setting the title or
                // icon throws.
                typedArray.recycle()
            }
        }
    }
}
