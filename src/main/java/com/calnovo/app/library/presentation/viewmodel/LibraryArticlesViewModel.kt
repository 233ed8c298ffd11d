/*
 * Exposes the user's saved articles to a Compose screen, filtered by an optional search query, and
 * lets the user open them, refresh them or jump to the featured tab. The interactor's
 * saved-article stream feeds the init pipeline, which combines each emitted list with the current
 * query and writes the result into savedArticles. Opening and refreshing run in viewModelScope and
 * report problems through a snackbar that offers a retry.
 */
package com.calnovo.app.library.presentation.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.library.domain.SavedArticlesInteractor2 as SavedArticlesInteractor
import com.calnovo.app.library.presentation.model.filterBy
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import androidx.compose.material.SnackbarHostState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import home.HomeNavigator
import sh.SavedArticle

class LibraryArticlesViewModel @Inject constructor(
    override val application: Application,
    private val interactor: SavedArticlesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val connectivityRepository: ConnectivityRepository,
    private val homeNavigator: HomeNavigator,
    private val dispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {

    /**
     * Starts as an empty list, and Lazily begins collecting from the interactor only when the
     * first subscriber arrives, which here is the init block.
     */
    private val savedArticlesFlow = interactor.subscribeToSavedArticles()
        .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    /**
     * Holds the filtered view of the stream and is written only by the init pipeline, so the
     * positions passed to openArticle index into this list.
     */
    var savedArticles: List<SavedArticle> by mutableStateOf(listOf())
        private set

    var isLoading: Boolean by mutableStateOf(value = false)
        private set

    /**
     * Null means search mode is off, while an empty string means search is on with nothing typed
     * yet; toggleSearchMode switches between the two.
     */
    var currentQuery: String? by mutableStateOf(value = null)
        internal set

    override var snackbarState: SnackbarHostState = SnackbarHostState()

    fun toggleSearchMode() {
        currentQuery = if (currentQuery == null) "" else null
    }

    fun updateQuery(value: String) {
        currentQuery = value
    }

    /**
     * flatMapLatest cancels the previous query watcher whenever a new list arrives, and
     * snapshotFlow emits the current query at once, so a new list is filtered immediately instead
     * of waiting for the query to change.
     */
    init {
        // Re-filter the saved articles whenever the list or the search query changes
        savedArticlesFlow
            .flatMapLatest { articles ->
                snapshotFlow { currentQuery }
                    .onEach { query ->
                        savedArticles = articles.filterBy(query)
                    }
            }.launchIn(viewModelScope)
    }

    fun navigateToExplore() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.FeaturedTab())
    }

    /**
     * The id list is built from the filtered list at call time, so position must match the order
     * the UI shows; for example, with three matches, position 2 opens the third.
     */
    fun openArticle(position: Int) {
        val articleList = savedArticles.map { savedArticle ->
            IssueArticleId(issueId = savedArticle.issueId, articleId = savedArticle.articleId)
        }

        viewModelScope.launch {
            kotlin.runCatching {
                // When offline, retry calls openArticle again with the same position, checked
                // against whatever savedArticles holds at that moment.
                if (!connectivityRepository.isConnected()) {
                    showSnackbarWithRetry(
                        R.string.network_error,
                        {
                            openArticle(position)
                        }
                    )
                } else {
                    val cta = application.getString(
                        com.calnovo.sdk.R.string.an_param_article_counter_cta_source_saved_articles
                    )
                    calnovoSdkInteractor.openArticles(articleList, position, ctaText = cta)
                }
            }
        }
    }

    fun refreshSavedArticles() {
        viewModelScope.launch {
            // isLoading brackets the refresh: it is set before the IO work and cleared in also,
            // which runs after both success and failure.
            isLoading = true

            kotlin.runCatching {
                withContext(dispatchers.io()) {
                    interactor.refreshSavedArticles()
                }
            }.onFailure {
                val message = application.getString(R.string.unexpected_error)
                // The retry action is this same method, so each retry starts a fresh refresh cycle
                // with its own loading flag.
                showSnackbarWithRetry(message, ::refreshSavedArticles)
            }.also {
                isLoading = false
            }
        }
    }
}
