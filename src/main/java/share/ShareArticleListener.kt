package share

import android.content.Context

/**
 * The host's way of sharing what the reader shows: a web article, or an article of an issue.
 */
interface ShareArticleListener {

    fun share(context: Context, shareArticle: ShareArticle)

    fun onShareArticle(context: Context, data: ShareArticleData)
}
