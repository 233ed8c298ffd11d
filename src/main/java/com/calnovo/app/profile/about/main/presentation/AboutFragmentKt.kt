/*
 * Builds the about screen as a scaffold holding a column of profile rows, with each row's title
 * and click handler taken from AboutViewModel. The terms of service, privacy policy, CCPA and
 * do-not-sell rows appear only when the matching view model check returns true, while the
 * third-party libraries and version rows are always shown. The scaffold's snackbar host is built
 * from the view model's snackbar state and the window size, so snackbars posted to that state are
 * shown here.
 */
package com.calnovo.app.profile.about.main.presentation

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
fun AboutScreen(
    windowSize: WindowSize,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its snackbar state.
    val viewModel: AboutViewModel = viewModel()
    Scaffold(
        scaffoldState = rememberScaffoldState(
            snackbarHostState = viewModel.snackbarState
        ),
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) {
        Column {
            if (viewModel.showTermsOfService()) {
                ProfileItemRow(
                    title = stringResource(id = R.string.profile_about_terms_of_service),
                    onClick = viewModel::onTermsOfServiceClick
                )
            }
            if (viewModel.showPrivacyPolicy()) {
                ProfileItemRow(
                    title = stringResource(id = R.string.profile_about_privacy_policy),
                    onClick = viewModel::onPrivacyPolicyClick
                )
            }
            ProfileItemRow(
                title = stringResource(id = R.string.profile_about_third_party_libraries),
                onClick = viewModel::onThirdPartyClick
            )
            // The CCPA and do-not-sell titles come from the view model rather than from string
            // resources.
            if (viewModel.showCCPA()) {
                ProfileItemRow(
                    title = viewModel.CCPATitle,
                    onClick = viewModel::onCCPAClick
                )
            }
            if (viewModel.showDoNotSellMyData()) {
                ProfileItemRow(
                    title = viewModel.doNotSellMyDataTitle,
                    onClick = viewModel::onDoNotSellMyDataClick
                )
            }
            ProfileItemRow(
                title = viewModel.versionTitle,
                subtitle = viewModel.versionSubtitle,
                onClick = viewModel::onVersionClick
            )
        }
    }
}
