/*
 * Queries Robolectric's package manager, which is built from the merged manifest. It checks which
 * activity the launcher intent, a calnovo deep link and an in-package search intent resolve to,
 * and which class is registered for the search suggestions authority. Every assertion compares
 * fully qualified class names, so moving or renaming one of these classes without updating the
 * manifest fails here.
 */
package com.dennis.theweek.us

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest routes the launcher, deep links, searches and the suggestions provider. */
@RunWith(RobolectricTestRunner::class)
class AndroidManifestTest {

  private val context = ApplicationProvider.getApplicationContext<Context>()
  private val packageManager = context.packageManager

  @Test
  fun theLauncherOpensTheSplash() {
    val launch = packageManager.getLaunchIntentForPackage(context.packageName)

    assertEquals("com.calnovo.app.splash.presentation.activity.SplashActivity", launch?.component?.className)
  }

  @Test
  fun deepLinksAndSearchesReachTheirActivities() {
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("calnovo://calnovo.com/library"))
      .addCategory(Intent.CATEGORY_BROWSABLE)
    val search = Intent(Intent.ACTION_SEARCH).setPackage(context.packageName)

    // The expected value is a one-element list rather than a single name, so a second activity
    // that also matched the link or the search would fail the test.
    assertEquals(listOf("com.calnovo.app.deeplink.presentation.DeepLinkActivity"),
      packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name })
    assertEquals(listOf("com.calnovo.app.home.presentation.view.activity.HomeActivity"),
      packageManager.queryIntentActivities(search, 0).map { it.activityInfo.name })
  }

  @Test
  fun theSuggestionsProviderHasTheAuthorityItsCodeNames() {
    val provider = packageManager.resolveContentProvider(context.getString(R.string.search_authority), 0)

    assertEquals("com.calnovo.app.search.main.data.RecentSearchProvider", provider?.name)
  }
}
