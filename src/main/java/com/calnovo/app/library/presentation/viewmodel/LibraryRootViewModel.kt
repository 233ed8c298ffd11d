/*
 * Builds the library screen's top-level state from the user's login status and lets the UI switch
 * tabs. The init block collects the login flow in viewModelScope, and each emission replaces the
 * state with IdleState when logged out, EmptyState when saved articles are disabled, or a two-tab
 * Magazines and Articles state. onTabSelected then changes the selected tab inside that tab state,
 * which Compose observes directly.
 */
package com.calnovo.app.library.presentation.viewmodel

import app.library.analytics.LibraryAnalyticsTracker
import android.app.Application
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.LibraryTabId
import config.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import user.session.UserSession

class LibraryRootViewModel @Inject constructor(
    application: Application,
    configurationRepository: AppConfig,
    val userManagerRepository: UserSession,
    private val analytics: LibraryAnalyticsTracker,
) : ViewModel() {

    /**
     * Public and mutable; readers collect it, and onTabSelected reads its current value.
     */
    val state = MutableStateFlow<State>(State.IdleState)

    init {
        userManagerRepository.observeLoginState()
            .onEach { isLoggedIn ->
                state.update {
                    // The saved-articles flag is read again on each login emission rather than
                    // once at construction.
                    if (isLoggedIn) {
                        if (configurationRepository.isSavedArticlesEnabled()) {
                            // Data class equality covers only tabs, not selectedTab, so an
                            // emission that builds equal tabs is not a change for the StateFlow,
                            // and the existing instance keeps its selection.
                            State.MagazinesAndArticles(
                                listOf(
                                    LibraryTab(
                                        id = LibraryTabId.V2.Magazines,
                                        title = application.getString(R.string.mylibraryv2_tab_magazines),
                                    ),
                                    LibraryTab(
                                        id = LibraryTabId.V2.Articles,
                                        title = application.getString(R.string.mylibraryv2_tab_articles),
                                    ),
                                ),
                            )
                        } else {
                            State.EmptyState
                        }
                    } else {
                        State.IdleState
                    }
                }
            }.launchIn(viewModelScope)
    }

    sealed class State {

        object IdleState : State()

        object EmptyState : State()

        data class MagazinesAndArticles(val tabs: List<LibraryTab>) : State() {
            /**
             * Compose state, so the UI recomposes when the selection changes; it starts at the
             * first tab, or null for an empty list, and only this module can set it.
             */
            var selectedTab by mutableStateOf(tabs.firstOrNull())
                internal set
            /**
             * Example: tabs [Magazines, Articles] with Articles selected gives 1; a null selection
             * gives 0.
             */
            val selectedTabIndex by derivedStateOf {
                selectedTab?.let { tabs.indexOf(it) } ?: 0
            }
        }
    }

    fun onTabSelected(index: Int) {
        val state = state.value as? State.MagazinesAndArticles ?: return
        // A negative index is clamped to 0; the chosen tab is written back even when it is already
        // selected.
        state.selectedTab =
            state
                .tabs.getOrNull(index.coerceIn(0, state.tabs.size))
                ?.also {
                    // Switching to Magazines sends nothing to analytics.
                    when (it.id) {
                        LibraryTabId.V2.Articles -> analytics.trackActionOnPageChanged(it.id)
                        else -> { /* no-op: only Articles is reported */ }
                    }
                }
    }
}
