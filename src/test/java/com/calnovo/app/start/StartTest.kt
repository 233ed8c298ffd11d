package com.calnovo.app.start

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.dennis.theweek.us.R
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendServer
import timber.log.Timber

/**
 * The program from its start: the stand-in backend on loopback, on the port of the app's
 * zenith_host, then the manifest's application and its launcher activity. Each screen is printed
 * (see [Screens]); `mvn -B test -Dtest=StartTest` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceStartedApplication::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication

    @Test
    fun theApplicationStartsFromTheManifestAndInjectsItsMembers() {
        assertNotNull(app.initializer)
        assertNotNull(app.displayPreferencesInteractor)
        assertNotNull(app.configurationRepository)
    }

    @Test
    fun aNewUserGoesFromTheSplashThroughOnboardingToTheStorefront() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val splash = Screens.next()!!
        Screens.show(splash)

        val onboarding = Screens.next() as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)!!
        pager.currentItem = pager.adapter!!.count - 1
        Screens.settle(500)
        assertTrue(Screens.show(onboarding).contains("Start"))
        onboarding.findViewById<View>(R.id.btn_start)!!.performClick()
        Screens.settle()

        val home = Screens.next() as HomeActivity
        Screens.settle()
        val texts = Screens.show(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest issues", "The Week No. 3", "Popular titles")))
    }

    /** The application plants its log trees in the test JVM, which the next tests share. */
    @After
    fun uprootLogTrees() = Timber.uprootAll()

    companion object {
        private lateinit var backend: BackendServer
        private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer(File("stubs/server/seed.json"), 8080).start()
        }

        /** Crashlytics, started by the application, exits the JVM on a crash, as a device ends the app. */
        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }
}
