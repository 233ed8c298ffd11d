/*
 * Turns a deep-link URL into an intent for DeepLinkActivity, built with the application context,
 * and hands it to the NavigationDispatcher that is also given to BaseNavigator.
 */
package app.deeplink

import android.app.Application
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.deeplink.presentation.DeepLinkActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

class DeepLinkNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    fun openDeeplink(url: String) {
        val intent = DeepLinkActivity.getCallingIntent(application, url)
        dispatcher.navigate(intent)
    }
}
