/*
 * Drives NavigationTracker with an AnalyticsTracker made as a dynamic proxy. The proxy records
 * each trackClick or trackAction call as its first two arguments joined by a space, and fails the
 * test on any other call. The test then compares the recorded events, in call order, for an app
 * start and four tab clicks.
 */
package app.tracking

import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dennis.theweek.us.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTrackerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<String>()

    private val analytics = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, method, args ->
        when (method.name) {
            "trackClick", "trackAction" -> events += "${args[0]} ${args[1]}"
            else -> throw AssertionError("unexpected call ${method.name}")
        }
        // Every recorded call returns null, which only suits methods that return nothing.
        null
    } as AnalyticsTracker

    @Test
    fun tabClicksAndTheAppStartAreReported() {
        val tracker = NavigationTracker(context, analytics)
        // This explore click passes the tab's own title, read from resources, unlike the later
        // click with another title.
        val explore = context.getString(com.calnovo.sdk.R.string.tab_title_explore)

        tracker.trackAppStart(isDark = true)
        tracker.trackTabClick(R.id.menu_read, "Library")
        tracker.trackTabClick(R.id.menu_explore, explore)
        // The same tab shows the latest news under another title.
        tracker.trackTabClick(R.id.menu_explore, "Latest news")
        // An item that is no tab is not reported.
        tracker.trackTabClick(0, "Other")

        // Five calls give four events: the item with id 0 produced none, and isDark true became
        // DisplayTheme=Dark.
        assertEquals(
            listOf(
                "EventAppStart {DisplayTheme=Dark}",
                "ClickReadIcon {}",
                "ClickExploreIcon {}",
                "ClickLatestNewsIcon {}",
            ),
            events,
        )
    }
}
