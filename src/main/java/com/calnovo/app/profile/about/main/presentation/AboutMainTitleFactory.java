/*
 * Supplies a String from AboutMainTitleProvider.provide() through Dagger's Factory interface;
 * get() and provide() return the same thing, and create() hands out one shared stateless instance.
 */
package com.calnovo.app.profile.about.main.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutMainTitleFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AboutMainTitleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // If the provider gives null, this throws rather than returning it.
        return Preconditions.checkNotNullFromProvides(AboutMainTitleProvider.provide());
    }

    private static final class InstanceHolder {
        private static final AboutMainTitleFactory INSTANCE = new AboutMainTitleFactory();
    }
}
