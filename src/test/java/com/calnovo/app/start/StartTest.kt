package com.calnovo.app.start

import com.calnovo.app.splash.presentation.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The program from its start; each screen is printed (see [Screens]).
 * `mvn -B test -Dtest=StartTest` runs it.
 */
class StartTest : FromTheStart() {

    @Test
    fun theApplicationStartsFromTheManifestAndInjectsItsMembers() {
        assertNotNull(app.initializer)
        assertNotNull(app.displayPreferencesInteractor)
        assertNotNull(app.configurationRepository)
        assertEquals(SplashActivity::class.java.name,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
    }

    @Test
    fun aNewUserGoesFromTheSplashThroughOnboardingToTheStorefront() {
        val texts = Screens.show(openHome())
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest issues", "The Week No. 3", "Popular titles")))
    }
}
