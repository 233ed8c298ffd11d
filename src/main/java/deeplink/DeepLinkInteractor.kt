package deeplink

import android.net.Uri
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
import javax.inject.Inject
import user.session.UserSession

/**
 * Reads a deep link (calnovo://calnovo.com/<destination>?<arguments>, the form the manifest
 * declares and Branch hands over) into the destination it names. The first path segment names the
 * destination, the query holds its arguments:
 *
 * - (none) or `home`: the storefront
 * - `issue?publicationId=&issueId=&sourceScreen=`: an issue's profile
 * - `issuelist?listId=&title=&listType=&sortBy=&userId=`: a list of issues
 * - `category?categoryId=&categoryName=`: the issues of a category
 * - `campaign?listId=&title=&campaignCode=`: the issues of a campaign
 * - `library`, `preferences`, `latestnews`, `notifications` (the notification permission)
 * - `explore?tab=&articleId=&issueId=`: the explore tab
 * - `article?issueId=&articleId=`: a featured article
 * - `articlelist?listId=&title=`: a list of featured articles
 * - `reader?publicationId=&issueId=&pageIndex=&articleId=&sourceScreen=`: an issue in the reader,
 *   through the library
 * - `readerarticle?issueId=&articleId=`: an article in the reader
 * - `product?productId=`: a product's free-trial page
 * - `subscription?publicationId=`: a publication's subscription offer
 * - `search?query=`: a search
 * - `signup?email=`, `fhsignup`, `fhsignin`: signing up or in; a signed-in user goes home instead,
 *   and the FH forms need the "fh_signin" category, else they are plain sign-up
 * - `openid`: the redirect of the OpenID sign-in, with the whole link
 *
 * A link with another destination, or without an argument its destination needs, is UNDEFINED.
 */
