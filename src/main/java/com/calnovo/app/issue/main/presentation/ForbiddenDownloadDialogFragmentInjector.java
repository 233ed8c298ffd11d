/*
 * Sets a ForbiddenDownloadDialogFragment's profileNavigator field. injectMembers takes a fresh
 * value from the provider on each call, and the static create and injectProfileNavigator methods
 * let callers build the injector or set the field without one.
 */
package com.calnovo.app.issue.main.presentation;

import com.calnovo.app.profile.main.navigator.ProfileNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ForbiddenDownloadDialogFragmentInjector implements MembersInjector<ForbiddenDownloadDialogFragment> {
    private final Provider<ProfileNavigator> profileNavigatorProvider;

    public ForbiddenDownloadDialogFragmentInjector(Provider<ProfileNavigator> profileNavigatorProvider) {
        this.profileNavigatorProvider = profileNavigatorProvider;
    }

    public static MembersInjector<ForbiddenDownloadDialogFragment> create(Provider<ProfileNavigator> profileNavigatorProvider) {
        return new ForbiddenDownloadDialogFragmentInjector(profileNavigatorProvider);
    }

    public static void injectProfileNavigator(ForbiddenDownloadDialogFragment instance, ProfileNavigator profileNavigator) {
        // Assigns the field directly, so the field must remain visible to this package.
        instance.profileNavigator = profileNavigator;
    }

    @Override
    public void injectMembers(ForbiddenDownloadDialogFragment instance) {
        injectProfileNavigator(instance, this.profileNavigatorProvider.get());
    }
}
