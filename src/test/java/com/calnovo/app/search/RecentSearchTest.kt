/*
 * Checks recent-search suggestions end to end, through Android's SearchRecentSuggestions and the
 * RecentSearchProvider that Robolectric registers under the store's authority. A query is saved,
 * then read back through the provider's suggestion query URI using a prefix. After that,
 * clearRecentSearchHistory must leave no suggestions.
 */
package com.calnovo.app.search

import android.app.SearchManager
import android.net.Uri
import android.provider.SearchRecentSuggestions
import com.calnovo.app.search.main.data.RecentSearchProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.RecentSearchStoreImpl

/** A search is kept by the recent-search provider as a suggestion, and signing out clears them. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store = RecentSearchStoreImpl(app)

    private fun suggestionsFor(text: String): List<String> {
        // The suggestions URI under the store's authority; the typed text goes in as the selection
        // argument, and the test expects "sci" to match "science".
        val uri = Uri.parse("content://${store.getRecentSearchAuthority()}/${SearchManager.SUGGEST_URI_PATH_QUERY}")
        return app.contentResolver.query(uri, null, null, arrayOf(text), null)!!.use { cursor ->
            val column = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)
            // Reads the query column row by row until moveToNext returns false; use closes the
            // cursor afterwards.
            generateSequence { if (cursor.moveToNext()) cursor.getString(column) else null }.toList()
        }
    }

    @Test
    fun aSearchIsKeptAsASuggestionUntilTheHistoryIsCleared() {
        Robolectric.setupContentProvider(RecentSearchProvider::class.java, store.getRecentSearchAuthority())

        // As the home screen keeps a search that the user sent.
        SearchRecentSuggestions(app, store.getRecentSearchAuthority(), store.getRecentSearchMode())
            .saveRecentQuery("science", null)
        // saveRecentQuery writes on a background thread, so the test polls for up to five seconds
        // before asserting.
        val deadline = System.currentTimeMillis() + 5_000
        while (suggestionsFor("sci").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(listOf("science"), suggestionsFor("sci"))
        assertEquals(emptyList<String>(), suggestionsFor("travel"))

        store.clearRecentSearchHistory()

        assertEquals(emptyList<String>(), suggestionsFor("sci"))
    }
}
