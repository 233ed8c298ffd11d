package com.dennis.theweek.us

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ids that code uses as numbers (res/values/public.xml) name the resources they pin. */
@RunWith(RobolectricTestRunner::class)
class PublicIdsTest {

  @Test
  fun eachPinnedIdResolvesToItsNamedResource() {
    val resources = ApplicationProvider.getApplicationContext<Context>().resources
    val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x([0-9a-f]{8})"""")
      .findAll(File("src/main/res/values/public.xml").readText()).toList()
    assertTrue(pins.isNotEmpty())
    for (pin in pins) {
      val (type, name, hex) = pin.destructured
      val id = hex.toLong(16).toInt()
      assertEquals("$type/$name", "$type/$name",
        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
      assertEquals(id, resources.getIdentifier(name, type, "com.dennis.theweek.us"))
    }
    // The literal in IssueCard.kt, and a field of app.resources3 through the R class.
    assertEquals(R.drawable.placeholder, 2131231262)
    assertEquals(R.bool.isTablet, app.resources3.BoolResources.isTablet)
  }
}
