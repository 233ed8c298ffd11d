/*
 * Builds the account welcome screen, where the user picks a sign-in option, and passes a
 * successful login on to the host activity. newInstance packs its options into arguments with the
 * view model's getBundle. Callers drive loading, snackbar and device limit state in the view model
 * through the fragment's public methods. WelcomeAccountScreen draws from that same state and
 * collects the view model's login success events to call back into the fragment. The sign-in
 * options come from the repositories of the view model's auth manager.
 */
package com.calnovo.app.profile.account.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.DeviceLimitForcedLogOutDialog
import com.calnovo.app.base.presentation.components.DeviceLimitMaxDevicesDialog
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.domain.ReaderClauseRenderer
import com.calnovo.styles.CalnovoTheme
import kotlinx.coroutines.flow.collectLatest

class WelcomeAccountFragment : AccountBaseFragment() {

    /**
     * Scoped to this fragment, so the composable and the public methods below share one instance
     * and its state.
     */
    private val viewModel by viewModels<WelcomeAccountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Checked on every onCreateView, so tracking runs again whenever the view is recreated
        // while the flag is still set.
        if (viewModel.isDeviceLimitForcedLogOut) {
            viewModel.trackDeviceLimitForcedLogOut()
        }
        return createComposeViewWithCalnovoTheme {
            WelcomeAccountScreen(
                vm = viewModel,
                windowSize = requireActivity().rememberWindowSizeClass(),
                onBack = { activity?.onBackPressed() },
                onLoginSuccess = { onAuthenticationSuccess() },
            )
        }
    }

    /**
     * Only these two host types are handled; in any other activity, or with no activity attached,
     * a successful login does nothing here.
     */
    private fun onAuthenticationSuccess() {
        when {
            activity is AuthenticationActivity -> (activity as? AuthenticationActivity)?.authenticationSuccess()
            activity is HomeActivity -> (activity as? HomeActivity)?.onLoginDone()
        }
    }

    /**
     * The screen shows LoadingDialog while the view model's isLoading is true.
     */
    fun showLoading() {
        viewModel.showLoading()
    }

    fun onAuthenticationError(errorMessage: String) {
        // showSnackbar is an extension declared inside the view model, so it needs the view model as scope
        with(viewModel) {
            showSnackbar(errorMessage)
        }
    }

    /**
     * The limit reaches the dialog as maxDevices, which DeviceLimitMaxDevicesDialog shows while
     * isDeviceLimitError is set.
     */
    fun onDeviceLimitError(deviceLimit: Int) {
        viewModel.showDeviceLimitDialog(maxDevices = deviceLimit)
    }

    fun hideLoading() {
        viewModel.hideLoading()
    }

    companion object {

        /**
         * By default the close button is shown and the forced log-out dialog is not.
         */
        fun newInstance(sourceScreen: String, showCloseButton: Boolean = true, showDeviceLimitForcedLogout: Boolean = false) =
            WelcomeAccountFragment().apply {
                arguments = WelcomeAccountViewModel.getBundle(sourceScreen, showCloseButton, showDeviceLimitForcedLogout)
            }
    }
}

/**
 * Without a vm argument, viewModel() takes the instance from the current ViewModelStoreOwner; the
 * fragment passes its own, so both use the same state.
 */
@Composable
fun WelcomeAccountScreen(
    vm: WelcomeAccountViewModel = viewModel(),
    windowSize: WindowSize,
    onBack: () -> Unit,
    onLoginSuccess: () -> Unit,
    toolbar: @Composable (() -> Unit)? = null
) {
    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves. collectLatest cancels a callback that is still running when a new event arrives.
    LaunchedEffect(Unit) {
        vm.loginSuccessEvents
            .collectLatest {
                onLoginSuccess()
            }
    }

    Scaffold(
        topBar = {
            // A custom toolbar replaces the default back toolbar
            toolbar?.invoke() ?: run {
                // Without a custom toolbar, the back toolbar shows only when the view model's
                // showToolbar allows it; otherwise the top bar stays empty.
                if (vm.showToolbar) {
                    ToolbarWithBack(
                        title = R.string.profile_account,
                        onBack = onBack
                    )
                }
            }
        },
        snackbarHost = { SnackbarHostWithWindowSize(vm.snackbarState, windowSize) }
    ) {
        // With 32dp at the sides and 112dp at the bottom, the centred group sits above the
        // screen's middle; its items are 20dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .padding(bottom = 112.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WelcomeAccountAuthOptions(vm)
        }
    }

    // The dialogs are drawn after the Scaffold, outside its layout. Each flag is checked on its
    // own, so more than one dialog can be open at once, and dismissing one calls its matching hide
    // method.
    if (vm.isLoading) {
        LoadingDialog()
    }
    if (vm.isDeviceLimitForcedLogOut) {
        DeviceLimitForcedLogOutDialog(onDismiss = vm::hideDeviceLimitForcedLogOutDialog)
    }
    if (vm.isDeviceLimitError) {
        DeviceLimitMaxDevicesDialog(
            maxDevices = vm.maxDevices,
            onDismiss = vm::hideDeviceLimitDialog,
        )
    }
}

/**
 * Declared on ColumnScope so the texts and options take the parent Column's spaced, centred
 * layout; the message text gets its own 20dp bottom padding in addition to that spacing.
 */
@Composable
private fun ColumnScope.WelcomeAccountAuthOptions(
    vm: WelcomeAccountViewModel
) {
    Text(
        text = stringResource(R.string.start_reading),
        style = CalnovoTheme.typography.heading
    )
    Text(
        text = stringResource(R.string.start_reading_message),
        modifier = Modifier.padding(bottom = 20.dp),
        textAlign = TextAlign.Center,
        style = CalnovoTheme.typography.body
    )
    // One option per repository, in the order authRepositories holds them. The two clause
    // renderers below add text only when they implement ReaderClauseRenderer.Callback; otherwise
    // nothing is drawn.
    vm.authManager.authRepositories.forEach { authRepository ->
        authRepository.optionRenderer().renderClause(vm)
    }
    (vm.authManager.primaryAuthRepository.clauseRenderer() as? ReaderClauseRenderer.Callback)?.renderClause(vm.sourceScreen)
    (vm.authManager.readerClauseRenderer as? ReaderClauseRenderer.Callback)?.renderClause(vm.sourceScreen)
}
