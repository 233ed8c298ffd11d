package sharing

import share.ShareArticleListener
import share.ShareContent

/** Shares issues from the app, and gives the reader its ways of sharing articles. */
interface SharingRepository {

    fun share(content: ShareContent)

    /** The reader's sharing, reported to analytics. */
    fun getArticleReaderSharingListener(): ShareArticleListener

    /** The reader's plain sharing, without analytics. */
    fun getDefaultArticleReaderSharingListener(): ShareArticleListener
}