class DeepLinkInteractor @Inject constructor(
    private val userManagerRepository: UserSession,
    private val configurationRepository: AppConfig,
) {

    fun openScreenWith(uri: Uri): DeepLinkDestination {
        val destination = uri.pathSegments.firstOrNull()?.lowercase() ?: HOME
        return when (destination) {
            HOME -> DeepLinkDestination(DeepLinkDestinationType.HOME)
            "issue" -> issueProfile(uri)
            "issuelist" -> issueList(uri)
            "category" -> category(uri)
            "campaign" -> campaign(uri)
            "library" -> DeepLinkDestination(DeepLinkDestinationType.LIBRARY)
            "preferences" -> DeepLinkDestination(DeepLinkDestinationType.PREFERENCES)
            "latestnews" -> DeepLinkDestination(DeepLinkDestinationType.LATEST_NEWS)
            "notifications" -> DeepLinkDestination(DeepLinkDestinationType.REQUEST_POST_NOTIFICATIONS)
            "explore" -> DeepLinkDestination(
                DeepLinkDestinationType.EXPLORE,
                DeepLinkExploreArguments(uri.text("tab"), uri.int("articleId"), uri.int("issueId")),
            )
            "article" -> exploreArticle(uri)
            "articlelist" -> articleList(uri)
            "reader" -> reader(uri, DeepLinkDestinationType.READER_THROUGH_LIBRARY)
            "readerarticle" -> reader(uri, DeepLinkDestinationType.ARTICLES_IN_READER)
            "product" -> uri.text("productId")?.toLongOrNull()?.let {
                DeepLinkDestination(DeepLinkDestinationType.FH_PRODUCT_PAGE, DeepLinkFreeTrialDisclaimerArguments(it))
            } ?: undefined()
            "subscription" -> uri.text("publicationId")?.let {
                DeepLinkDestination(DeepLinkDestinationType.SUBSCRIPTION, DeepLinkSubscriptionArguments(it))
            } ?: undefined()
            "search" -> uri.text("query")?.let {
                DeepLinkDestination(DeepLinkDestinationType.SEARCH, DeepLinkSearchArguments(it))
            } ?: undefined()
            "signup" -> signUp(uri)
            "fhsignup" -> fhSignIn(DeepLinkDestinationType.FH_SIGN_UP)
            "fhsignin" -> fhSignIn(DeepLinkDestinationType.FH_SIGN_IN)
            "openid" -> DeepLinkDestination(DeepLinkDestinationType.LOGIN_OPEN_ID, DeepLinkOpenIdArguments(uri))
            else -> undefined()
        }
    }

    private fun issueProfile(uri: Uri): DeepLinkDestination {
        val publicationId = uri.int("publicationId") ?: return undefined()
        return DeepLinkDestination(
            DeepLinkDestinationType.ISSUE_PROFILE,
            DeepLinkIssueProfileArguments(publicationId, uri.text("issueId"), uri.sourceScreen()),
        )
    }

    private fun issueList(uri: Uri): DeepLinkDestination {
        val listId = uri.text("listId") ?: return undefined()
        return DeepLinkDestination(
            DeepLinkDestinationType.ISSUE_LIST,
            DeepLinkIssueListArguments(
                listd = listId,
                listTitle = uri.text("title").orEmpty(),
                listType = uri.text("listType"),
                sortBy = uri.text("sortBy"),
                userId = uri.text("userId")?.toLongOrNull(),
            ),
        )
    }

    private fun category(uri: Uri): DeepLinkDestination {
        val categoryId = uri.int("categoryId") ?: return undefined()
        return DeepLinkDestination(
            DeepLinkDestinationType.CATEGORY,
            DeepLinkCategoryArguments(categoryId, uri.text("categoryName").orEmpty()),
        )
    }

    private fun campaign(uri: Uri): DeepLinkDestination {
        val listId = uri.text("listId") ?: return undefined()
        val campaignCode = uri.text("campaignCode") ?: return undefined()
        return DeepLinkDestination(
            DeepLinkDestinationType.CAMPAIGN_ISSUE_LIST,
            DeepLinkCampaignArguments(listId, uri.text("title").orEmpty(), campaignCode),
        )
    }

    private fun exploreArticle(uri: Uri): DeepLinkDestination {
        val issueId = uri.int("issueId") ?: return undefined()
        val articleId = uri.int("articleId") ?: return undefined()
        return DeepLinkDestination(
            DeepLinkDestinationType.EXPLORE_ARTICLE,
            DeepLinkExploreArguments(uri.text("tab"), articleId, issueId),
        )
    }

    private fun articleList(uri: Uri): DeepLinkDestination {
        val listId = uri.text("listId") ?: return undefined()
        return DeepLinkDestination(
            DeepLinkDestinationType.ARTICLE_LIST,
            DeepLinkArticleListArguments(listId, uri.text("title").orEmpty()),
        )
    }

    private fun reader(uri: Uri, type: DeepLinkDestinationType): DeepLinkDestination {
        val issueId = uri.int("issueId") ?: return undefined()
        // The article reader needs the article; the publication is only needed through the
        // library, where the issue's profile is the fallback.
        val articleId = uri.int("articleId")
        if (type == DeepLinkDestinationType.ARTICLES_IN_READER && articleId == null) return undefined()
        val publicationId = uri.int("publicationId")
            ?: if (type == DeepLinkDestinationType.READER_THROUGH_LIBRARY) return undefined() else 0
        return DeepLinkDestination(
            type,
            DeepLinkReaderArguments(publicationId, issueId, uri.int("pageIndex"), articleId, uri.sourceScreen()),
        )
    }

    private fun signUp(uri: Uri): DeepLinkDestination {
        if (userManagerRepository.isUserLogged()) return DeepLinkDestination(DeepLinkDestinationType.HOME)
        return uri.text("email")?.let {
            DeepLinkDestination(DeepLinkDestinationType.SIGN_UP_EMAIL_PREFILLED, DeepLinkEmailArguments(it))
        } ?: DeepLinkDestination(DeepLinkDestinationType.SIGN_UP)
    }

    private fun fhSignIn(type: DeepLinkDestinationType): DeepLinkDestination = when {
        userManagerRepository.isUserLogged() -> DeepLinkDestination(DeepLinkDestinationType.HOME)
        configurationRepository.getAuthOptions().contains(FH_SIGN_IN_CATEGORY) -> DeepLinkDestination(type)
        else -> DeepLinkDestination(DeepLinkDestinationType.SIGN_UP)
    }

    private fun undefined() = DeepLinkDestination(DeepLinkDestinationType.UNDEFINED)

    private fun Uri.text(name: String): String? = getQueryParameter(name)?.takeIf { it.isNotBlank() }

    private fun Uri.int(name: String): Int? = text(name)?.toIntOrNull()

    private fun Uri.sourceScreen(): String = text("sourceScreen") ?: SOURCE_SCREEN_DEEPLINK

    companion object {
        private const val HOME = "home"
        private const val FH_SIGN_IN_CATEGORY = "fh_signin"

        /** The source screen reported for issues opened from a deep link that names none. */
        const val SOURCE_SCREEN_DEEPLINK = "OpenIssueProfileSourceScreenDeeplink"
    }
}
