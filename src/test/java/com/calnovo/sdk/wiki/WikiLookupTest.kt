/*
 * Queries WikiInteractor against the StandInBackend rule's server, whose base URL the resource
 * manager supplies. The tests check which source answers a single word, a two-word phrase and an
 * unknown word.
 */
package com.calnovo.sdk.wiki

import com.calnovo.sdk.wiki.domain.WikiInteractor
import com.calnovo.sdk.wiki.domain.WikiResourceManager
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import server.StandInBackend

class WikiLookupTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * lazy builds the interactor on first use inside a test, after the rule has run its setup.
     */
    private val wiki by lazy { WikiInteractor(WikiResourceManager { backend.server.baseUrl }) }

    @Test
    fun aWordIsDefinedFromTheDictionaryInEnglishWhenTheArticlesLanguageHasNoEntry() = runBlocking {
        // French is requested, yet the answer is expected from the dictionary source in English.
        val word = wiki.getDefinition(listOf("Magazine"), Locale.FRENCH)

        assertEquals(WikiInteractor.SourceType.WIKTIONARY, word.source)
        assertTrue(word.definition!!.contains("periodical publication"))
    }

    @Test
    fun twoWordsAreLookedUpAsAPhraseAndAnUnknownWordHasNoDefinition() = runBlocking {
        assertEquals(WikiInteractor.SourceType.WIKIPEDIA, wiki.getDefinition(listOf("climate", "change"), Locale.ENGLISH).source)
        // An unknown word still returns a result, but with a null definition.
        assertNull(wiki.getDefinition(listOf("zzyzx"), Locale.ENGLISH).definition)
    }
}
