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
        val saved = Bundle().apply {
            putParcelable("banner", DestinationBanner().apply { id = 7; targetKey = "/issuelist/7"; title = "Spring reads" })
        }
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = DestinationBanner::class.java.classLoader }
            .getParcelable<DestinationBanner>("banner")!!

        assertEquals("compact_list", restored.getDestScreen())
        assertEquals(listOf(7L, "Spring reads"), listOf(restored.id, restored.title))
    }
}
