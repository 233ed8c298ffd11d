/*
 * Draws a medium-sized button labelled with the sign-in string resource and passes the click
 * handler and modifier straight through.
 */
package com.calnovo.auth.fh.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calnovo.app.base.presentation.components.MediumButton
import app.resources.StringResources

@Composable
fun FhLoginButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MediumButton(
        text = stringResource(StringResources.sign_in_button),
        onClick = onClick,
        modifier = modifier
    )
}
