/*
 * Forwards the newsstand selector's screen view and click to the injected tracker under the fixed
 * keys below.
 */
package analytics

import javax.inject.Inject

/**
 * The newsstand selector's events: its screen, and the newsstand the user changed to.
 */
class Analytics @Inject constructor(private val analytics: AnalyticsTracker) {

    fun trackNewsstandSelectorScreen() = analytics.trackScreen(ScreenGroupMore, ScreenNewsstandSelector)

    /**
     * The id goes as a string value, so newsstand 12 is sent as NewsstandId to "12".
     */
    fun trackNewsstandSelectorClick(newsstandId: Int) =
        analytics.trackClick(ClickNewsstand, mapOf(ParamNewsstandId to newsstandId.toString()))

    companion object {
        const val ScreenGroupMore = "More"
        const val ScreenNewsstandSelector = "ScreenNewsstandSelector"
        const val ClickNewsstand = "ClickNewsstand"
        const val ParamNewsstandId = "NewsstandId"
    }
}
