/*
 * Content provider that keeps the user's recent search queries for suggestion lists.
 */
package com.calnovo.app.search.main.data

import android.content.SearchRecentSuggestionsProvider
import com.dennis.theweek.us.R

class RecentSearchProvider : SearchRecentSuggestionsProvider() {

    override fun onCreate(): Boolean {
        // setupSuggestions must come before super.onCreate, which rejects a provider that is not
        // configured.
        setupSuggestions(context?.applicationContext?.getString(R.string.search_authority), DATABASE_MODE_QUERIES)
        return super.onCreate()
    }
}
