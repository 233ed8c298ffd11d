/*
 * Opens the onboarding screen by building its intent from the injected activity and handing it to
 * the shared navigation dispatcher, which BaseNavigator also receives.
 */
package onboardingnavigation

import android.app.Activity
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

class OnboardingNavigator @Inject constructor(
    private val activity: Activity,
    private val dispatcher: NavigationDispatcher,
) : BaseNavigator(dispatcher) {

    fun navigateToOnboardingActivity() {
        dispatcher.navigate(OnboardingActivity.getIntent(activity))
    }
}
