package com.calnovo.configuration.domain.repository

/**
 * Optional home tabs; the configuration's tab_items array lists the [key]s of those the app shows.
 */
enum class TabItem(val key: String) {
    EXPLORE("explore"),
    LATEST_NEWS("latest_news")
}
