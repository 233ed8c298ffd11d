/*
 * Supplies a String from OnboardingViewModelProvider.provide() as a Dagger Factory; get()
 * delegates to provide(), and create() returns one shared instance held by a lazily loaded nested
 * class.
 */
package com.calnovo.app.onboarding.presentation.view.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingViewModelFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static OnboardingViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Turns a null result from the provider into an exception instead of passing it on.
        return Preconditions.checkNotNullFromProvides(OnboardingViewModelProvider.provide());
    }

    private static final class InstanceHolder {
        private static final OnboardingViewModelFactory INSTANCE = new OnboardingViewModelFactory();
    }
}
