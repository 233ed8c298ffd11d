/*
 * Renders this provider's welcome clause as a login button. A click passes the login state's
 * source screen to the button's view model.
 */
package com.calnovo.auth.fh.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.auth.domain.AuthLoginState
import com.calnovo.auth.domain.ReaderClauseRenderer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FhWelcomeRenderer @Inject constructor() : ReaderClauseRenderer {
    @Composable
    override fun renderClause(loginState: AuthLoginState) {
        val viewModel: FhLoginButtonViewModel = viewModel()
        FhLoginButton(onClick = { viewModel.onLoginButtonClick(loginState.sourceScreen) })
    }
}
