/*
 * Backs a screen that lists newsstands and lets the user switch the current one, exposing Compose
 * state that the UI reads. Creation starts a load of the sorted list and the current newsstand. A
 * click runs the change and refreshes categories for the new id, then shows a snackbar that can
 * navigate to a storefront tab. Failures on both paths go to handleError, which retries by calling
 * the same method again. isRefreshing is set true before each task and false in both its success
 * and error callbacks.
 */
package com.calnovo.app.profile.newsstandselector.presentation

import analytics.Analytics
import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ErrorState
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.core.presentation.coroutine.isNetworkError
import javax.inject.Inject
import kotlinx.coroutines.launch
import home.HomeNavigator
import sh.NewsstandInfo

class NewsstandSelectorViewModel @Inject constructor(
    private val application: Application,
    private val newsstandsSelectorInteractor: NewsstandsSelectorInteractor,
    private val analytics: Analytics,
    private val homeNavigator: HomeNavigator,
    private val categoriesInteractor: CategoriesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Starts true because init begins a load at once.
     */
    var isRefreshing by mutableStateOf(true)
        private set
    var errorScreen by mutableStateOf<ErrorState?>(null)
        private set
    var newsstandsList by mutableStateOf<List<NewsstandInfo>>(emptyList())
        internal set
    /**
     * One host serves both the change confirmation and the error snackbars; showSnackbar suspends
     * until the snackbar is dismissed or its action is tapped.
     */
    var snackbarState = SnackbarHostState()
        internal set
    var currentNewsstand by mutableStateOf<NewsstandInfo?>(null)
        private set
    /**
     * Plain field, not Compose state, so setting it does not recompose; once a change succeeds it
     * stays true.
     */
    var newsstandChanged = false
        private set

    /**
     * Keeps the latest change task so a new click can cancel one still running.
     */
    internal var changeNewsstandTask: CoroutineTask? = null

    init {
        loadNewsstands()
        analytics.trackNewsstandSelectorScreen()
    }

    private fun showNewsstandChanged() {
        // Launched in viewModelScope because showSnackbar suspends; navigation happens only when
        // the user taps the action label.
        viewModelScope.launch {
            val actionResult = snackbarState.showSnackbar(
                message = application.getString(R.string.newsstand_changed_message),
                actionLabel = application.getString(com.calnovo.sdk.R.string.tab_title_explore)
            )

            if (actionResult == SnackbarResult.ActionPerformed) {
                homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab(AL_STOREFRONT))
            }
        }
    }

    /**
     * With nothing loaded, a network error yields a NoNetworkConnection screen whose retry calls
     * retryAction; with a list shown, the same error becomes a snackbar with the network_error
     * message and a retry label. A dismissed snackbar does nothing.
     */
    internal fun handleError(exception: Throwable, retryAction: () -> Unit) {
        val isNoNetwork = exception.isNetworkError()
        if (newsstandsList.isEmpty()) {
            errorScreen = if (isNoNetwork) {
                ErrorState.NoNetworkConnection(retryAction)
            } else {
                ErrorState.UnexpectedError(retryAction)
            }
        } else {
            viewModelScope.launch {
                val message = application.getString(
                    if (isNoNetwork) R.string.network_error else R.string.unexpected_error
                )
                val actionResult = snackbarState.showSnackbar(
                    message = message,
                    actionLabel = application.getString(R.string.retry)
                )
                when (actionResult) {
                    SnackbarResult.ActionPerformed -> retryAction.invoke()
                    else -> Unit
                }
            }
        }
    }

    fun loadNewsstands() {
        isRefreshing = true
        // Clears any earlier error screen so a retry does not leave it showing behind the new
        // load.
        errorScreen = null
        // Both values come from one task so the list and the current newsstand are set together or
        // not at all.
        launchTask(
            task = {
                val newsstands = newsstandsSelectorInteractor.getNewsstands().sortedBy { it.name }
                val currentNewsstand = newsstandsSelectorInteractor.getCurrentNewsstand()
                Pair(newsstands, currentNewsstand)
            },
            onSuccess = { (newsstands, currentNewsstand) ->
                newsstandsList = newsstands
                this.currentNewsstand = currentNewsstand
                isRefreshing = false
            },
            onError = { error ->
                isRefreshing = false
                handleError(exception = error) { loadNewsstands() }
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun onNewsstandClick(newsstand: NewsstandInfo) {
        // Cancelling first lets only the latest click update currentNewsstand.
        changeNewsstandTask?.cancel()
        isRefreshing = true
        // Steps run in order: if refreshCategories throws after changeNewsstand has finished, the
        // error path runs and currentNewsstand keeps its old value.
        changeNewsstandTask = launchTask(
            task = {
                newsstandsSelectorInteractor.changeNewsstand(newsstand)
                analytics.trackNewsstandSelectorClick(newsstand.id)
                categoriesInteractor.refreshCategories(newsstand.id)
                newsstand
            },
            onSuccess = {
                currentNewsstand = newsstand
                isRefreshing = false
                newsstandChanged = true
                showNewsstandChanged()
            },
            onError = { error ->
                isRefreshing = false
                handleError(exception = error) { onNewsstandClick(newsstand) }
            },
            dispatchers = coroutineDispatchers
        )
    }

    companion object {
        private const val AL_STOREFRONT: Int = 1012
    }
}
