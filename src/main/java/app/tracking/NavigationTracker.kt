/*
 * Reports app start and bottom-navigation clicks to the injected AnalyticsTracker. trackAppStart
 * sends one action whose DisplayTheme parameter is Dark or Light. trackTabClick turns a menu item
 * id into a click event name through getTabClickEventTitle and sends nothing for ids it does not
 * know. The Application is used only to load the explore tab title, which is needed to tell the
 * two uses of the explore item apart.
 */
package app.tracking

import analytics.AnalyticsTracker
import android.app.Application
import com.dennis.theweek.us.R
import javax.inject.Inject

class NavigationTracker @Inject constructor(
    private val application: Application,
    private val analytics: AnalyticsTracker,
) {

    fun trackAppStart(isDark: Boolean) {
        analytics.trackAction(
            EventAppStart,
            mapOf(
                ParamDisplayTheme to (if (isDark) ValueDisplayDark else ValueDisplayLight),
            ),
        )
    }

    /**
     * itemTitle matters only for the explore id; an unknown id yields null, and the click is then
     * dropped without an event.
     */
    fun trackTabClick(itemId: Int, itemTitle: String) {
        val clickEventName = getTabClickEventTitle(itemId, itemTitle)
        if (clickEventName != null) {
            analytics.trackClick(clickEventName)
        }
    }

    private fun getTabClickEventTitle(itemId: Int, itemTitle: String): String? {
        return when (itemId) {
            R.id.menu_read -> ClickReadIcon
            R.id.menu_shop -> ClickShopIcon
            R.id.menu_account -> ClickMoreIcon
            R.id.menu_explore -> {
                // The explore menu item shows either the explore or the latest news tab
                val searchString = application.getString(com.calnovo.sdk.R.string.tab_title_explore)
                // The comparison is exact and case-sensitive against the localized explore title;
                // any other title, such as the latest news label, is reported as
                // ClickLatestNewsIcon.
                if (itemTitle == searchString) ClickExploreIcon else ClickLatestNewsIcon
            }
            R.id.menu_search -> ClickSearchIcon
            else -> null
        }
    }

    companion object {
        // Navigation bar events
        const val ClickReadIcon = "ClickReadIcon"
        const val ClickShopIcon = "ClickShopIcon"
        const val ClickMoreIcon = "ClickMoreIcon"
        const val ClickExploreIcon = "ClickExploreIcon"
        const val ClickLatestNewsIcon = "ClickLatestNewsIcon"
        const val ClickSearchIcon = "ClickSearchIcon"

        // App start event
        const val EventAppStart = "EventAppStart"

        // Params and values
        const val ParamDisplayTheme = "DisplayTheme"
        const val ValueDisplayLight = "Light"
        const val ValueDisplayDark = "Dark"
    }
}
