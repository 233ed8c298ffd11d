/*
 * Stand-in for ML Kit's language identifier, which Maven Central does not serve. It identifies no
 * language: every answer is "und" (undetermined), which the reader SDK reads as the device's own
 * language. Only the members the app calls are here.
 */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;

public class LanguageIdentifier implements Closeable {

    /** The code ML Kit gives when it cannot name the language. */
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    LanguageIdentifier() {
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(UNDETERMINED_LANGUAGE_TAG);
    }

    @Override
    public void close() {
    }
}
