/*
 * Supplies the search feature with the recent-suggestions authority, read from a string resource,
 * and the queries-only database mode. It clears stored history through the platform
 * SearchRecentSuggestions helper.
 */
package search

import android.app.Application
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions
import com.dennis.theweek.us.R
import com.calnovo.app.search.main.domain.RecentSearchRepository
import javax.inject.Inject

class RecentSearchStoreImpl @Inject constructor(private val context :Application):RecentSearchRepository {

    @Suppress("DEPRECATION")
    override fun clearRecentSearchHistory() {
        val authority = context.getString(R.string.search_authority)
        // The helper must be given the same authority and mode as the suggestions provider for
        // clearHistory to reach its stored queries.
        SearchRecentSuggestions(context, authority, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES).clearHistory()
    }

    override fun getRecentSearchAuthority(): String = context.getString(R.string.search_authority)

    override fun getRecentSearchMode() = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES

}
