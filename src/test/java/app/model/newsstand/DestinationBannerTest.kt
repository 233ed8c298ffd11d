/*
 * Round-trips banners through a Bundle that is written to a Parcel and read back, as a saved
 * instance state is stored. The plain banner's target key /issuelist/7 must still resolve to the
 * compact_list screen, and the campaign banner keeps its campaign code beside its id, key and
 * title.
 */
package app.model.newsstand

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A banner kept in a saved state comes back with what it points to. */
@RunWith(RobolectricTestRunner::class)
class DestinationBannerTest {

    @Test
    fun aBannerThroughASavedStateStillOpensItsScreen() {
        val restored = throughASavedState(DestinationBanner().apply { id = 7; targetKey = "/issuelist/7"; title = "Spring reads" })

        assertEquals("compact_list", restored.getDestScreen())
        assertEquals(listOf(7L, "Spring reads"), listOf(restored.id, restored.title))
    }

    @Test
    fun aCampaignBannerThroughASavedStateKeepsItsListAndCampaign() {
        val restored = throughASavedState(CampaignIssueListBanner("WELCOME").apply { id = 8; targetKey = "latest_issues"; title = "Offers" })

        assertEquals(listOf(8L, "latest_issues", "Offers", "WELCOME"), listOf(restored.id, restored.targetKey, restored.title, restored.campaignCode))
    }

    /**
     * Rewinding the parcel to 0 lets the new Bundle read from the start, and the banner's class
     * loader lets getParcelable find the banner's class. A missing banner fails the test through
     * !!.
     */
    private fun <T : BaseBanner> throughASavedState(banner: T): T {
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("banner", banner) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = banner.javaClass.classLoader }.getParcelable("banner")!!
    }
}
