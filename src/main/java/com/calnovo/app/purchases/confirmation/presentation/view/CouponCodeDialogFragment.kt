/*
 * Shows a cancelable, untitled dialog where the user enters a coupon code. Tapping apply passes
 * the trimmed, non-empty code to the registered listener, hides the input and apply button, shows
 * the loading button and blocks cancellation. The host then answers with either onCouponCodeError
 * or dismissAfterCouponApplied. onCouponCodeError shows an error and brings the input back after a
 * short delay. dismissAfterCouponApplied switches the loading button to its success look and
 * closes the dialog after the same delay. Both answers use the binding, so they must arrive
 * between onCreateView and onDestroyView.
 */
package com.calnovo.app.purchases.confirmation.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.CouponDialogBinding
import app.ui.util.hide
import app.ui.util.show
import com.dennis.theweek.us.R

class CouponCodeDialogFragment : DialogFragment() {

    private var _binding: CouponDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Held only on this instance, so a fragment recreated through newInstance has no listener
     * until it is set again; with none set, a submit still switches the UI to loading.
     */
    private var couponCodeActionsListener: CouponCodeActionsListener? = null

    interface CouponCodeActionsListener {
        fun onCouponCodeSubmitted(couponCode: String)
    }

    fun setCouponCodeActionsListener(couponCodeActionsListener: CouponCodeActionsListener) {
        this.couponCodeActionsListener = couponCodeActionsListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CouponDialogBinding.inflate(inflater, container, false)
        val rootView = binding.root
        binding.applyCoupon.setOnClickListener {
            val couponCode = binding.couponEditInput.text.toString().trim()
            // Whitespace-only input trims to "" and is ignored, so nothing changes on screen.
            if (couponCode.isNotEmpty()) {
                sendCoupon(couponCode)
            }
        }
        initializeViews()
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initializingAnimationsAndDialogSize()
    }

    /**
     * Edits the window's current attributes and assigns them back so the window applies the new
     * width, wrap-content height and animation style.
     */
    private fun initializingAnimationsAndDialogSize() {
        dialog?.window?.attributes?.apply {
            width = resources.getDimensionPixelOffset(R.dimen.base_fragment_dialog_with)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            windowAnimations = R.style.AddCouponCodeDialog
        }?.also { attributes ->
            dialog?.window?.attributes = attributes
        }
    }

    private fun sendCoupon(sentCouponCode: String) {
        couponCodeActionsListener?.onCouponCodeSubmitted(sentCouponCode)
        // Blocks back-press and outside-touch dismissal while the submitted code is pending.
        isCancelable = false
        initCouponInputError()
        binding.applyCoupon.hide()
        binding.addCouponInput.hide()
        binding.loadingButton.show()
    }

    fun onCouponCodeError() {
        isCancelable = true
        with(binding) {
            addCouponInput.isErrorEnabled = true
            addCouponInput.error = getString(R.string.wrong_coupon_error)
            // The error text appears at once, but the loading button stays visible for another 500
            // ms before the input and apply button return.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    loadingButton.hide()
                    addCouponInput.show()
                    applyCoupon.show()
                },
                BUTTON_HANDLER_DELAY
            )
        }
    }

    fun dismissAfterCouponApplied() {
        binding.couponEditInput.text?.clear()
        binding.loadingButton.setCouponAddedMode()
        // Waits 500 ms so the success look is visible before the dialog closes.
        Handler(Looper.getMainLooper()).postDelayed(
            { dismiss() },
            BUTTON_HANDLER_DELAY
        )
    }

    private fun initializeViews() {
        initCouponInputError()
        binding.applyCoupon.show()
        binding.loadingButton.hide()
        // Puts the hidden loading button into its spinner state so it is ready the first time
        // sendCoupon shows it.
        binding.loadingButton.setLoadingMode()
    }

    private fun initCouponInputError() {
        binding.addCouponInput.error = null
        binding.addCouponInput.isErrorEnabled = false
    }

    companion object {
        val TAG: String = CouponCodeDialogFragment::class.java.simpleName
        private const val BUTTON_HANDLER_DELAY: Long = 500

        fun newInstance() = CouponCodeDialogFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding getter fails fast instead of reaching a
        // destroyed view.
        _binding = null
    }
}
