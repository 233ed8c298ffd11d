/*
 * Picks the library UI from the magazines view model's sync state and, once a sync has refreshed,
 * from the root view model's state. While syncing, a loading screen shows. After a refresh, an
 * idle root state shows the sign-in prompt, an empty one shows the magazines-only screen, and a
 * magazines-and-articles state shows a two-tab screen that also obtains an articles view model. A
 * failed sync shows sign-in for the Unlogged failure and otherwise an error screen whose retry
 * calls syncLibrary. Both content screens wrap the pager in a collapsing toolbar scaffold with
 * optional tabs, and their dialogs are bound to the magazines view model.
 */
package com.calnovo.app.library.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.components.collapsingtoolbar.CollapsingToolbarScaffold
import com.calnovo.app.base.presentation.components.collapsingtoolbar.ScrollStrategy
import com.calnovo.app.base.presentation.components.collapsingtoolbar.rememberCollapsingToolbarScaffoldState
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel
import com.calnovo.app.profile.account.welcome.WelcomeAccountScreen
import kotlinx.coroutines.launch
import sync.SyncState
import app.ui.util.ContextUtils

@Composable
fun LibraryScreen(
    rootViewModel: LibraryRootViewModel,
    magazinesViewModel: LibraryMagazinesViewModel,
    windowSize: WindowSize
) {
    // Idle renders nothing, so the screen stays blank until a sync starts or ends.
    when (val syncState = magazinesViewModel.syncState) {
        SyncState.Idle -> Unit
        SyncState.Syncing -> LibrarySyncingScreen()
        is SyncState.SyncStateRefreshed -> {
            // Root state is collected only inside the refreshed branch, so it is read only once
            // the library has synced.
            val state by rootViewModel.state.collectAsState()
            when (val currentState = state) {
                is LibraryRootViewModel.State.IdleState -> LibraryUnloggedScreen(windowSize)
                is LibraryRootViewModel.State.EmptyState ->
                    LibraryMagazinesScreen(magazinesViewModel, windowSize)
                is LibraryRootViewModel.State.MagazinesAndArticles -> {
                    // viewModel() is scoped to the nearest ViewModelStoreOwner, so recompositions
                    // get the same instance rather than a new one each time.
                    val articlesViewModel = viewModel<LibraryArticlesViewModel>()
                    LibraryMagazinesAndArticlesScreen(
                        currentState,
                        magazinesViewModel,
                        articlesViewModel,
                        windowSize = windowSize,
                        rootViewModel::onTabSelected
                    )
                }
            }
        }
        is SyncState.SyncFailed -> when(syncState) {
            is SyncState.SyncFailed.Unlogged -> LibraryUnloggedScreen(windowSize)
            else -> UnexpectedErrorScreen(magazinesViewModel::syncLibrary)
        }
    }
}

@Composable
private fun LibraryUnloggedScreen(size: WindowSize) {
    // If the hosting activity is not a HomeActivity, the safe cast makes onLoginSuccess do
    // nothing.
    val context = LocalContext.current
    WelcomeAccountScreen(
        windowSize = size,
        onBack = {},
        onLoginSuccess = {
            (ContextUtils.getActivity(context) as? HomeActivity)?.onLoginDone()
        }
    ) {}
}

@Composable
fun LibraryMagazinesScreen(
    viewModel: LibraryMagazinesViewModel,
    windowSize: WindowSize
) {
    // The handler is enabled only while editMode is true; a back press then leaves edit mode
    // instead of reaching the activity.
    BackHandler(viewModel.editMode) {
        viewModel.toggleEditMode()
    }

    // The snackbar host and the top bar both read from the same magazines view model, since this
    // screen has no articles tab.
    CollapsingToolbarScaffold(
        modifier = Modifier,
        state = rememberCollapsingToolbarScaffoldState(),
        scrollStrategy = ScrollStrategy.EnterAlways,
        snackbarHost = {
            SnackbarHostWithWindowSize(
                snackbarHostState = viewModel.snackbarState,
                windowSize = windowSize
            )
        },
        topBar = { LibraryMagazinesTopContent(viewModel) }
    ) {
        Column {
            // The tab list and selected index are held by the view model; a click goes back
            // through onTabSelected, which updates them.
            if (viewModel.showTabs) {
                Surface(elevation = androidx.compose.material.AppBarDefaults.TopAppBarElevation) {
                    LibraryTabs(
                        viewModel.tabsState.tabs,
                        viewModel.selectedTabIndex,
                        windowSize
                    ) {
                        viewModel.onTabSelected(it)
                    }
                }
            }
            LibraryPager(viewModel, windowSize, PaddingValues(0.dp))
        }
    }

    // Dialogs are composed after the scaffold rather than inside it.
    LibraryDialogs(viewModel = viewModel)
}

@Composable
private fun LibraryMagazinesAndArticlesScreen(
    articles: LibraryRootViewModel.State.MagazinesAndArticles,
    magazinesViewModel: LibraryMagazinesViewModel,
    articlesViewModel: LibraryArticlesViewModel,
    windowSize: WindowSize,
    onTabSelected: (Int) -> Unit
) {
    // Edit mode is read from the magazines view model even while the articles tab is selected.
    BackHandler(magazinesViewModel.editMode) {
        magazinesViewModel.toggleEditMode()
    }
    // Coroutines launched from tab clicks use this scope, so they are cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()

    CollapsingToolbarScaffold(
        modifier = Modifier,
        state = rememberCollapsingToolbarScaffoldState(),
        scrollStrategy = ScrollStrategy.EnterAlways,
        snackbarHost = {
            when (articles.selectedTab?.id) {
                // The snackbar host follows the selected tab: with the Articles tab selected, the
                // articles view model's snackbar state is used, and with no selected tab or an
                // unmatched id, no host is shown.
                LibraryTabId.V2.Magazines -> SnackbarHostWithWindowSize(
                    snackbarHostState = magazinesViewModel.snackbarState,
                    windowSize = windowSize
                )
                LibraryTabId.V2.Articles -> SnackbarHostWithWindowSize(
                    snackbarHostState = articlesViewModel.snackbarState,
                    windowSize = windowSize
                )
                else -> {
                    // noop
                }
            }
        },
        topBar = {
            when (articles.selectedTab?.id) {
                // The top bar switches with the selected tab in the same way and is empty when no
                // tab matches.
                LibraryTabId.V2.Magazines -> LibraryMagazinesTopContent(magazinesViewModel)
                LibraryTabId.V2.Articles -> LibraryArticlesTopContent(articlesViewModel)
                else -> {
                    // noop
                }
            }
        }
    ) {
        Column {
            // Whether tabs show comes from the magazines view model, but the tab list and
            // selection come from root state.
            if (magazinesViewModel.showTabs) {
                Surface(elevation = androidx.compose.material.AppBarDefaults.TopAppBarElevation) {
                    LibraryTabs(
                        articles.tabs,
                        articles.selectedTabIndex,
                        windowSize
                    ) {
                        // Tab clicks run onTabSelected in a launched coroutine, while the pager
                        // below receives the same callback directly.
                        scope.launch { onTabSelected(it) }
                    }
                }
            }

            LibraryPagerV2(
                articles,
                magazinesViewModel,
                articlesViewModel,
                windowSize,
                PaddingValues(0.dp),
                onTabSelected
            )
        }
    }


    // Only the magazines view model's dialogs are composed here, whichever tab is selected.
    LibraryDialogs(viewModel = magazinesViewModel)
}
