/*
 * Shows the signed-in user's id on a screen of its own. The fragment's view is a themed Compose
 * view whose single composable gets a UserIdViewModel and shows its userId as the title of one
 * profile row.
 */
package com.calnovo.app.profile.account.userId

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class UserIdFragment : UserIdBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeViewWithCalnovoTheme {
            UserIdScreen()
        }
    }
}

@Composable
private fun UserIdScreen() {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the id is
    // loaded once per owner and not on every recomposition.
    val profileViewModel: UserIdViewModel = androidx.lifecycle.viewmodel.compose.viewModel()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // userId is Compose state, so the row recomposes when it changes, and it shows an empty
        // title when no id was found.
        ProfileItemRow(title = profileViewModel.userId)
    }
}
