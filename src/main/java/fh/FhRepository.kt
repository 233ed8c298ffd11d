package fh

import android.webkit.CookieManager
import com.calnovo.auth.domain.AuthRepository
import com.calnovo.auth.domain.ReaderClauseRenderer
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer

/**
 * Sign-in through the fulfillment house's web page.
 */
class FhRepository(private val fhWelcomeRenderer: FhWelcomeRenderer) : AuthRepository {

    override fun optionRenderer(): ReaderClauseRenderer = fhWelcomeRenderer

    override fun clauseRenderer(): ReaderClauseRenderer? = null

    /**
     * The web page keeps its session in the WebView's cookies; without them the next sign-in starts
     * anew.
     */
    override fun clear() {
        CookieManager.getInstance().run {
            removeAllCookies(null)
            flush()
        }
    }
}
