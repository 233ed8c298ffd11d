/*
 * A custom button view that inflates its own layout of a progress bar and a label, and forwards
 * clicks and state requests to an injected SyncLibraryStateController. The controller draws back
 * through the two LibrarySyncItemView methods. The default state hides the bar and shows the
 * sync-now text, while the syncing state shows the bar and the syncing text. The controller must
 * be injected before onFinishInflate runs, because that method reads it and a lateinit read before
 * assignment throws.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.binding.ViewProgressButtonBinding
import com.dennis.theweek.us.R
import javax.inject.Inject

class ProgressButton : BaseProgressButton, LibrarySyncItemView {

    private var _binding: ViewProgressButtonBinding? = null
    /**
     * This throws if read while _binding is still null. Each constructor calls init, so it is set
     * once construction finishes.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: SyncLibraryStateController

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrSet,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int, styleRes: Int) : super(
        context,
        attrSet,
        defStyleAttr,
        styleRes
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // The inflated layout is attached to this view as its children.
        _binding = ViewProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Once the children exist, the controller's current state is drawn, and from then on each
        // click goes to the controller.
        presenter.showCurrentState()
        setOnClickListener {
            presenter.onClickSyncButton()
        }
    }

    fun setDefaultState() {
        presenter.setDefaultState()
    }

    fun setSyncListener(listener: SyncLibraryListener) {
        // The listener is kept on the controller, not on this view.
        presenter.listener = listener
    }

    override fun showDefaultState() {
        binding.progressBar.visibility = View.GONE
        binding.textProgressButton.text = context.getString(R.string.sync_now)
    }

    override fun showSyncState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.textProgressButton.text = context.getString(R.string.syncing)
    }
}
