/*
 * Fills the injected fields of an AuthenticationActivity. injectMembers() sets the navigation
 * dispatcher through BaseActivityOldMembersInjector and then stores a presenter from its provider
 * in the activity's presenter field. The constructor and create() only store the providers, so no
 * dependency is resolved before injectMembers() runs.
 */
package com.calnovo.app.profile.account.base.presentation.activity;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AuthenticationActivityMembersInjector implements MembersInjector<AuthenticationActivity> {
    private final Provider<NavigationDispatcher> navigationDispatcherProvider;

    private final Provider<AuthenticationPresenterContract> presenterProvider;

    public AuthenticationActivityMembersInjector(
            Provider<NavigationDispatcher> navigationDispatcherProvider,
            Provider<AuthenticationPresenterContract> presenterProvider) {
        this.navigationDispatcherProvider = navigationDispatcherProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AuthenticationActivity> create(
            Provider<NavigationDispatcher> navigationDispatcherProvider,
            Provider<AuthenticationPresenterContract> presenterProvider) {
        return new AuthenticationActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AuthenticationActivity instance) {
        // The inherited member is set before this class's own; each get() is called again on every
        // injection.
        BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());

        AuthenticationActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(AuthenticationActivity instance,
                                       AuthenticationPresenterContract presenter) {
        // Plain field write with no null check; whatever the provider returned becomes the
        // activity's presenter.
        instance.presenter = presenter;
    }
}
