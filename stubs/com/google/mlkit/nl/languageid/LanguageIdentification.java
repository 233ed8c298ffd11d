/*
 * Stand-in for ML Kit's entry to language identification, which Maven Central does not serve; it
 * hands out the stand-in LanguageIdentifier.
 */
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
