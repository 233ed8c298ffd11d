package com.calnovo.app.start

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.viewpager.widget.ViewPager
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.dennis.theweek.us.R
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import timber.log.Timber

/**
 * Tests that run the program from its start: the stand-in backend on loopback, on the port of the
 * app's zenith_host (a fresh one for each test), and the manifest's application as a device
 * starts it ([DeviceStartedApplication]), each test on a fresh device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceStartedApplication::class, shadows = [DeviceSearchManager::class])
abstract class FromTheStart {

    protected val app get() = RuntimeEnvironment.getApplication() as CalnovoApplication

    /** Opens the launcher activity, as the launcher does, and shows the splash. */
    protected fun launch() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        Screens.show(Screens.next()!!)
    }

    /** A new user's way in: the splash, onboarding paged to its end and its Start button; home is returned once its storefront shows, not yet shown. */
    protected fun openHome(): HomeActivity {
        launch()
        val onboarding = Screens.next() as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)!!
        pager.currentItem = pager.adapter!!.count - 1
        Screens.settle(500)
        Screens.show(onboarding)
        onboarding.findViewById<View>(R.id.btn_start)!!.performClick()
        Screens.settle()
        val home = Screens.next() as HomeActivity
        return Screens.waitFor("the storefront's lists") {
            home.takeIf { viewsOf<BaseTitledRecyclerView>(it.window.decorView).any { list -> list.recyclerView.childCount > 0 } }
        }
    }

    /** Frames come with the looper's clock, as on a device (Screens.run). */
    @Before
    fun pauseChoreographer() = ShadowChoreographer.setPaused(true)

    /**
     * Each test's app is a new process, but the test JVM keeps Compose's main-thread dispatcher,
     * whose posted run Robolectric dropped with the last test's looper; it would wait for that run
     * for ever, and no Compose screen would change. It starts as a new process has it.
     */
    @Before
    fun startComposesDispatcherAfresh() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) ReflectionHelpers.setField(dispatcher, name, false)
        for (name in listOf("toRunTrampolined", "toRunOnFrame")) ReflectionHelpers.getField<MutableCollection<*>>(dispatcher, name).clear()
    }

    /**
     * Compose's snapshot manager starts once a process: on each state change (a click's, a loaded
     * list's) its write observer sends one run to that dispatcher, which applies the change so that
     * screens recompose, and sends no other until that run has come. A change made as the last test
     * ended left its run dropped with that looper, and no later change would show on any screen.
     * It starts again with the first screen, as in a new process.
     */
    @Before
    fun startComposesSnapshotManagerAfresh() {
        val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        val snapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        val observers = ReflectionHelpers.getStaticField<List<Any>>(snapshots, "globalWriteObservers")
        ReflectionHelpers.setStaticField(snapshots, "globalWriteObservers", observers.filterNot { it.javaClass.name.startsWith(manager.name) })
        for (name in listOf("started", "sent")) ReflectionHelpers.getStaticField<AtomicBoolean>(manager, name).set(false)
    }

    /** Each test's device starts with no screens; those of the last test were never destroyed. */
    @Before
    fun forgetEarlierScreens() = Screens.forget()

    /** The application plants its log trees in the test JVM, which the next tests share. */
    @After
    fun uprootLogTrees() = Timber.uprootAll()

    /** The stand-in backend, fresh for each test, as its device is. */
    protected lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(File("stubs/server/seed.json"), 8080).start()
    }

    @After
    fun stopBackend() = backend.stop()

    companion object {
        @BeforeClass @JvmStatic
        fun setCrashHandler() {
            // A device's runtime has a crash handler; Crashlytics hands crashes on to it, and
            // without one it exits the test JVM. This one prints them, as the JVM does. A new
            // process starts with it, not with the handler an earlier test's app left.
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                error.printStackTrace()
            }
        }
    }
}
