/*
 * Builds the main profile screen as a Compose view inside a fragment, backed by a ProfileViewModel
 * that supplies row titles, visibility flags and click handlers. The fragment refreshes the view
 * model on every resume and after any activity result, and makes a screen-tracking call on resume,
 * so returning from a child screen reloads the rows. ProfileScreen reads the view model's flags
 * during composition to choose which rows to show, in a fixed order inside a vertically scrolling
 * column.
 */
package com.calnovo.app.profile.main.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.styles.createComposeViewWithCalnovoTheme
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
 * Fragment that is used as the main profile screen.
 */
class ProfileFragment : BaseProfileFragment() {
  /**
   * Scoped to this fragment by viewModels(), so the instance passed to ProfileScreen survives
   * configuration changes along with the fragment.
   */
  private val viewModel: ProfileViewModel by viewModels()

  /**
   * Reloads the view model after every activity result, regardless of request or result code.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    refresh()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    // The fragment's view model is passed explicitly, so ProfileScreen does not fall back to its
    // default viewModel() lookup.
    return createComposeViewWithCalnovoTheme {
      ProfileScreen(viewModel)
    }
  }

  override fun onResume() {
    super.onResume()
    // Tracking runs on each resume, so coming back from a child screen or from the background is
    // tracked again before the refresh.
    viewModel.trackProfileScreen()
    refresh()
  }

  fun refresh() {
    viewModel.refresh()
  }
}

/**
 * The default viewModel() argument lets the composable run without a fragment-supplied instance,
 * while the fragment in this file always passes its own.
 */
@Composable
internal fun ProfileScreen(
    vm: ProfileViewModel = viewModel(),
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //profile page background color
        TopAppBar(title = {}, backgroundColor = CalnovoTheme.colors.profileBackground)
        ProfileItemRow(
            title = vm.accountTitle,
            icon = R.drawable.ic_account,
            onClick = vm::onAccountClick
        )
        // Shares its title string with the payment-summary row below, so the two rows differ only
        // by icon and click handler.
        if (vm.showGiapMigrationInfo) {
            ProfileItemRow(
                title = stringResource(R.string.profile_paymentinformation),
                icon = R.drawable.ic_restore_purchases,
                onClick = vm::onGiapMigrationClick
            )
        }
        if (vm.showPaymentSummary) {
            ProfileItemRow(
                title = stringResource(R.string.profile_paymentinformation),
                icon = R.drawable.ic_subscriptions,
                onClick = vm::onPaymentSummaryClick
            )
        }
        if (vm.showFavorites) {
            ProfileItemRow(
                title = stringResource(R.string.profile_favorites),
                icon = R.drawable.ic_favorite,
                onClick = vm::onFavoritesClick
            )
        }
        // The preferences, support and about rows are always shown, in this order, after the
        // conditional rows.
        ProfileItemRow(
            title = stringResource(R.string.profile_preferences),
            icon = R.drawable.ic_settings,
            onClick = vm::onPreferencesClick
        )
        ProfileItemRow(
            title = stringResource(R.string.profile_support),
            icon = R.drawable.ic_help,
            onClick = vm::onSupportClick
        )
        ProfileItemRow(
            title = stringResource(R.string.profile_about),
            icon = R.drawable.ic_info,
            onClick = vm::onAboutClick
        )
        // This row only shows after the view model has loaded a newsstand, which it does only
        // with multiple newsstands. The icon is clipped to a 20dp circle.
        if (vm.showNewsstandSelector) {
            ProfileItemRow(
                title = stringResource(R.string.profile_store),
                subtitle = vm.newsstandName,
                image = vm.newsstandIcon,
                onClick = vm::onNewsstandSelectorClick,
                iconModifier = Modifier.clip(CircleShape).size(20.dp)
            )
        }
    }
}
