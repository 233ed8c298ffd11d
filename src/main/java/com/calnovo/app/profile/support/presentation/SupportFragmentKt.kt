/*
 * Builds the support screen as a Scaffold with a column of clickable rows. Each row forwards its
 * click to a handler on SupportViewModel. The scaffold's snackbar host shares the view model's
 * SnackbarHostState, so messages the view model posts, such as the network error, appear here. The
 * external link row appears only when the configuration reports an external URL.
 */
@file:JvmName("SupportFragmentKt")

package com.calnovo.app.profile.support.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow

@Composable
internal fun SupportScreen(windowSize: WindowSize) {
    // viewModel() returns the same instance across recompositions for as long as its owner lives,
    // so the snackbar state and the screen tracking in the view model's init are not recreated on
    // each recomposition.
    val vm: SupportViewModel = viewModel()

    // The view model's state is passed in instead of a new one, so snackbars shown from the view
    // model reach this scaffold.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) {
        Column {
            ProfileItemRow(
                title = stringResource(R.string.profile_support_howtonavigate),
                onClick = vm::onHowToNavigateClick
            )
            ProfileItemRow(
                title = stringResource(R.string.profile_support_faq),
                onClick = vm::onFaqClick
            )
            // This is a plain call made during composition, not observed state.
            if (vm.hasExternalUrl()) {
                ProfileItemRow(
                    title = stringResource(R.string.external_url_title),
                    onClick = vm::onExternalUrlClick
                )
            }
            ProfileItemRow(
                title = stringResource(R.string.profile_support_contactus),
                onClick = vm::onContactUsClick,
            )
        }
    }
}
