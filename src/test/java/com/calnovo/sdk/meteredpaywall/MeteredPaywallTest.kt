/*
 * Renders a MeteredPaywallView for a given paywall state and reads the text of its free-articles
 * banner. The tests cover three cases: the limit has been reached, articles are still left in a
 * daily period, and a call-to-action text contains a percent sign. Every test renders through
 * bannerFor with the same fixed arguments, so only the paywall model varies.
 */
package com.calnovo.sdk.meteredpaywall

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import com.calnovo.sdk.R
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPeriodType
import com.calnovo.sdk.meteredpaywall.presentation.MeteredPaywallView
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeteredPaywallTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tracker is a dynamic proxy whose handler returns null for every call, so analytics calls
     * have no effect.
     */
    private val analytics = MeteredPaywallAnalytics(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null }
            as AnalyticsTracker
    )

    private fun bannerFor(paywall: MeteredPaywall): String {
        val view = MeteredPaywallView(app)
        // Every argument after the paywall is a fixed value, so differences in the banner come
        // only from the paywall.
        view.setData(paywall, 1, 2, "Explore", analytics, null, true)
        // The banner is read from the free_articles_text view after setData has filled it.
        return view.findViewById<TextView>(R.id.free_articles_text)!!.text.toString()
    }

    @Test
    fun anArticleBeyondTheFreeAllowanceShowsThePaywall() {
        // With the first flag false and zero of three articles left, the banner must open with the
        // reached-limit string resource.
        val banner = bannerFor(MeteredPaywall(false, 0, 3, MeteredPeriodType.MONTH.value, 1))
        assertTrue(banner, banner.startsWith(app.getString(R.string.readersdk_meteredpaywall_reached_limit)))
    }

    @Test
    fun anArticleWithinTheAllowanceCountsTheFreeArticlesLeft() {
        val banner = bannerFor(MeteredPaywall(true, 2, 3, MeteredPeriodType.DAY.value, 1))
        // Two of three left in a DAY period gives the "left today" wording.
        assertTrue(banner, banner.startsWith("2 of 3 free articles left today"))
    }

    @Test
    fun aCallToActionWithAPercentSignIsShownAsItIs() {
        // The call-to-action "Get 50% off" and an issue name are passed in alongside a daily
        // paywall that still has articles left.
        val banner = bannerFor(MeteredPaywall(true, 2, 3, MeteredPeriodType.DAY.value, 1, actionCtaText = "Get 50% off", issueName = "No. 3"))
        // The percent sign must reach the end of the banner character for character.
        assertTrue(banner, banner.endsWith("Get 50% off"))
    }
}
