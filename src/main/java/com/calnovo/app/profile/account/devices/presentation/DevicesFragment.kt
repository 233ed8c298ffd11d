/*
 * Shows the account's signed-in devices as a Compose screen inside a fragment. DevicesScreen reads
 * the state of DevicesViewModel and draws a loading, content or error screen. In the content view
 * this device comes first, then a list of the other devices. Tapping sign-out on one of the other
 * devices calls the view model, and the confirmation dialog shows whenever the view model holds a
 * signingOutDevice. A preview draws the same content layout with fixed sample devices.
 */
package com.calnovo.app.profile.account.devices.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.LoadingScreen
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.profile.account.devices.presentation.components.DeviceHeader
import com.calnovo.app.profile.account.devices.presentation.components.DeviceItem
import com.calnovo.app.profile.account.devices.presentation.components.DeviceSignOutDialog
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import device.Device
import java.util.Date

/**
 * Its only content is the DevicesScreen composable, built in onCreateView.
 */
class DevicesFragment : BaseComposeFragment() {

    /**
     * The inflater and container go unused; the whole view is the composable tree built by
     * createComposeViewWithCalnovoTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        DevicesScreen()
    }

}

@Composable
fun DevicesScreen() {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model is reused across recompositions rather than created again on each one.
    val viewModel: DevicesViewModel = viewModel()
    Scaffold {
        // Binding state inside when lets the Content branch read maxDevices, myDevice and
        // otherDevices through a smart cast. Any state other than the three named ones falls to
        // else and draws nothing.
        when (val state = viewModel.state) {
            is DevicesViewModel.State.Loading -> LoadingScreen()
            is DevicesViewModel.State.Content -> {
                // The list is padded 24dp at the sides and 16dp at top and bottom, and the preview
                // copies these values.
                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = 24.dp,
                        vertical = 16.dp
                    )
                ) {
                    // The intro, both headers and this device sit in a single lazy item, so they
                    // scroll as one block above the rows of other devices. For example, with two
                    // other devices the second header's string gets the count 2.
                    item {
                        Text(
                            text = stringResource(R.string.device_limit_intro, state.maxDevices),
                            style = CalnovoTheme.typography.smallDefault
                        )
                        DeviceHeader(
                            text = stringResource(R.string.device_limit_this_device),
                            modifier = Modifier.padding(top = 36.dp)
                        )
                        // This device's row has no separator and is given no sign-out callback, so
                        // only other devices offer sign-out here.
                        DeviceItem(device = state.myDevice, showSeparator = false)
                        DeviceHeader(
                            text = stringResource(
                                R.string.device_limit_other_devices,
                                state.otherDevices.size
                            ),
                            modifier = Modifier.padding(top = 24.dp)
                        )
                    }
                    // Each row captures its own device in the click lambda, so onSignOutClick
                    // receives the device that was tapped rather than the last one in the list.
                    items(items = state.otherDevices) { device ->
                        DeviceItem(
                            device = device,
                            showSeparator = true,
                            onSignOutClick = { viewModel.onSignOutClick(device) }
                        )
                    }
                }

                // The sign-out dialog shows only while signingOutDevice is non-null, and only
                // inside the Content branch, so it vanishes if the state leaves Content.
                viewModel.signingOutDevice?.let { deviceToSignOut ->
                    DeviceSignOutDialog(
                        device = deviceToSignOut,
                        onConfirm = viewModel::onConfirmSignOutClick,
                        onDismiss = viewModel::onDismissSignOutClick
                    )
                }
            }
            is DevicesViewModel.State.Error -> UnexpectedErrorScreen(onRetry = viewModel::load)
            else -> Unit
        }
    }
}

/**
 * Mirrors the Content layout with fixed data and a limit of 6; there is no view model, so sign-out
 * clicks do nothing.
 */
@Preview
@Composable
private fun PreviewDevicesScreen() {
    // The preview applies CalnovoTheme directly so that CalnovoTheme.typography resolves without
    // the fragment.
    CalnovoTheme {
        Scaffold {
            LazyColumn(
                contentPadding = PaddingValues(
                    horizontal = 24.dp,
                    vertical = 16.dp
                )
            ) {
                item {
                    Text(
                        text = stringResource(R.string.device_limit_intro, 6),
                        style = CalnovoTheme.typography.smallDefault
                    )
                    DeviceHeader(
                        text = stringResource(R.string.device_limit_this_device),
                        modifier = Modifier.padding(top = 36.dp)
                    )
                    DeviceItem(device = previewDevice1, showSeparator = false)
                    DeviceHeader(
                        text = stringResource(
                            R.string.device_limit_other_devices,
                            previewDeviceList.size
                        ),
                        modifier = Modifier.padding(top = 24.dp)
                    )
                }
                items(items = previewDeviceList) { device ->
                    DeviceItem(
                        device = device,
                        showSeparator = true,
                        onSignOutClick = {}
                    )
                }
            }
        }
    }
}

/**
 * Date() is read once, when the file's top-level values are first initialised. isSelf is true
 * because this device fills the "this device" slot.
 */
private val previewDevice1 = Device("a1", "Pixel 7", "Phone", Date(), isSelf = true)

/**
 * 86_400_000 ms is one day, so the two sample devices show dates one and three days before those
 * values were initialised.
 */
private val previewDeviceList = listOf(
    Device("b2", "Galaxy Tab S8", "Tablet", Date(System.currentTimeMillis() - 86_400_000L), isSelf = false),
    Device("c3", "iPad Air", "Tablet", Date(System.currentTimeMillis() - 3 * 86_400_000L), isSelf = false),
)
