/*
 * Hosts the followed-items list in Compose and returns RESULT_OK to its caller once the view model
 * flags a change. When a launched activity comes back with result code 1000 or 1001, the list is
 * refreshed through the view model and the flag is set. finish reads that flag, so each way of
 * leaving, back press included, reports the result.
 */
package com.calnovo.app.profile.followeditem.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.setContentWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint
import issue.IssueView

@AndroidEntryPoint
class FollowedItemsListActivity : FollowedItemsListActivityBase() {
    /**
     * While this is null, a returning result skips the list refresh but still marks the result OK.
     */
    var pagingItems: LazyPagingItems<IssueView>? = null

    private val viewModel: FollowedItemsListViewModel by viewModels()

    override fun finish() {
        // setResult has to run before super.finish, because the caller receives the result at
        // finishing.
        if (viewModel.resultOk) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two result codes trigger the refresh and flag. Any other code leaves both
        // untouched.
        if (resultCode == 1000 ||
            resultCode == 1001
        ) {
            pagingItems?.let {
                viewModel.onRefreshClick(it)
            }
            viewModel.markResultOk()
        }
    }

    override fun onBackPressed() {
        // Enabled back callbacks get the event through the default handling. With none, finish is
        // called directly and still sets the result.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    @Suppress("MaxLineLength")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            val windowSizeClass = rememberWindowSizeClass()
            FollowedItemsListScreen(
                viewModel = viewModel,
                windowSize = windowSizeClass,
                goBack = ::onBackPressed
            )
        }
    }
}

/**
 * Back arrow icon with an accessibility label from resources.
 */
internal val backNavigationIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(id = R.string.a11y_back_button_search)
    )
}
