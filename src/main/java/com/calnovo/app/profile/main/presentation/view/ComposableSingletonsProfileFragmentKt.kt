/*
 * Holds one shared composable lambda that draws the profile tab title in the theme's body1 text
 * style; being a var, it can be reassigned.
 */
package com.calnovo.app.profile.main.presentation.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovo.sdk.R
import com.calnovo.styles.CalnovoTheme

internal object ComposableSingletonsProfileFragmentKt {
  /**
   * Shows the profile tab title.
   */
  internal var profileTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.tab_title_profile),
        style = CalnovoTheme.typography.body1,
    )
  }
}
