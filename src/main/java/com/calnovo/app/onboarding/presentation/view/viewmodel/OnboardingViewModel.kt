/*
 * Holds the onboarding steps, loaded once when the view model is created, in LiveData that
 * observers can read but not change, and sends the user to the home storefront tab when asked.
 */
package com.calnovo.app.onboarding.presentation.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import home.HomeNavigator
import onboarding.OnboardingStepProvider
import app.onboarding.model.OnboardingStep
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    private val interactor: OnboardingStepProvider,
    private val homeNavigator: HomeNavigator,
    coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val _steps = MutableLiveData<List<OnboardingStep>>()
    /**
     * The cast hides the MutableLiveData type, so only this class can set the steps.
     */
    val steps = _steps as LiveData<List<OnboardingStep>>

    init {
        // Only the success callback stores the list, so steps has no value until the load
        // succeeds.
        launchTask(
            { interactor.getOnboardingData() },
            onSuccess = { steps ->
                _steps.value = steps
            },
            dispatchers = coroutineDispatchers,
        )
    }

    fun onStartApp() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab())
    }
}
