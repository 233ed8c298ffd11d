/*
 * Shows the library screen as a themed Compose view inside a fragment, passing it two
 * fragment-scoped view models and the activity's window size class. Other code can open the reader
 * or cancel an issue through this fragment, and both calls go to the same magazines view model the
 * screen uses. The library items are refreshed when a child activity returns RESULT_OK for one of
 * the listed request codes. They are also refreshed after each bookmark event from the injected
 * event manager.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.library.presentation.components.LibraryScreen
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LibraryFragment : BaseFragment() {
    @Inject
    lateinit var eventManager: EventManager

    private val rootViewModel: LibraryRootViewModel by viewModels()
    /**
     * viewModels() scopes both view models to this fragment, so the public methods below act on
     * the instances LibraryScreen reads.
     */
    private val magazinesViewModel: LibraryMagazinesViewModel by viewModels()

    companion object {
        internal const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        internal const val EXTRA_PUBLICATION_TITLE = "PUBLICATION_TITLE"
        internal const val EXTRA_LIBRARY_TAB_ID = "LIBRARY_TAB_ID"
        fun newInstance(): Fragment {
            return LibraryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeViewWithCalnovoTheme {
            LibraryScreen(
                rootViewModel = rootViewModel,
                magazinesViewModel = magazinesViewModel,
                windowSize = requireActivity().rememberWindowSizeClass()
            )
        }
    }

    fun openReader(issueId: Int, publicationId: Int, currentPage: Int?, tabId: Int?) {
        magazinesViewModel.openReader(issueId, publicationId, currentPage, tabId)
    }

    fun deleteIssue(issueId: Int) {
        magazinesViewModel.cancelIssue(issueId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result changes nothing, and so does a request code not in the list
        // below.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1004,
                1005,
                1006,
                1007,
                1008,
                1010,
                1011,
                1024,
                -> {
                    magazinesViewModel.refreshLibraryItems(true, false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope is cancelled when the fragment is destroyed, which ends this subscription
        // coroutine with it.
        lifecycleScope.launch {
            eventManager.subscribe(Event.BookmarkEvent::class.java) {
                // The handler suspends for 2000 ms before it asks the view model to refresh.
                delay(2000)
                magazinesViewModel.refreshLibraryItems(true, true)
            }
        }
    }
}
