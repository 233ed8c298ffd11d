package com.calnovo.app.profile.account.main.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dennis.theweek.us.R

/**
 * Lambda instances used by the log out confirmation dialog of the account screen.
 */
object `ComposableSingletons$AccountFragmentKt` {
  // Dismiss button label
  internal var lambda1: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = android.R.string.cancel).uppercase())
  }

  // Confirm button label
  internal var lambda2: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = android.R.string.ok).uppercase())
  }

  // Dialog text
  internal var lambda3: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.confirm_logout))
  }
}
