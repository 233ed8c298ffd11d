/*
 * Dagger members injector for LibraryFragment. injectMembers reads one EventManager from the
 * stored provider and passes it to the static injectEventManager, which writes the fragment's
 * field directly.
 */
package com.calnovo.app.library.presentation.view.fragment;

import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the event manager of LibraryFragment, taking a fresh value from the provider on each
 * injection.
 */
public final class LibraryFragmentMembersInjector implements MembersInjector<LibraryFragment> {
    private final Provider<EventManager> eventManagerProvider;

    public LibraryFragmentMembersInjector(Provider<EventManager> eventManagerProvider) {
        this.eventManagerProvider = eventManagerProvider;
    }

    public static MembersInjector<LibraryFragment> create(Provider<EventManager> eventManagerProvider) {
        return new LibraryFragmentMembersInjector(eventManagerProvider);
    }

    /**
     * Static so a component can set the field without building an injector. It writes the field
     * directly, so the field must stay visible to this package and cannot be private.
     */
    public static void injectEventManager(LibraryFragment instance, EventManager eventManager) {
        instance.eventManager = eventManager;
    }

    @Override
    public void injectMembers(LibraryFragment instance) {
        injectEventManager(instance, this.eventManagerProvider.get());
    }
}
