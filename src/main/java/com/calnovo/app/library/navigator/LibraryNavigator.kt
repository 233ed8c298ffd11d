/*
 * Routes the library to the per-publication items screen and reports results back through the
 * shared NavigationDispatcher. The screen is opened for a result, and setResultOk marks the
 * current activity's result as OK.
 */
package com.calnovo.app.library.navigator

import android.app.Activity
import android.app.Application
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

class LibraryNavigator @Inject constructor(private val application: Application,
    private val dispatcher: NavigationDispatcher) : BaseNavigator(dispatcher) {

  /**
   * Builds the intent with the application context, so no activity is needed here.
   */
  fun navigateToPublicationLibraryItems(publicationId: Int, publicationTitle: String,
      tabId: LibraryTabId) {
    val intent = PublicationLibraryItemsActivity.getCallingIntent(application, publicationId,
        publicationTitle, tabId)
    // Whoever handles the returned result has to match REQUEST_CODE_ISSUES_BY_TITLE.
    dispatcher.navigateForResult(intent,
        PublicationLibraryItemsActivity.REQUEST_CODE_ISSUES_BY_TITLE)
  }

  /**
   * Runs on whichever activity the dispatcher hands to the emitted action.
   */
  fun setResultOk() {
    dispatcher.emit { it.setResult(Activity.RESULT_OK) }
  }
}
