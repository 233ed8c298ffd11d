/*
 * Hosts the library magazines screen: onCreate sets themed Compose content that draws
 * LibraryMagazinesScreen with the activity's view model and the current window size class. Callers
 * build the launching Intent with getCallingIntent, which stores the publication id, title and tab
 * as extras.
 */
package com.calnovo.app.library.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.library.presentation.components.LibraryMagazinesScreen
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.styles.setContentWithCalnovoTheme

class PublicationLibraryItemsActivity : Hilt_PublicationLibraryItemsActivity() {

    /**
     * Created lazily on first use in onCreate and kept across configuration changes, so the same
     * instance is reused after rotation.
     */
    private val viewModel by viewModels<LibraryMagazinesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentWithCalnovoTheme {
            LibraryMagazinesScreen(viewModel, rememberWindowSizeClass())
        }
    }

    companion object {
        const val REQUEST_CODE_ISSUES_BY_TITLE = 1004
        const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        /**
         * Only the publication id key is public; the tab and title keys are read through this
         * class alone.
         */
        private const val EXTRA_LIBRARY_TAB_ID = "LIBRARY_TAB_ID"
        private const val EXTRA_PUBLICATION_TITLE = "PUBLICATION_TITLE"

        fun getCallingIntent(
            context: Context,
            publicationId: Int,
            publicationTitle: String,
            tabId: LibraryTabId
        ) = Intent(context, PublicationLibraryItemsActivity::class.java).apply {
            putExtra(EXTRA_PUBLICATION_ID, publicationId)
            putExtra(EXTRA_PUBLICATION_TITLE, publicationTitle)
            // This compiles only because LibraryTabId matches a Serializable or Parcelable
            // overload of putExtra.
            putExtra(EXTRA_LIBRARY_TAB_ID, tabId)
        }
    }
}
