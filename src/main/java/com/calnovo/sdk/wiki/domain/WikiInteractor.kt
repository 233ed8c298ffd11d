package com.calnovo.sdk.wiki.domain

import java.util.Locale
import javax.inject.Inject

/**
 * Looks selected words up: a single word in the dictionary (Wiktionary) first and then the
 * encyclopedia (Wikipedia), two words as a phrase in the encyclopedia. The article's language is
 * asked first, English after it.
 */
class WikiInteractor @Inject constructor(private val wikiResourceManager: WikiResourceManager) {

    enum class SourceType(val path: String) {
        WIKTIONARY("wiktionary"),
        WIKIPEDIA("wikipedia")
    }

    /** With no entry anywhere, the definition is null and the words are the title. */
    suspend fun getDefinition(newWords: List<String>, articleLanguage: Locale): WikiDefinition {
        val phrase = newWords.joinToString(" ")
        if (phrase.isEmpty()) return WikiDefinition(phrase, null, "", false, null)
        val sources = if (newWords.size == 1) SourceType.values().toList() else listOf(SourceType.WIKIPEDIA)
        val languages = listOf(articleLanguage.language, Locale.ENGLISH.language).distinct()
        for (language in languages) {
            for (source in sources) {
                wikiResourceManager.getEntry(source, language, phrase)?.let { return it }
            }
        }
        return WikiDefinition(phrase, null, "", false, null)
    }
}
