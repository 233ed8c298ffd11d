/*
 * Base fragment that inflates a ViewBinding through the subclass's attachBinding and keeps it only
 * while the view exists. On attach it stores the host as a MainCoordinatorLayoutListener if the
 * host implements that interface, and snackbars are shown only while that reference is set.
 * onDetach drops the reference and dismisses any pending snackbar. Subclasses that set emptyView
 * can fill it as a titled state with an optional message and action button, and the presenter's
 * onDestroy is called when the fragment is destroyed.
 */
package com.calnovo.app.base.presentation.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.showSnackbar
import com.dennis.theweek.us.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.presenter.BasePresenter2
import listener.MainCoordinatorLayoutListener

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Set by getInflatedView and nulled in onDestroyView and onDestroy, so it is non-null only
     * while the fragment's view exists.
     */
    protected var unsafeBinding: T? = null

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, since
     * unsafeBinding is null outside that span.
     */
    protected val binding: T get() = unsafeBinding!!

    protected var snackbar: Snackbar? = null

    /**
     * Only its onDestroy is called here, from the fragment's onDestroy; a null presenter means
     * there is nothing to notify.
     */
    protected abstract val presenter: BasePresenter2?

    protected open var emptyView: View? = null

    /**
     * Set only when the host context implements the interface and cleared in onDetach; while it is
     * null, showSnackbar does nothing.
     */
    private var mainCoordinatorLayoutListener: MainCoordinatorLayoutListener? = null

    /**
     * Implementations must add at least one binding to out, because only out[0] is kept, and an
     * empty list makes getInflatedView throw IndexOutOfBoundsException.
     */
    abstract fun attachBinding(
        out: MutableList<T>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    )

    private fun getInflatedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val bindings = mutableListOf<T>()
        attachBinding(bindings, inflater, container, attachToRoot)
        unsafeBinding = bindings[0]
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false because the fragment manager attaches the returned root to the container
        // itself.
        return getInflatedView(inflater, container, false)
    }

    protected fun clearSnackBar() {
        // Calls dismiss only on a snackbar that is visible or still queued.
        if (snackbar != null && snackbar?.isShownOrQueued == true) {
            snackbar?.dismiss()
        }
    }

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On devices below API 23 this overload also passes the activity to onAttachToContext.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    protected open fun onAttachToContext(context: Context) {
        if (context is MainCoordinatorLayoutListener) {
            this.mainCoordinatorLayoutListener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsafeBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released with the view, and again here in case it was never released.
        unsafeBinding = null
        presenter?.onDestroy()
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the host activity
        // after it detaches.
        mainCoordinatorLayoutListener = null
        clearSnackBar()
        super.onDetach()
    }

    protected fun showEmptyViewWith(
        titleId: Int,
        messageId: Int?,
        imageId: Int,
        onCtaClick: View.OnClickListener? = null
    ) {
        // When emptyView is null, every lookup below resolves to null and the call has no effect.
        emptyView?.let { view ->
            view.show()
        }

        val cta = emptyView?.findViewById<Button>(R.id.empty_state_view_cta_b)
        // A non-null listener is only attached, and the button's visibility is left as it was.
        if (onCtaClick == null) {
            cta?.hide()
        } else {
            cta?.setOnClickListener(onCtaClick)
        }

        emptyView?.findViewById<ImageView>(R.id.empty_state_view_image_iv)?.setImageResource(imageId)
        emptyView?.findViewById<TextView>(R.id.empty_state_view_title_tv)?.setText(titleId)

        // With a message id the text is set and shown; with null, as from showUnexpectedErrorView,
        // the message view is hidden.
        messageId?.let {
            emptyView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.run {
                setText(it)
                show()
            } ?: run { emptyView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.hide() }
        } ?: run { emptyView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.hide() }
    }

    protected fun showUnexpectedErrorView(onCtaClick: View.OnClickListener) {
        showEmptyViewWith(
            R.string.generic_error_title,
            null,
            R.drawable.empty_state_generic_error,
            onCtaClick,
        )
    }

    protected fun showNetworkErrorView(onCtaClick: View.OnClickListener) {
        showEmptyViewWith(
            R.string.generic_network_error_title,
            R.string.generic_network_error_message,
            R.drawable.empty_state_no_connection,
            onCtaClick
        )
    }

    fun hideErrorView() {
        emptyView?.hide()
    }

    @JvmOverloads
    protected fun showSnackbar(
        msg: String,
        ctaText: String? = null,
        ctaOnClick: View.OnClickListener? = null,
        duration: Int = 2
    ) {
        // The result from the app.ui.util extension is stored so that clearSnackBar can dismiss it
        // later.
        if (mainCoordinatorLayoutListener != null) {
            snackbar = showSnackbar(
                message = msg,
                duration = duration,
                actionText = ctaText,
                listener = ctaOnClick
            )
            if (mainCoordinatorLayoutListener != null && snackbar != null) {
                snackbar?.show()
            }
        }
    }

    /**
     * Runs the callback with the binding as receiver and returns that same binding, so it throws
     * when called outside the view's lifetime, just as binding does.
     */
    fun withBinding(callback: (T.() -> Unit)?): T = this.binding.also {
        callback?.invoke(it)
    }
}
