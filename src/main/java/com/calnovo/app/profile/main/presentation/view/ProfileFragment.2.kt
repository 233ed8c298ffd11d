package com.calnovo.app.profile.main.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.CalnovoTheme

/**
 * Which rows appear depends on the view model's flags. Reading its Compose state here recomposes
 * the screen after a refresh or a newsstand load.
 */
@Composable
internal fun ProfileScreen(
    vm: ProfileViewModel = viewModel(),
) {
    // The column scrolls because the number of rows changes with login and configuration, so it
    // can be taller than the screen.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //profile page background color
        TopAppBar(title = {}, backgroundColor = CalnovoTheme.colors.profileBackground)
        // The title reads isUserLogged, so it switches between the sign-in label and the account
        // or email label when a refresh changes login.
        ProfileItemRow(
            text = vm.accountTitle,
            drawableResId = R.drawable.ic_account,
            onClick = vm::onAccountClick
        )
        if (vm.showGiapMigrationInfo) {
            ProfileItemRow(
                text = stringResource(R.string.profile_paymentinformation),
                drawableResId = R.drawable.ic_restore_purchases,
                onClick = vm::onGiapMigrationClick
            )
        }
        if (vm.showPaymentSummary) {
            ProfileItemRow(
                text = stringResource(R.string.profile_paymentinformation),
                drawableResId = R.drawable.ic_subscriptions,
                onClick = vm::onPaymentSummaryClick
            )
        }
        if (vm.showFavorites) {
            ProfileItemRow(
                text = stringResource(R.string.profile_favorites),
                drawableResId = R.drawable.ic_favorite,
                onClick = vm::onFavoritesClick
            )
        }
        ProfileItemRow(
            text = stringResource(R.string.profile_preferences),
            drawableResId = R.drawable.ic_settings,
            onClick = vm::onPreferencesClick
        )
        ProfileItemRow(
            text = stringResource(R.string.profile_support),
            drawableResId = R.drawable.ic_help,
            onClick = vm::onSupportClick
        )
        ProfileItemRow(
            text = stringResource(R.string.profile_about),
            drawableResId = R.drawable.ic_info,
            onClick = vm::onAboutClick
        )
        // This row only shows after the view model has loaded a newsstand, which it does only on
        // tablet layout. The icon is clipped to a 20dp circle.
        if (vm.showNewsstandSelector) {
            ProfileItemRow(
                text = stringResource(R.string.profile_store),
                secondaryText = vm.newsstandName,
                imageDrawableResId = vm.newsstandIcon,
                onClick = vm::onNewsstandSelectorClick,
                rowModifier = Modifier.clip(CircleShape).size(20.dp)
            )
        }
    }
}
