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

class WelcomeAccountFragment : AccountBaseFragment() {

    private val viewModel by viewModels<WelcomeAccountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs again whenever the view is rebuilt from the back stack, while the view
        // model survives, so this can be tracked more than once.
        if (viewModel.isDeviceLimitForcedLogOut()) {
            viewModel.trackDeviceLimitForcedLogOut()
        }
        return createComposeViewWithCalnovoTheme {
            WelcomeAccountScreen(
                viewModel = viewModel,
                windowSize = requireActivity().rememberWindowSizeClass(),
                onBackPressed = { activity?.onBackPressed() },
                onAuthenticationSuccess = { onAuthenticationSuccess() },
            )
        }
    }

    private fun onAuthenticationSuccess() {
        // Any other host activity gets no success callback.
        when {
            activity is AuthenticationActivity -> (activity as? AuthenticationActivity)?.authenticationSuccess()
            activity is HomeActivity -> (activity as? HomeActivity)?.onLoginDone()
        }
    }

    fun showLoading() {
        viewModel.showLoading()
    }

    fun onAuthenticationError(errorMessage: String) {
        // showSnackbar is an extension declared inside the view model, so it needs the view model as scope
        with(viewModel) {
            showSnackbar(errorMessage = errorMessage)
        }
    }

    fun onDeviceLimitError(deviceLimit: Int) {
        viewModel.showDeviceLimitDialog(deviceLimit = deviceLimit)
    }

    fun hideLoading() {
        viewModel.hideLoading()
    }

    companion object {

        /**
         * The argument bundle is built by WelcomeAccountViewModel.getBundle, keeping the argument
         * keys in one place.
         */
        fun newInstance(sourceScreen: String, showCloseButton: Boolean = true, isSignUp: Boolean = false) =
            WelcomeAccountFragment().apply {
                arguments = WelcomeAccountViewModel.getBundle(sourceScreen, showCloseButton, isSignUp)
            }
    }
}
