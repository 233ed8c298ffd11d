/*
 * Fills an IssueOptionsBottomSheet's presenter and eventManager fields from two providers, taking
 * a new value from each provider every time injectMembers runs. The static setters let a caller
 * assign either field without a provider.
 */
package com.calnovo.app.issue.main.presentation.view;

import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IssueOptionsBottomSheetInjector implements MembersInjector<IssueOptionsBottomSheet> {
    private final Provider<EventManager> eventManagerProvider;
    private final Provider<IssueOptionsPresenter> presenterProvider;

    /**
     * Takes the presenter provider first, although the fields are declared in the other order.
     * create uses the same order, so callers must pass the presenter provider first.
     */
    public IssueOptionsBottomSheetInjector(Provider<IssueOptionsPresenter> presenterProvider, Provider<EventManager> eventManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.eventManagerProvider = eventManagerProvider;
    }

    public static MembersInjector<IssueOptionsBottomSheet> create(Provider<IssueOptionsPresenter> presenterProvider, Provider<EventManager> eventManagerProvider) {
        return new IssueOptionsBottomSheetInjector(presenterProvider, eventManagerProvider);
    }

    public static void injectPresenter(IssueOptionsBottomSheet instance, IssueOptionsPresenter presenter) {
        // Assigns the fields directly, so they must remain visible to this package.
        instance.presenter = presenter;
    }

    public static void injectEventManager(IssueOptionsBottomSheet instance, EventManager eventManager) {
        instance.eventManager = eventManager;
    }

    @Override
    public void injectMembers(IssueOptionsBottomSheet instance) {
        // The presenter is set before the event manager, and each provider is queried once per
        // call.
        injectPresenter(instance, this.presenterProvider.get());
        injectEventManager(instance, this.eventManagerProvider.get());
    }
}
