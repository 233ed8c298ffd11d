/*
 * A screen hosting the sync button. onCreate inflates the layout, sets up the toolbar and
 * registers the activity as the button's SyncLibraryListener, and the help text opens FAQs through
 * the presenter. Starting a sync records a click in analytics and asks the presenter to run the
 * sync in lifecycleScope, which is cancelled when the activity is destroyed. Each outcome callback
 * resets the button to its default state and shows a snackbar. On success the snackbar adds an
 * action that opens the library.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.SyncLibraryBinding
import app.librarysync.LibrarySyncAnalytics
import app.ui.util.makeSnackbar
import com.dennis.theweek.us.R
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

class SyncLibraryActivity : BaseSyncLibraryActivity(),
    SyncLibraryView,
    SyncLibraryListener {

    @Inject
    lateinit var librarySyncAnalytics: LibrarySyncAnalytics

    @Inject
    override lateinit var presenter: SyncLibraryPresenterContract

    override val viewContext: Context
        get() = this

    private lateinit var syncLibraryActivity: SyncLibraryBinding
    private lateinit var toolbar: CalnovoToolbar

    private fun setToolbar() {
        // This must run after setContentView, because findViewById searches the content set there.
        // The !! throws if the layout has no toolbar id.
        toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)!!
        toolbar.withActivity(this)
            .withBackButton(true)
            .withTitleVisible(true)
            .withTitle(getString(R.string.title_sync_library))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncLibraryActivity = SyncLibraryBinding.inflate(layoutInflater)
        setContentView(syncLibraryActivity.root)
        setToolbar()
        // The listener is registered during onCreate, so button events reach this activity's
        // callbacks.
        syncLibraryActivity.progressButton.setSyncListener(this)
        syncLibraryActivity.helpText.setOnClickListener {
            presenter.goToFaqsAndHelp()
        }
    }

    override fun onNetworkError() {
        syncLibraryActivity.progressButton.setDefaultState()
        val message = getString(R.string.network_error)
        // makeSnackbar may return null, and then nothing is shown.
        makeSnackbar(message)
            ?.show()
    }

    override fun onStartSync() {
        librarySyncAnalytics.trackClickLibrarySync()
        presenter.startLibrarySync(lifecycleScope)
    }

    override fun onSyncError() {
        syncLibraryActivity.progressButton.setDefaultState()
        // Sync failures reuse the unexpected-error message, which also resets the button again.
        onUnexpectedError()
    }

    override fun onSyncSuccess() {
        syncLibraryActivity.progressButton.setDefaultState()
        val message = getString(R.string.sync_library_success)
        makeSnackbar(message)
            ?.setAction(com.calnovo.sdk.R.string.zsdk_go_to_library) { presenter.goToLibrary() }
            ?.show()
    }

    override fun onUnexpectedError() {
        syncLibraryActivity.progressButton.setDefaultState()
        val message = getString(R.string.unexpected_error)
        makeSnackbar(message)
            ?.show()
    }

    companion object {
        const val REQUEST_CODE_SYNC_LIBRARY = 1008

        /**
         * Builds an explicit intent for this activity, which the caller then starts.
         */
        fun getCallingIntent(context: Context) = Intent(
            context,
            SyncLibraryActivity::class.java
        )
    }
}
