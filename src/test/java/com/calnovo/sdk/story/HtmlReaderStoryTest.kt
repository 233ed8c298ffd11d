/*
 * Tests how a story reaches the HTML reader. StoryViewPresenter, given the item for story 56 of
 * issue 34, either hands the view the story's local HTML file or keeps loading shown while the
 * database reports the story still downloading. The fake view records the last URL passed to
 * loadStory and the loading flag set by showLoading and hideLoading. A third test checks that a
 * mailto link opens a chooser whose mail intent carries the address.
 */
package com.calnovo.sdk.story

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment
import com.calnovo.sdk.coverimage.presentation.CoverImageViewItem
import com.calnovo.sdk.downloader.data.network.model.StoryDto
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.reader.presentation.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.story.domain.StoryViewInteractor
import com.calnovo.sdk.story.presentation.StoryViewContract
import com.calnovo.sdk.story.presentation.StoryViewFragment
import com.calnovo.sdk.story.presentation.StoryViewPresenter
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class HtmlReaderStoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val files = FileSystemRepositoryImpl(app)
    private val user = fake<UserRepository>("getReaderTheme" to { 0 }, "getReaderFontSize" to { ReaderFontSize.S6.value })
    private val story = StoryViewItem(12, 34, 56, 1, 0, 7, true, 3, null, "A story")
    private var opened: String? = null
    private var loading = false
    private val view = fake<StoryViewContract.View>(
        "setViewsViewMode" to {}, "showLoading" to { loading = true }, "hideLoading" to { loading = false },
        "loadStory" to { opened = it[0] as String }
    )

    /**
     * Each presenter gets a database fake that answers isStoryDownloading with the given flag, and
     * it has the story item set before use.
     */
    private fun presenter(downloading: Boolean) = StoryViewPresenter(
        view,
        StoryViewInteractor(fake<DatabaseRepository>("isStoryDownloading" to { downloading }), user, files),
        SdkNavigator(app),
        files,
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
        ArticleInteractor(user, fake(), fake(), files),
        user
    ).apply { setStoryViewItem(story) }

    private fun openStory(downloading: Boolean) = presenter(downloading).loadStory()

    @Test
    fun aDownloadedStoryOpensInItsPageOfTheHtmlReader() {
        // The story HTML is written first, so loadStory has a local file to hand over.
        files.createStoryHtmlFile(12, 34, StoryDto(id = 56, title = "A story", content = "<p>Story text</p>"))
        val cover = CoverImageViewItem(12, 34, 0, "", "https://cdn.example/cover.jpg")
        // The pager lists the cover before the story, so the story is page 1.
        val pages = HtmlReaderFragmentPagerAdapter(
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager,
            listOf(cover, story), "Library"
        )

        openStory(downloading = false)

        // Cover items map to CoverImageFragment and story items to StoryViewFragment.
        assertTrue(pages.getItem(0) is CoverImageFragment)
        assertTrue(pages.getItem(1) is StoryViewFragment)
        assertEquals(story, pages.getStory(1))
        assertTrue(File(opened!!.removePrefix("file://")).readText().contains("<p>Story text</p>"))
    }

    @Test
    fun aStoryStillDownloadingIsNotOpenedYet() {
        // While the story is downloading, no URL reaches the view and loading remains shown.
        openStory(downloading = true)
        assertNull(opened)
        assertTrue(loading)
    }

    @Test
    fun aMailLinkInAStoryAddressesTheMailToItsRecipient() {
        presenter(downloading = false).onHyperLinkMailToClickedEvent("mailto:editor@example.com")

        // The presenter starts a chooser, whose EXTRA_INTENT carries the mail intent.
        val chooser = Shadows.shadowOf(app).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The address after "mailto:" becomes the single EXTRA_EMAIL recipient.
        assertArrayEquals(arrayOf("editor@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
