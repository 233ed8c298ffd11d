/*
 * Runs DeepLinkViewModel with real navigators that share one NavigationDispatcher, and a
 * DeepLinkInteractor whose session and config are proxies. The session reports a signed-out user,
 * the config gives an empty list of sign-in options, and any other call fails. For each link path,
 * the queued commands run on a fresh activity and the test reads the next activity started. The
 * expected screens are home on the library tab, a search, the issue profile, the reader on home at
 * an issue and page, and the article list.
 */
package com.calnovo.app.deeplink

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import articles.ArticlesNavigator
import com.calnovo.app.article.presentation.view.ArticlesActivity
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.auth.domain.LoginListener
import com.calnovo.core.navigation.NavigationDispatcher
import config.AppConfig
import deeplink.DeepLinkInteractor
import home.HomeNavigator
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dispatcher = NavigationDispatcher()

    /**
     * Answers every call from the method name alone and ignores the arguments. toString, equals
     * and hashCode go through the same answer, so the session and config stubs would throw on
     * them.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> answer(method.name) } as T

    private val viewModel = DeepLinkViewModel(
        HomeNavigator(app, dispatcher),
        stub<LoginListener> { null },
        IssueNavigator(app, dispatcher),
        ProfileNavigator(app, dispatcher),
        ArticlesNavigator(app, dispatcher),
        IssueListNavigator(app, dispatcher),
        DeepLinkInteractor(
            stub<UserSession> { if (it == "isUserLogged") false else throw AssertionError(it) },
            stub<AppConfig> { if (it == "getAuthOptions") emptyList<String>() else throw AssertionError(it) },
        ),
    )

    /** The screen that the link opens: the navigation commands run on a resumed activity. */
    private fun open(link: String): Intent {
        viewModel.checkDeepLinkNavigation(Uri.parse("calnovo://calnovo.com/$link"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Drains the channel: once it is empty, tryReceive fails, getOrNull gives null and the
        // loop breaks.
        while (true) dispatcher.navigationCommands.tryReceive().getOrNull()?.invoke(activity) ?: break
        // Each open uses a new activity, so the second library link reads its own intent. A link
        // that started nothing gives null.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachLinkFormOpensItsScreen() {
        assertEquals(HomeActivity::class.java.name, open("library").component!!.className)
        assertEquals(com.dennis.theweek.us.R.id.menu_read, open("library").getIntExtra("SELECTED_TAB", 0))

        val search = open("search?query=cooking")
        assertEquals(Intent.ACTION_SEARCH, search.action)
        assertEquals("cooking", search.getStringExtra(SearchManager.QUERY))

        val profile = open("issue?publicationId=12&issueId=345")
        assertEquals(MagazineProfileActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.getBooleanExtra("IS_DEEPLINK", false))

        // Issue 345 and page 6 come from the link's query and must arrive as int extras.
        val reader = open("reader?publicationId=12&issueId=345&pageIndex=6")
        assertEquals(HomeActivity::class.java.name, reader.component!!.className)
        assertEquals(345, reader.getIntExtra("ISSUE_ID", 0))
        assertEquals(6, reader.getIntExtra("PAGE_INDEX", 0))

        assertEquals(ArticlesActivity::class.java.name, open("articlelist?listId=A3&title=Picks").component!!.className)
    }
}
