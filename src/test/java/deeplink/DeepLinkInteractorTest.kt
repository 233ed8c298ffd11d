package deeplink

import android.net.Uri
import com.calnovo.app.deeplink.domain.model.DeepLinkArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkArticleListArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkCampaignArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkCategoryArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkDestination
import com.calnovo.app.deeplink.domain.model.DeepLinkDestinationType
import com.calnovo.app.deeplink.domain.model.DeepLinkEmailArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkExploreArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkFreeTrialDisclaimerArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkIssueListArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkIssueProfileArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkOpenIdArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkReaderArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkSearchArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkSubscriptionArguments
import config.AppConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class DeepLinkInteractorTest {

    /**
     * Answers only isUserLogged. Because a proxy routes every call through this handler, any other
     * call, even toString or equals, throws AssertionError.
     */
    private fun session(logged: Boolean) = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, method, _ ->
        if (method.name == "isUserLogged") logged else throw AssertionError("unexpected call ${method.name}")
    } as UserSession

    /**
     * getAuthOptions returns the given strings as a list; for example, config("news", "fh_signin")
     * gives [news, fh_signin].
     */
    private fun config(vararg categories: String) = Proxy.newProxyInstance(
        AppConfig::class.java.classLoader, arrayOf(AppConfig::class.java)
    ) { _, method, _ ->
        if (method.name == "getAuthOptions") categories.toList() else throw AssertionError("unexpected call ${method.name}")
    } as AppConfig

    /**
     * Builds a fresh interactor for each link, so no state carries over between links. By default
     * the user is signed out and getAuthOptions returns an empty list.
     */
    private fun open(link: String, logged: Boolean = false, vararg categories: String) =
        DeepLinkInteractor(session(logged), config(*categories)).openScreenWith(Uri.parse(link))

    private fun destination(type: DeepLinkDestinationType, arguments: DeepLinkArguments? = null) =
        DeepLinkDestination(type, arguments)

    @Test
    fun eachLinkFormReachesItsDestination() {
        val base = "calnovo://calnovo.com"
        // Links without a sourceScreen parameter expect this constant as their source, while
        // sourceScreen=Banner is passed through unchanged.
        val deeplink = DeepLinkInteractor.SOURCE_SCREEN_DEEPLINK
        // The expected values spell out the parsing rules. Numeric parameters become Int or Long,
        // as when userId=81 becomes 81L and productId=5001 becomes 5001L. issueId stays the String
        // "345" in the issue profile but becomes the Int 345 in article and reader arguments. %20
        // and %40 are decoded. A readerarticle link without a publicationId gets 0, and other
        // absent optional parameters become null.
        val expected = mapOf(
            base to destination(DeepLinkDestinationType.HOME),
            "$base/home" to destination(DeepLinkDestinationType.HOME),
            "$base/issue?publicationId=12&issueId=345" to destination(
                DeepLinkDestinationType.ISSUE_PROFILE, DeepLinkIssueProfileArguments(12, "345", deeplink),
            ),
            "$base/issue?publicationId=12&sourceScreen=Banner" to destination(
                DeepLinkDestinationType.ISSUE_PROFILE, DeepLinkIssueProfileArguments(12, null, "Banner"),
            ),
            "$base/issuelist?listId=L7&title=Best%20of&listType=curated&sortBy=date&userId=81" to destination(
                DeepLinkDestinationType.ISSUE_LIST, DeepLinkIssueListArguments("L7", "Best of", "curated", "date", 81L),
            ),
            "$base/category?categoryId=4&categoryName=News" to destination(
                DeepLinkDestinationType.CATEGORY, DeepLinkCategoryArguments(4, "News"),
            ),
            "$base/campaign?listId=C1&title=Summer&campaignCode=SUM24" to destination(
                DeepLinkDestinationType.CAMPAIGN_ISSUE_LIST, DeepLinkCampaignArguments("C1", "Summer", "SUM24"),
            ),
            "$base/library" to destination(DeepLinkDestinationType.LIBRARY),
            "$base/preferences" to destination(DeepLinkDestinationType.PREFERENCES),
            "$base/latestnews" to destination(DeepLinkDestinationType.LATEST_NEWS),
            "$base/notifications" to destination(DeepLinkDestinationType.REQUEST_POST_NOTIFICATIONS),
            "$base/explore?tab=free" to destination(
                DeepLinkDestinationType.EXPLORE, DeepLinkExploreArguments("free", null, null),
            ),
            "$base/article?issueId=345&articleId=9" to destination(
                DeepLinkDestinationType.EXPLORE_ARTICLE, DeepLinkExploreArguments(null, 9, 345),
            ),
            "$base/articlelist?listId=A3&title=Picks" to destination(
                DeepLinkDestinationType.ARTICLE_LIST, DeepLinkArticleListArguments("A3", "Picks"),
            ),
            "$base/reader?publicationId=12&issueId=345&pageIndex=6" to destination(
                DeepLinkDestinationType.READER_THROUGH_LIBRARY, DeepLinkReaderArguments(12, 345, 6, null, deeplink),
            ),
            "$base/readerarticle?issueId=345&articleId=9" to destination(
                DeepLinkDestinationType.ARTICLES_IN_READER, DeepLinkReaderArguments(0, 345, null, 9, deeplink),
            ),
            "$base/product?productId=5001" to destination(
                DeepLinkDestinationType.FH_PRODUCT_PAGE, DeepLinkFreeTrialDisclaimerArguments(5001L),
            ),
            "$base/subscription?publicationId=12" to destination(
                DeepLinkDestinationType.SUBSCRIPTION, DeepLinkSubscriptionArguments("12"),
            ),
            "$base/search?query=cooking" to destination(
                DeepLinkDestinationType.SEARCH, DeepLinkSearchArguments("cooking"),
            ),
            "$base/signup" to destination(DeepLinkDestinationType.SIGN_UP),
            "$base/signup?email=reader%40example.com" to destination(
                DeepLinkDestinationType.SIGN_UP_EMAIL_PREFILLED, DeepLinkEmailArguments("reader@example.com"),
            ),
            "$base/openid?code=abc&state=xyz" to destination(
                DeepLinkDestinationType.LOGIN_OPEN_ID, DeepLinkOpenIdArguments(Uri.parse("$base/openid?code=abc&state=xyz")),
            ),
            "$base/whatever" to destination(DeepLinkDestinationType.UNDEFINED),
        )

        // The link is passed as the assertion message, so a failure names the entry it came from.
        expected.forEach { (link, destination) -> assertEquals(link, destination, open(link)) }
    }

    @Test
    fun signInFormsDependOnTheUserAndTheConfiguration() {
        val base = "calnovo://calnovo.com"
        // With fh_signin among the auth options, a signed-out user reaches the FH destinations,
        // whatever its position in the list.
        assertEquals(DeepLinkDestinationType.FH_SIGN_IN, open("$base/fhsignin", false, "fh_signin").type)
        assertEquals(DeepLinkDestinationType.FH_SIGN_UP, open("$base/fhsignup", false, "news", "fh_signin").type)
        // Without the FH category the FH forms are the plain sign-up.
        assertEquals(DeepLinkDestinationType.SIGN_UP, open("$base/fhsignin", false, "news").type)
        // A signed-in user has nothing to sign up for and goes home.
        assertEquals(DeepLinkDestinationType.HOME, open("$base/fhsignup", true, "fh_signin").type)
        // The email-prefilled sign-up link also sends a signed-in user home, even with no auth
        // options.
        assertEquals(DeepLinkDestinationType.HOME, open("$base/signup?email=reader%40example.com", true).type)
    }

    @Test
    fun linksMissingWhatTheirDestinationNeedsAreUndefined() {
        val base = "calnovo://calnovo.com"
        // Each link lacks a required parameter, or gives one that is empty or not a number
        // (publicationId=twelve, productId=trial). Each must give UNDEFINED rather than a
        // destination with defaulted arguments.
        listOf(
            "$base/issue?issueId=345",
            "$base/issue?publicationId=twelve",
            "$base/category?categoryName=News",
            "$base/campaign?listId=C1",
            "$base/article?issueId=345",
            "$base/reader?issueId=345",
            "$base/readerarticle?issueId=345",
            "$base/search",
            "$base/product?productId=trial",
            "$base/subscription?publicationId=",
        ).forEach { assertEquals(it, DeepLinkDestinationType.UNDEFINED, open(it).type) }
    }
}
