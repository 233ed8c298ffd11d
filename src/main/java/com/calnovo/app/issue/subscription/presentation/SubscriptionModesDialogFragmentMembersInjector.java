/*
 * Sets the fields of SubscriptionModesDialogFragment. injectMembers takes one presenter and one
 * alert dialog helper from their providers and assigns them, presenter first. Each static inject
 * method assigns a single field, and injectMembers goes through them, so either field can also be
 * set on its own.
 */
package com.calnovo.app.issue.subscription.presentation;

import app.dialogs.AlertDialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the subscription options dialog's presenter and dialog helper, fresh values from the
 * providers on each injection.
 */
public final class SubscriptionModesDialogFragmentMembersInjector implements MembersInjector<SubscriptionModesDialogFragment> {
    /**
     * Read once per injectMembers call; the binding behind it decides whether each read yields a
     * new instance.
     */
    private final Provider<SubscriptionPresenter> presenterProvider;

    private final Provider<AlertDialogHelper> dialogNavigatorProvider;

    public SubscriptionModesDialogFragmentMembersInjector(Provider<SubscriptionPresenter> presenterProvider,
            Provider<AlertDialogHelper> dialogNavigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.dialogNavigatorProvider = dialogNavigatorProvider;
    }

    public static MembersInjector<SubscriptionModesDialogFragment> create(Provider<SubscriptionPresenter> presenterProvider,
            Provider<AlertDialogHelper> dialogNavigatorProvider) {
        return new SubscriptionModesDialogFragmentMembersInjector(presenterProvider, dialogNavigatorProvider);
    }

    public static void injectPresenter(SubscriptionModesDialogFragment instance, SubscriptionPresenter presenter) {
        // A direct field write, so the fragment's presenter field must be visible within this
        // package.
        instance.presenter = presenter;
    }

    public static void injectDialogNavigator(SubscriptionModesDialogFragment instance, AlertDialogHelper dialogNavigator) {
        // Same direct write as the presenter; the field must not be private.
        instance.dialogNavigator = dialogNavigator;
    }

    @Override
    public void injectMembers(SubscriptionModesDialogFragment instance) {
        // Neither assignment reads the other field, so the order matters only to code watching the
        // fields.
        injectPresenter(instance, presenterProvider.get());
        injectDialogNavigator(instance, dialogNavigatorProvider.get());
    }
}
