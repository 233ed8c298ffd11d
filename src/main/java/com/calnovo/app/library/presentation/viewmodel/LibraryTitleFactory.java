/*
 * Supplies a String from LibraryTitleProvider.provide() through Dagger's Factory interface; get()
 * and provide() return the same value, and create() always returns one lazily built instance.
 */
package com.calnovo.app.library.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryTitleFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static LibraryTitleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(LibraryTitleProvider.provide());
    }

    /**
     * The nested holder class is only initialized when create() first reads INSTANCE, and the JVM
     * makes that initialization thread-safe.
     */
    private static final class InstanceHolder {
        private static final LibraryTitleFactory INSTANCE = new LibraryTitleFactory();
    }
}
