/*
 * Supplies a String from LibraryTagProvider.provide() as a Dagger Factory; get() delegates to the
 * static provide(), and create() returns a single shared instance because the factory holds no
 * state.
 */
package com.calnovo.app.library.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryTagFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static LibraryTagFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // A null from the provider becomes an exception here rather than a null String.
        return Preconditions.checkNotNullFromProvides(LibraryTagProvider.provide());
    }

    private static final class InstanceHolder {
        private static final LibraryTagFactory INSTANCE = new LibraryTagFactory();
    }
}
