package com.calnovo.app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/**
 * Follows the program from screen to screen as a user sees it: each screen is printed (the texts
 * it shows, from its views and its Compose semantics) and, when Robolectric's native graphics run
 * (-Drobolectric.graphicsMode=NATIVE), drawn to target/screens.
 */
object Screens {
    private var shown = 0

    /** Lets the main looper and the background work run for [millis], or until a screen starts another. */
    fun settle(millis: Long = 4000) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        // Task by task, as an endless animation keeps an idling looper busy for ever.
        while (System.currentTimeMillis() < end && shadowOf(app).peekNextStartedActivity() == null) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
    }

    /** Starts the activity of the next started intent, or null when none was started. */
    fun next(): Activity? {
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Prints what [activity] shows and returns its texts. */
    fun show(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        shown++
        println("== Screen $shown: ${activity.javaClass.simpleName}")
        texts.forEach { println("   $it") }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screens/$shown-${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (drawn to $file)")
        }
        return texts
    }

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
