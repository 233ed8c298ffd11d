package sharing

import share.ShareArticleListener
import share.ShareContent

/** How the app shares: an issue from its profile, and what the reader shares of an article. */
interface SharingRepository {

    fun share(content: ShareContent)

    /** The reader's sharing in the app's own colours. */
    fun getArticleReaderSharingListener(): ShareArticleListener

    /** The reader's sharing when the app sets no colour of its own. */
    fun getDefaultArticleReaderSharingListener(): ShareArticleListener
}
