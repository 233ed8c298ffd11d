/*
 * Fills the injected fields of an OnboardingActivity. injectMembers() takes a value from each
 * provider, sets the navigation dispatcher through the base activity's injector, and then stores
 * the step provider in the activity's interactor field. The constructor and create() only keep the
 * two providers, so nothing is resolved until injectMembers() runs.
 */
package com.calnovo.app.onboarding.presentation.view.activity;

import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;
import onboarding.OnboardingStepProvider;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
    private final Provider<NavigationDispatcher> navigationDispatcherProvider;

    private final Provider<OnboardingStepProvider> interactorProvider;

    public OnboardingActivityMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider,
                                             Provider<OnboardingStepProvider> interactorProvider) {
        this.navigationDispatcherProvider = navigationDispatcherProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<OnboardingActivity> create(
            Provider<NavigationDispatcher> navigationDispatcherProvider,
            Provider<OnboardingStepProvider> interactorProvider) {
        return new OnboardingActivityMembersInjector(navigationDispatcherProvider, interactorProvider);
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        // The base-class member is set first, then this class's own member; each call asks its
        // provider again.
        BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());

        OnboardingActivityMembersInjector.injectInteractor(instance, interactorProvider.get());
    }


    public static void injectInteractor(OnboardingActivity instance,
                                        OnboardingStepProvider interactor) {
        // Writes the field directly, with no null check, so the activity gets exactly what the
        // provider returned.
        instance.interactor = interactor;
    }
}
