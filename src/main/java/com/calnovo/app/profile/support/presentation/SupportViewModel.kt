/*
 * Handles the actions of the support screen. Some handlers navigate directly. The FAQ and contact
 * handlers first fetch device metadata through runTask and then choose a destination in the
 * onSuccess callback. The help and contact-form routes check connectivity and, when offline, post
 * a message to snackbarState, which the screen's Scaffold displays. Creating the view model
 * records a support-screen analytics event.
 */
package com.calnovo.app.profile.support.presentation

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.base.navigator.ExternalNavigator
import com.calnovo.app.base.navigator.LegalNavigator
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.R as sdkR
import config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.AppFacade as CalnovoAppFacade
import resources.ResourceProvider
import more.MoreTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val application: Application,
    private val configuration: AppConfig,
    private val resources: ResourceProvider,
    private val profileAnalytics: MoreTracker,
    private val profileInteractor: CalnovoAppFacade,
    private val profileNavigator: ProfileNavigator,
    private val webViewNavigator: LegalNavigator,
    private val externalLinksNavigator: ExternalNavigator,
    private val zendeskNavigator: ZendeskNavigator,
    private val deviceMetadataMapper: ContactUsMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * This state is shared with the screen's Scaffold, so it must stay the same instance for the
     * view model's lifetime.
     */
    val snackbarState: SnackbarHostState = SnackbarHostState()

    init {
        // This runs once per view model instance, not on each recomposition of the screen.
        profileAnalytics.trackSupportScreen()
    }

    /**
     * The composable calls this to decide whether to show the external link row.
     */
    fun hasExternalUrl() = configuration.hasExternalUrl()

    fun onHowToNavigateClick() {
        profileNavigator.navigateToHowToNavigate()
    }

    fun onFaqClick() {
        // The metadata is fetched before connectivity is checked, so an offline tap still performs
        // the fetch and then shows the error.
        runTask(
            { profileInteractor.getDeviceMetadata() },
            onSuccess = { deviceMetadata ->
                when {
                    // When offline, no navigation happens and the snackbar is shown instead.
                    profileInteractor.isConnectedToInternet() -> {
                        // Resource IDs are passed rather than resolved values, and the same
                        // contact-form flag that onContactUsClick reads is passed along as well.
                        zendeskNavigator.navigateToHelp(
                            R.string.zendesk_label,
                            R.string.zendesk_url,
                            sdkR.string.application_name,
                            R.string.zendesk_application_id,
                            R.string.zendesk_oauth_client_id,
                            R.array.zendesk_category_list,
                            R.bool.zendesk_show_contact_us,
                            deviceMetadata
                        )
                    }
                    else -> showNetworkError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    fun onExternalUrlClick() {
        webViewNavigator.navigateToExternalUrl(
            R.string.external_url_title,
            R.string.external_url
        )
    }

    // Zendesk contact form if enabled, otherwise the contact-us page, otherwise an e-mail.
    fun onContactUsClick() {
        runTask(
            { profileInteractor.getDeviceMetadata() },
            onSuccess = { deviceMetadata ->
                when {
                    // Branch order matters. If this flag is true and the device is offline, the
                    // user gets the network error, with no fall back to the contact URL or e-mail.
                    // The later branches run only when the flag is false.
                    resources.getBoolean(R.bool.zendesk_show_contact_us) -> {
                        when {
                            profileInteractor.isConnectedToInternet() -> {
                                zendeskNavigator.navigateToContactUs(
                                    R.string.zendesk_url,
                                    sdkR.string.application_name,
                                    R.string.zendesk_application_id,
                                    R.string.zendesk_oauth_client_id,
                                    deviceMetadata
                                )
                            }
                            else -> showNetworkError()
                        }
                    }
                    profileInteractor.hasContactUsUrl() -> {
                        // Only this branch records a contact-us analytics event, while the form
                        // and e-mail routes do not.
                        profileAnalytics.trackContactUsClick()
                        // The device metadata reaches the page as query parameters built by the
                        // mapper.
                        webViewNavigator.navigateToContactUsUrl(
                            R.string.contact_us_item,
                            R.string.contact_us_url,
                            deviceMetadataMapper.mapDeviceMetadataToQueryParams(deviceMetadata)
                        )
                    }
                    else -> {
                        // This is the last fallback: the same metadata is mapped into e-mail
                        // content instead of query parameters.
                        externalLinksNavigator.navigateToContactUsEmail(
                            deviceMetadataMapper.mapDeviceMetadataToEmailContent(deviceMetadata)
                        )
                    }
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    fun showNetworkError() {
        // showSnackbar suspends while the snackbar is shown, so it runs in viewModelScope. The
        // text is resolved from the application context, not from an activity.
        viewModelScope.launch { snackbarState.showSnackbar(application.getString(R.string.network_error)) }
    }
}
