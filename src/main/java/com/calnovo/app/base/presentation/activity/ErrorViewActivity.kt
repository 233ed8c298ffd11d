/*
 * Shows and hides an error panel inside a container layout supplied by the subclass, and passes
 * destruction on to the subclass's presenter. The two preset methods choose fixed title, message
 * and image resources and delegate to showErrorViewWith. That method caches the container and its
 * child views in fields. hideErrorView acts on that cached container, so it does nothing until an
 * error view has been shown.
 */
package com.calnovo.app.base.presentation.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dennis.theweek.us.R
import com.calnovo.core.presentation.presenter.BasePresenter2
import app.ui.util.hide
import app.ui.util.show

abstract class ErrorViewActivity : BaseActivityOld() {

    /**
     * Set only by showErrorViewWith when the container has a parent, and kept across calls so that
     * a later call with a null container reuses it.
     */
    private var errorView: View? = null
    private var errorViewButton: Button? = null
    private var errorViewImage: ImageView? = null
    private var errorViewTitle: TextView? = null
    private var errorViewMessage: TextView? = null

    protected abstract val presenter: BasePresenter2?

    protected fun showNetworkErrorView(containerView: ConstraintLayout?, onClickListener: View.OnClickListener) {
        showErrorViewWith(R.string.generic_network_error_title,
                R.string.generic_network_error_message,
                null,
                R.drawable.empty_state_no_connection,
                containerView,
                onClickListener)
    }

    /**
     * No message resource is passed here, so the message view is hidden.
     */
    protected fun showUnexpectedErrorView(containerView: ConstraintLayout?, onClickListener: View.OnClickListener) {
        showErrorViewWith(R.string.generic_error_title,
                null,
                null,
                R.drawable.empty_state_generic_error,
                containerView,
                onClickListener)
    }

    /**
     * A null errorMessage hides the message view, and a null errorButtonText leaves the button's
     * current text. A null container, or one without a parent, is not re-cached, so the views from
     * an earlier call are filled instead.
     */
    protected fun showErrorViewWith(errorTitle: Int, errorMessage: Int?, errorButtonText: Int?, errorImage: Int, containerView: ConstraintLayout?, onClickListener: View.OnClickListener) {
        containerView?.run {
            if (parent != null) {
                errorView = this
                errorViewButton = findViewById<Button>(R.id.empty_state_view_cta_b)
                errorViewImage = findViewById<ImageView>(R.id.empty_state_view_image_iv)
                errorViewTitle = findViewById<TextView>(R.id.empty_state_view_title_tv)
                errorViewMessage = findViewById<TextView>(R.id.empty_state_view_message_tv)
            }
            show()
        }

        // Filling needs the title, image and button to have been found; the message view is
        // optional and is reached through safe calls.
        if (errorViewTitle != null && errorViewImage != null && errorViewButton != null) {
            errorViewTitle?.setText(errorTitle)
            if (errorMessage != null) {
                errorViewMessage?.setText(errorMessage)
                errorViewMessage?.show()
            } else {
                errorViewMessage?.hide()
            }
            errorViewImage?.setImageResource(errorImage)
            if (errorButtonText != null) {
                errorViewButton?.setText(errorButtonText)
            }
            errorViewButton?.setOnClickListener(onClickListener)
        }
    }

    protected fun hideErrorView() {
        errorView?.visibility = View.GONE
    }

    public override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }
}
