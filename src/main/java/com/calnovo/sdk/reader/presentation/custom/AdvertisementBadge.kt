/*
 * A ConstraintLayout that inflates its advert badge layout into itself from every constructor.
 * setAdLinkActionEnabled stores a click listener and shows or hides the advert icon.
 * setAdvertBadgeVisibility slides the advert container down into place or up out of view.
 */
package com.calnovo.sdk.reader.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovo.sdk.databinding.ZsdkHtmlReaderAdvetisementBadgeBinding

class AdvertisementBadge : ConstraintLayout {

    private var _binding: ZsdkHtmlReaderAdvetisementBadgeBinding? = null
    /**
     * Non-null after construction, because each constructor runs initialize before any public
     * method can be called.
     */
    private val binding: ZsdkHtmlReaderAdvetisementBadgeBinding
        get() = _binding!!

    private var onAdClickedListener: OnAdClickedListener? = null

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    private fun initialize() {
        _binding = ZsdkHtmlReaderAdvetisementBadgeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call replaces the stored listener. The container's click handler reads the field when
     * it fires, so a null listener makes clicks do nothing.
     */
    fun setAdLinkActionEnabled(onAdClickedListener: OnAdClickedListener? = null, isEnabled: Boolean = false) {
        this.onAdClickedListener = onAdClickedListener
        binding.advertIcon.visibility = if (isEnabled) View.VISIBLE else View.GONE

        binding.advertContainer.setOnClickListener {
            this.onAdClickedListener?.onAdClickedListener()
        }
    }

    fun setAdvertBadgeVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The container is made visible first, then animated back to its laid-out position.
            binding.advertContainer.visibility = VISIBLE
            val animate = binding.advertContainer.animate().translationY(.0f)
            animate.interpolator = DecelerateInterpolator()
            animate.start()
        } else {
            // Hiding translates upward by the container's bottom coordinate. For example, bottom
            // 120 gives translationY -120, which moves it fully above its parent's top. Visibility
            // is left unchanged.
            val animate = binding.advertContainer.animate().translationY(-binding.advertContainer.bottom.toFloat())
            animate.interpolator = AccelerateInterpolator(2.0f)
            animate.start()
        }
    }

    interface OnAdClickedListener {
        fun onAdClickedListener()
    }
}
