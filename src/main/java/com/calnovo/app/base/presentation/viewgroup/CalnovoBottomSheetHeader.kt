/*
 * Provides a bottom-sheet header whose close button, image, reset action and subtitle are shown
 * only when given a value and hidden otherwise. Each constructor inflates the header layout into
 * this LinearLayout through init, so binding is set before any setter can run. Callers then
 * configure the header through the setters in any order.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.BottomSheetHeaderBinding

class CalnovoBottomSheetHeader : LinearLayout {

    /**
     * Public so callers can reach the header's views directly; init assigns it in every
     * constructor.
     */
    lateinit var binding: BottomSheetHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null listener hides the close button with GONE, so it also gives up its layout space; a
     * non-null one shows the button and attaches the listener.
     */
    fun setCloseListener(listener: OnClickListener?) {
        if (listener != null) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener(listener)
        } else {
            binding.ivClose.visibility = View.GONE
        }
    }

    /**
     * Takes a drawable resource id; null hides the image rather than clearing it.
     */
    fun setImage(int: Int?) {
        if (int != null) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.setImageResource(int)
        } else {
            binding.ivImage.visibility = View.GONE
        }
    }

    fun setResetListener(listener: OnClickListener?) {
        if (listener != null) {
            binding.tvReset.visibility = View.VISIBLE
            binding.tvReset.setOnClickListener(listener)
        } else {
            binding.tvReset.visibility = View.GONE
        }
    }

    fun setSubTitle(subtitle: String?) {
        if (subtitle != null) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subtitle
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }
    }

    /**
     * Unlike the other setters, this never hides its view; a null title just shows no text.
     */
    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
