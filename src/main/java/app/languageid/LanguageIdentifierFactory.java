/*
 * Supplies one shared ComponentFactory whose create call looks up a c_2 and a HeartbeatRecorder in
 * the given container and passes both to a new LanguageIdentifierImpl.a_2.
 */
package app.languageid;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.c_2;

import common.HeartbeatRecorder;

public final class LanguageIdentifierFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new LanguageIdentifierImpl.a_2(componentContainer.get(c_2.class), componentContainer.get(HeartbeatRecorder.class));
    }

    private LanguageIdentifierFactory() {
    }

    /**
     * The constructor is private, so this field is the only instance, and it keeps no state
     * between create calls.
     */
    public static final LanguageIdentifierFactory INSTANCE = new LanguageIdentifierFactory();
}
