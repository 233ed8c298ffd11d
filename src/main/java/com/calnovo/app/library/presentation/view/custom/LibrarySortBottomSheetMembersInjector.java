/*
 * Gives the library sort sheet its presenter: a caller builds the injector with create, then
 * injectMembers reads one presenter from the provider and stores it through injectPresenter, which
 * writes the sheet's presenter field directly.
 */
package com.calnovo.app.library.presentation.view.custom;

import com.calnovo.app.library.presentation.view.LibraryPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the presenter of LibrarySortBottomSheet, taking a fresh value from the provider on each
 * injection.
 */
public final class LibrarySortBottomSheetMembersInjector implements MembersInjector<LibrarySortBottomSheet> {
    private final Provider<LibraryPresenter> presenterProvider;

    public LibrarySortBottomSheetMembersInjector(Provider<LibraryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LibrarySortBottomSheet> create(Provider<LibraryPresenter> presenterProvider) {
        return new LibrarySortBottomSheetMembersInjector(presenterProvider);
    }

    /**
     * Static, so code that already holds a presenter can set the field without a provider or an
     * injector instance.
     */
    public static void injectPresenter(LibrarySortBottomSheet instance, LibraryPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(LibrarySortBottomSheet instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }
}
