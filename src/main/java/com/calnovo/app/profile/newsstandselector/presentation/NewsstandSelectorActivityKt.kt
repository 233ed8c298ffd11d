/*
 * Shows a refreshable list of newsstands and lets the user pick one, in an activity that hosts a
 * Compose screen. The activity passes its view model to NewsstandSelectorScreen. The screen reads
 * the list, the selection, the refresh state and the error state from the view model, and sends
 * row taps, swipe-to-refresh and retries back to it. When the activity finishes, it reads the view
 * model's newsstandChanged flag to set its result, so that flag carries the user's choice to the
 * caller.
 */
package com.calnovo.app.profile.newsstandselector.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ErrorState
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.profile.newsstandselector.presentation.components.NewsstandSelectorRow
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.setContentWithCalnovoTheme

/**
 * Lists the newsstands and changes the one the app shows. A change is reported back as RESULT_OK,
 * so the profile shows the new newsstand.
 */
class NewsstandSelectorActivity : NewsstandSelectorActivityBase() {

    /**
     * Obtained through the viewModels delegate, so the same instance outlives configuration
     * changes, and newsstandChanged still holds when finish runs after a rotation.
     */
    private val viewModel by viewModels<NewsstandSelectorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            // onBack goes through the back dispatcher instead of calling finish directly, so the
            // toolbar arrow and the system back button take the same path and both reach finish.
            NewsstandSelectorScreen(
                viewModel = viewModel,
                onBack = { onBackPressedDispatcher.onBackPressed() },
                windowSize = rememberWindowSizeClass()
            )
        }
    }

    override fun finish() {
        // setResult has to run before super.finish, because the result is delivered with the
        // finishing activity; if nothing changed, the default cancelled result stays.
        if (viewModel.newsstandChanged) setResult(RESULT_OK)
        super.finish()
    }

    companion object {
        /**
         * Only builds the intent; a caller sees RESULT_OK only if it starts this activity for a
         * result.
         */
        fun getCallingIntent(context: Context) = Intent(context, NewsstandSelectorActivity::class.java)
    }
}

@Composable
private fun NewsstandSelectorScreen(
    viewModel: NewsstandSelectorViewModel,
    onBack: () -> Unit,
    windowSize: WindowSize
) {
    // Passing the view model's snackbarState into the scaffold lets the view model show snackbars
    // without holding a reference to the screen.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        snackbarHost = {
            SnackbarHostWithWindowSize(
                it,
                windowSize
            )
        },
        topBar = {
            val background = CalnovoTheme.colors.background
            TopAppBar(
                title = { Text(text = stringResource(R.string.newsstand_selector_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = background,
                elevation = 2.dp
            )
        },
        content = {
            SwipeRefresh(
                state = rememberSwipeRefreshState(viewModel.isRefreshing),
                onRefresh = viewModel::loadNewsstands,
                modifier = Modifier.fillMaxSize()
            ) {
                // No error screen means the newsstand list is shown
                when (val errorScreen = viewModel.errorScreen) {
                    null -> {
                        LazyColumn {
                            // A row is marked selected when its item equals currentNewsstand; the
                            // check uses equality, not identity, so after a refresh replaces the
                            // list the matching item is still marked.
                            items(viewModel.newsstandsList) { newsstandItem ->
                                NewsstandSelectorRow(
                                    newsstandItem,
                                    viewModel.currentNewsstand == newsstandItem,
                                    { viewModel.onNewsstandClick(newsstandItem) }
                                )
                            }
                        }
                    }
                    is ErrorState.NoNetworkConnection -> NoNetworkConnectionScreen(errorScreen.retryAction)
                    is ErrorState.UnexpectedError -> UnexpectedErrorScreen(errorScreen.retryAction)
                    else -> {}
                }
            }
        }
    )
}
