/*
 * Detects the language of a text with an ML Kit language identifier and turns the result into a
 * Locale, preferring one of the device's configured locales. identifyLanguage suspends until the
 * identifier's task reports back through FunctionSuccessListener or ContinuationFailureListener.
 * An undetermined result, or no identifier at all, yields the device's first locale.
 * ownLocaleForCode matches any other code against the configured locale list.
 */
package com.calnovo.sdk.base.presentation.utils

import android.content.Context
import android.os.Build
import com.calnovo.core.domain.AppModule
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.util.Locale
import com.google.mlkit.nl.languageid.LanguageIdentifier

class LanguageIdentifierManager constructor(
    context: Context,
    private val languageIdentifier: LanguageIdentifier? = null
) : AppModule(context) {

    /**
     * Computed once on first use, from the configuration at that moment.
     */
    private val firstLocale: Locale by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    @Suppress("TooGenericExceptionThrown")
    suspend fun identifyLanguage(data: String) = suspendCoroutine<Locale> { continuation ->
        val task = languageIdentifier?.identifyLanguage(data)
            ?.addOnSuccessListener(FunctionSuccessListener { languageCode ->
                when (languageCode) {
                    "und" -> continuation.resume(firstLocale)
                    else -> {
                        val ownLocale = ownLocaleForCode(languageCode as String)
                        // A null here means the code resolved to the undetermined tag, so the
                        // suspended caller gets a plain Exception.
                        when (ownLocale != null) {
                            true -> continuation.resume(ownLocale)
                            else -> continuation.resumeWithException(Exception())
                        }
                    }
                }
            })?.addOnFailureListener(ContinuationFailureListener(continuation))
        // Without an identifier, fall back to the device's first locale
        if (task == null) {
            continuation.resume(firstLocale)
        }
    }

    private fun ownLocaleForCode(languageCode: String): Locale? {
        val foundLocale: Locale = Locale.forLanguageTag(languageCode)

        val locales: MutableList<Locale> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (i in 0 until context.resources.configuration.locales.size()) {
                locales.add(context.resources.configuration.locales[i])
            }
        } else {
            @Suppress("DEPRECATION")
            locales.add(context.resources.configuration.locale)
        }

        // A configured locale wins if its full tag, language or ISO 3 language equals the
        // identified one. For example, the code en with a device locale of en-GB returns en-GB.
        val locale: Locale = locales.firstOrNull {
            it.toLanguageTag() == foundLocale.toLanguageTag()
                    || it.language == foundLocale.language
                    || it.isO3Language == foundLocale.isO3Language
        } ?: foundLocale

        return locale.takeIf { it.toLanguageTag() != "und" }
    }

}
