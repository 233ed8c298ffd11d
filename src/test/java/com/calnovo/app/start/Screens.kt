package com.calnovo.app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Follows the program from screen to screen as a user sees it: each screen is printed (the texts
 * it shows, from its views and its Compose semantics) and, when Robolectric's native graphics run
 * (-Drobolectric.graphicsMode=NATIVE), drawn to target/screens.
 */
object Screens {
    private var shown = 0

    /**
     * Lets the main looper and the background work run for [millis], or until a screen starts
     * another. Home asks for the notification permission; the user closes the system's dialog.
     */
    fun settle(millis: Long = 4000) = run(millis) {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        if (app.peekNextStartedActivity()?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) app.nextStartedActivity
        app.peekNextStartedActivity() != null
    }

    /** Runs the looper until [found] gives what the screen is waited for, as a user waits for it to show; fails after [millis]. */
    fun <T : Any> waitFor(what: String, millis: Long = 20000, found: () -> T?): T {
        var it: T? = null
        run(millis) { found()?.also { f -> it = f } != null }
        return checkNotNull(it) { "No $what within ${millis / 1000} s" }
    }

    /**
     * Runs the main looper's tasks one by one for [millis] of the wall clock, or until [stop], as a
     * device runs them: while the looper waits its clock goes on with the wall clock, a frame at a
     * time, so the app's timeouts on the main thread keep their length beside real network work. The start tests pause Robolectric's choreographer ([FromTheStart]), so that frames come
     * with that clock; otherwise each frame moves the clock on, and an endless animation (a shimmer,
     * a spinner) keeps an idling looper busy for ever.
     */
    fun run(millis: Long, stop: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end && !stop()) {
            if (!looper.isIdle) looper.runOneTask() else {
                Thread.sleep(FRAME.toMillis())
                ShadowSystemClock.advanceBy(FRAME)
                composeRoots.keys.filter { it.view.isAttachedToWindow && it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
                controllers.keys.filter { !it.isFinishing }.forEach { scrollOn(it.window.decorView) }
            }
        }
    }

    private val FRAME = Duration.ofMillis(16)

    /** A device's draw lets each shown view go on with its scroll (a drawer sliding open, a pager settling); Robolectric draws nothing. */
    private fun scrollOn(view: View) {
        if (!view.isShown) return
        view.computeScroll()
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollOn(view.getChildAt(i))
    }

    /**
     * The Compose roots the app creates. A device draws each frame, and the draw measures and lays
     * out a root whose content changed (a lazy list composes its items then); Robolectric draws
     * nothing, so [run] does that measure and layout at each frame.
     */
    private val composeRoots = java.util.WeakHashMap<ViewRootForTest, Unit>()

    init {
        ViewRootForTest.onViewCreatedCallback = { composeRoots[it] = Unit }
    }

    /** A new process has no screens yet: an earlier test's screens, never destroyed, are forgotten. */
    fun forget() {
        composeRoots.clear()
        controllers.clear()
    }

    /** The Compose views on screen, a popup's among them. */
    fun composeViews(): List<View> = composeRoots.keys.map { it.view }.filter { it.isAttachedToWindow }

    private val controllers = java.util.WeakHashMap<Activity, ActivityController<*>>()

    /** Goes back to [caller] as a device does: it was stopped under the other screen, gets [result] and is resumed. */
    fun returnTo(caller: Activity, result: () -> Unit) {
        val controller = controllers.getValue(caller)
        controller.pause().stop()
        result()
        controller.restart().resume()
    }

    /** Saves the state of [activity], stopped, as a device does when the user leaves the app. */
    fun saveState(activity: Activity) {
        controllers.getValue(activity).saveInstanceState(android.os.Bundle())
    }

    /** Starts the activity of the next started intent, or null when none was started. */
    fun next(): Activity? {
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        return controller.get().also { controllers[it] = controller; settle() }
    }

    /** Hands the next started intent to [activity], a singleTop screen on top, as a device does. */
    fun newIntent(activity: Activity) {
        controllers.getValue(activity).newIntent(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity!!)
        settle()
    }

    /** Prints what [activity] shows (or [view] over it, a dialog's window) and returns its texts. */
    fun show(activity: Activity, view: View = activity.window.decorView): List<String> {
        val texts = texts(view)
        shown++
        println("== Screen $shown: ${activity.javaClass.simpleName}")
        texts.forEach { println("   $it") }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screens/$shown-${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (drawn to $file)")
        }
        return texts
    }

    /** The texts that [activity] shows, from its views and its Compose semantics. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts that [view] shows (a dialog's window, for one). */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode, texts)
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
        node.children.forEach { collect(it, texts) }
    }
}
