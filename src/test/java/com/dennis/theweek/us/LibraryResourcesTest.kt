package com.dennis.theweek.us

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The libraries' R classes hold the app table's ids, so their views build under the app theme. */
@RunWith(RobolectricTestRunner::class)
class LibraryResourcesTest {

  @Test
  fun materialViewsBuildUnderTheAppTheme() {
    val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_Calnovo)

    assertEquals(R.attr.colorPrimary, com.google.android.material.R.attr.colorPrimary)
    assertEquals(R.styleable.TextInputLayout_hintEnabled, com.google.android.material.R.styleable.TextInputLayout_hintEnabled)
    assertTrue(TextInputLayout(context).isHintEnabled)
    assertNotNull(MaterialCardView(context).cardBackgroundColor)
  }

  @Test
  fun frameworkAttributesNewerThanAaptsAreInTheStyleables() {
    // aapt compiles against API 29, which lacks android:lStar (API 31); the build puts it back
    // with its run-time id so that ColorStateListInflaterCompat reads it.
    val item = androidx.core.R.styleable.ColorStateListItem
    assertEquals(android.R.attr.lStar, item[androidx.core.R.styleable.ColorStateListItem_android_lStar])
    assertEquals(android.R.attr.color, item[androidx.core.R.styleable.ColorStateListItem_android_color])
    assertEquals(R.attr.alpha, item[androidx.core.R.styleable.ColorStateListItem_alpha])
  }
}
