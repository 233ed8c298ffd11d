/*
 * Supplies one shared, field-free ComponentFactory whose create call takes the Context registered
 * in the container and wraps it in a new c_2 on every call.
 */
package app.languageid;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.languageid.internal.c_2;

public final class NativeLanguageIdFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new c_2(componentContainer.get(Context.class));
    }

    private NativeLanguageIdFactory() {
    }

    public static final NativeLanguageIdFactory INSTANCE = new NativeLanguageIdFactory();
}
