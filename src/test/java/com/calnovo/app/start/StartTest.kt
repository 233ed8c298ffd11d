/*
 * Drives the app from its manifest launcher through FromTheStart, which provides app, backend,
 * launch, openHome and clickIn. The tests check that the application's injected members are set,
 * that the launcher activity is the splash, and that a new user reaches the storefront. They also
 * cover the splash's retry dialog while the backend is stopped and its update dialog when the
 * backend asks for a newer version. Each test stops or edits the backend before launch() or
 * openHome(), so the splash meets that state from its first request.
 */
package com.calnovo.app.start

import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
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
        // The !! calls make the test fail when the manifest declares no launcher intent or the
        // intent has no component.
        assertEquals(SplashActivity::class.java.name,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
    }

    @Test
    fun aNewUserGoesFromTheSplashThroughOnboardingToTheStorefront() {
        val texts = Screens.show(openHome())
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest issues", "The Week No. 3", "Popular titles")))
    }

    @Test
    fun theSplashOffersRetryWhileTheBackendIsDownAndGoesOnOnceItIsBack() {
        // The backend is stopped before launch, so the splash's first request fails and the retry
        // dialog can appear.
        backend.stop()
        launch()
        val dialog = Screens.waitFor("the retry dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(Screens.texts(dialog.window!!.decorView).containsAll(listOf("Network error", "Retry")))
        // A fresh server seeded from the file is started on port 8080 and stored in backend before
        // Retry is clicked, so the retried request finds a running server.
        backend = BackendServer(File("stubs/server/seed.json"), 8080).start()
        clickIn(dialog.window!!.decorView, "Retry")
        Screens.settle()
        assertTrue(Screens.next() is OnboardingActivity)
    }

    @Test
    fun theSplashSendsAnAppBelowTheMinimumVersionToThePlayStore() {
        // Setting min_core_version to 9.0.0 is meant to put the app below the minimum, which leads
        // the splash to the update dialog.
        backend.state.project.addProperty("min_core_version", "9.0.0")
        launch()
        val dialog = Screens.waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(Screens.texts(dialog.window!!.decorView).containsAll(listOf("This version of the app is no longer supported. Please update it.", "Go to Play Store")))
        // A null next screen means nothing followed the dialog; the user is held on the splash.
        assertEquals(null, Screens.next())
    }
}
