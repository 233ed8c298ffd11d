/*
 * A compound view that inflates its layout into itself and switches between two looks. One is a
 * progress spinner on the loading-button drawable. The other is a check icon on the success color.
 * The layout's initial state is kept until one of the two mode setters is called.
 */
package com.calnovo.app.purchases.confirmation.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.CouponLoadingButtonBinding
import app.ui.util.hide
import app.ui.util.show
import com.calnovo.sdk.R

class CouponLoadingButton @JvmOverloads constructor(
    context: Context,
    private var attrs: AttributeSet? = null,
    private var defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: CouponLoadingButtonBinding? = null
    private val binding get() = _binding!!

    init {
        initialize()
    }

    private fun initialize() {
        // attachToParent is true, so the layout's children are added directly under this
        // ConstraintLayout.
        _binding = CouponLoadingButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setCouponAddedMode() {
        binding.loadingProgress.hide()
        binding.couponAddedIcon.show()
        // This sets a color resource as the background, while setLoadingMode sets a drawable, so
        // each mode fully replaces the other's background.
        binding.buttonBackground.setBackgroundResource(R.color.success)
    }

    fun setLoadingMode() {
        binding.loadingProgress.show()
        binding.couponAddedIcon.hide()
        binding.buttonBackground.background =
            ContextCompat.getDrawable(context, com.dennis.theweek.us.R.drawable.coupon_loading_button_shape)
    }
}
