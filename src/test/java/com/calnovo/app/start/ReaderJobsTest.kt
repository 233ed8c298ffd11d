package com.calnovo.app.start

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment
import com.google.android.material.slider.Slider
import com.dennis.theweek.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.URI

/** The reader SDK's jobs, each from the launcher (see [Screens]). */
class ReaderJobsTest : FromTheStart() {

    /** Explore's first article (the latest news) is the free The Week story 1.1 here. */
    private fun openExploreArticle(): Activity {
        backend.state.seed.getAsJsonObject("latest_news").getAsJsonArray("world").set(0, com.google.gson.JsonPrimitive(50001))
        return exploreArticle(openHome())
    }

    /** The page that [activity]'s shown reader web view loaded. */
    private fun shownPage(activity: Activity): String =
        File(URI(firstShown(activity.window.decorView, ReaderWebView::class.java)!!.url!!)).readText()

    @Test
    fun aGuestReadsAPaidArticleFromExploreWithinTheMeteredPaywall() {
        backend.state.story(50001).first.remove("free")
        // One free article this period; Explore's next article is a paid one too.
        backend.state.project.getAsJsonObject("metered_paywall").addProperty("max_free_articles", 1)
        backend.state.story(50002).first.addProperty("content", "<h1>Quiet harbours</h1><p>The opening lines.</p><p>The rest.</p>")
        backend.state.seed.getAsJsonObject("latest_news").getAsJsonArray("world").set(1, com.google.gson.JsonPrimitive(50002))
        val reader = openExploreArticle() as ArticleReaderActivity
        val texts = Screens.show(reader)
        assertTrue(texts.toString(), "The Week No. 1" in texts)
        assertTrue(texts.toString(), texts.any { "free articles" in it })
        assertTrue(shownPage(reader).contains("<h1>The Week story 1.1</h1><p>Body of the story.</p>"))
        // The free articles have run out: the next article's opening shows under its shadow, with the unlock view.
        reader.findViewById<ViewPager>(R.id.viewpager_html_reader)!!.currentItem = 1
        Screens.waitFor("the unlock view") { reader.findViewById<View>(R.id.unlock_full_access_button)!!.takeIf { it.isShown } }
        Screens.settle()
        val preview = viewsOf<ReaderWebView>(reader.window.decorView).single { "50002" in it.url.orEmpty() }
        val page = File(URI(preview.url!!)).readText()
        assertTrue(page, preview.alpha == 1f && "<p>The opening lines.</p>" in page && "The rest." !in page)
        assertTrue(Screens.show(reader).contains(reader.getString(R.string.article_preview_unlock_button)))
    }

    @Test
    fun aGuestListensToAnArticle() {
        val reader = openExploreArticle()
        click(reader, "Text tools")
        val tools = (reader as FragmentActivity).supportFragmentManager.findFragmentByTag(TextToolsDialogFragment.TAG) as DialogFragment
        // One step right on the font size slider makes the text one size bigger.
        val fontSize = (reader as BaseHtmlReaderActivity).readerFontSize
        tools.requireView().findViewById<Slider>(R.id.text_size_slider)!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(ReaderFontSize.values()[fontSize.ordinal + 1], reader.readerFontSize)
        tools.requireView().findViewById<View>(R.id.v_tts_area)!!.performClick()
        Screens.settle()
        val player = Screens.next()!!
        val texts = Screens.show(player)
        assertTrue(texts.toString(), texts.containsAll(listOf("The Week story 1.1", "The Week No. 1", "1.0x")))
    }

    companion object {
        /** [home]'s Explore tab (the latest news), its first list's first article tapped: the article reader, settled. */
        fun exploreArticle(home: HomeActivity): Activity {
            home.findViewById<View>(R.id.menu_explore)!!.performClick()
            Screens.settle()
            Screens.show(home)
            val page = pages(home.supportFragmentManager).first { it.isResumed && it.requireView().isShown }
            val list = firstShown(page.requireView(), RecyclerView::class.java)!!
            list.getChildAt(0)!!.performClick()
            Screens.settle()
            return Screens.next()!!
        }

        /** The explore pages among [fragments]' fragments and theirs. */
        fun pages(fragments: FragmentManager): List<Fragment> = fragments.fragments.flatMap {
            (if (it is ArticlesPageFragment) listOf(it) else emptyList()) + pages(it.childFragmentManager)
        }

        /** The first shown view of [type] in [view]'s tree. */
        fun <T : View> firstShown(view: View, type: Class<T>): T? = when {
            !view.isShown -> null
            type.isInstance(view) -> type.cast(view)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstShown(view.getChildAt(it), type) }
            else -> null
        }
    }
}
