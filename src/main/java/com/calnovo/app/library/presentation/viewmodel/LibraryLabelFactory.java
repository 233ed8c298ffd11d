/*
 * Supplies a String from LibraryLabelProvider.provide() through Dagger's Factory interface; get()
 * and the static provide() return the same thing, and create() hands out one shared, stateless
 * instance.
 */
package com.calnovo.app.library.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryLabelFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static LibraryLabelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws instead of returning null if the provider yields null.
        return Preconditions.checkNotNullFromProvides(LibraryLabelProvider.provide());
    }

    private static final class InstanceHolder {
        private static final LibraryLabelFactory INSTANCE = new LibraryLabelFactory();
    }
}
