package com.calnovo.app.search.main.domain

/**
 * Where the searches a user made are kept as recent suggestions: the authority and mode of the
 * suggestions provider that stores them, and clearing them (on sign-out).
 */
interface RecentSearchRepository {
    fun clearRecentSearchHistory()

    fun getRecentSearchAuthority(): String

    fun getRecentSearchMode(): Int
}
