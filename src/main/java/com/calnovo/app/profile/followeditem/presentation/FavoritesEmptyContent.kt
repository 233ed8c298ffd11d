/*
 * Shows the empty favorites state through ErrorScreen, with its title, message, button label and
 * image taken from resources, and hands onClick over as the button action.
 */
package com.calnovo.app.profile.followeditem.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ErrorScreen

@Composable
fun FavoritesEmptyContent(onClick: () -> Unit) {
    ErrorScreen(
        title = stringResource(id = R.string.favorites_list_empty_title),
        subtitle = stringResource(id = R.string.favorites_list_empty_message),
        buttonText = stringResource(id = R.string.favorites_list_empty_cta),
        imagePainter = painterResource(id = R.drawable.empty_state_favorites),
        onClickButton = onClick
    )
}
