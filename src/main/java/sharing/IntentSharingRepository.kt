package sharing

import android.content.Context
import android.content.Intent
import config.AppConfig
import share.ShareArticle
import share.ShareArticleData
import share.ShareArticleListener
import share.ShareContent

/**
 * Shares through the system's share sheet: the text names the issue or article and its
 * publication, with an issue's magazine page (share_redirect_magazine_url and its id), and a web
 * article also gives its address.
 */
class IntentSharingRepository(
    private val context: Context,
    private val sharingAnalytics: SharingAnalytics,
    private val configurationRepository: AppConfig,
) : SharingRepository {

    override fun share(content: ShareContent) {
        sharingAnalytics.trackShareIssue(content.publicationId, content.issueId)
        startChooser(context, joinText(content.publicationName, content.issueName, configurationRepository.getShareMagazineUrl() + content.issueId))
    }

    override fun getArticleReaderSharingListener(): ShareArticleListener = ArticleSharing(trackShares = true)

    override fun getDefaultArticleReaderSharingListener(): ShareArticleListener = ArticleSharing(trackShares = false)

    private inner class ArticleSharing(private val trackShares: Boolean) : ShareArticleListener {

        override fun share(context: Context, shareArticle: ShareArticle) {
            startChooser(context, joinText(shareArticle.title, shareArticle.authorName, shareArticle.url))
        }

        override fun onShareArticle(context: Context, data: ShareArticleData) {
            if (trackShares) sharingAnalytics.trackShareArticle(data.publicationId, data.issueId, data.articleId)
            startChooser(context, joinText(data.title, data.publicationName, data.issueName))
        }
    }

    private fun joinText(vararg parts: String?): String =
        parts.filterNot { it.isNullOrBlank() }.joinToString("\n")

    private fun startChooser(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        // The application context has no task of its own.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
