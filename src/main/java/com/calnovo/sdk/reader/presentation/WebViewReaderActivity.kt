/*
 * Hosts one WebView that loads a URL taken from the launching intent, shows a progress dialog
 * while pages load, and tracks load progress as begin, loading, loaded or error. onCreate inflates
 * the layout and toolbar, configures the WebView and its clients, then restores or initialises
 * state, in that order because restoring uses both the binding and the toolbar. The WebViewClient
 * callbacks move the status and toggle the dialog. onSaveInstanceState writes url, title, status
 * and the WebView's own state into the bundle, so checkRestoringState can later either reload or
 * restore. Mailto links go to an email chooser, and the back key walks WebView history before
 * finishing.
 */
package com.calnovo.sdk.reader.presentation

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics3.AnalyticsTracker
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ActivityWebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import app.ui.util.dismissProgressDialog
import app.ui.util.makeSnackbar
import app.ui.util.showProgressDialog

@AndroidEntryPoint
open class WebViewReaderActivity : Hilt_WebViewReaderActivity() {

    /**
     * Status codes saved under EXTRA_STATUS; these four are the only values the activity assigns
     * to status.
     */
    companion object {
        private const val STATUS_BEGIN = 0
        private const val STATUS_LOADING = 1
        private const val STATUS_LOADED = 2
        private const val STATUS_ERROR = 3

        const val EXTRA_URL = "URL"
        const val EXTRA_TITLE = "TITLE"
        private const val EXTRA_STATUS = "STATUS"
        private const val EXTRA_SCREEN_TRACK_NAME = "SCREEN_TRACK_NAME"

        private const val MAILTO = "mailto:"

        /**
         * Read side of the bundle keys: a missing string comes back empty and a missing status
         * comes back as 0, which equals STATUS_BEGIN and so triggers a fresh load.
         */
        fun Bundle.getUrl(): String = getString(EXTRA_URL, "")
        fun Bundle.getTitle(): String = getString(EXTRA_TITLE, "")
        fun Bundle.getStatus(): Int = getInt(EXTRA_STATUS)
        fun Bundle.getScreenName(): String = getString(EXTRA_SCREEN_TRACK_NAME, "")

        fun Bundle.setUrl(value: String) {
            putString(EXTRA_URL, value)
        }

        fun Bundle.setTitle(value: String) {
            putString(EXTRA_TITLE, value)
        }

        fun Bundle.setStatus(status: Int) {
            putInt(EXTRA_STATUS, status)
        }

        fun Bundle.setScreenName(value: String) {
            putString(EXTRA_SCREEN_TRACK_NAME, value)
        }
    }

    protected lateinit var readerWebViewActivity: ActivityWebViewBinding

    protected var url: String = ""
    protected var title: String = ""
    /**
     * Written by the WebViewClient callbacks and saved across recreation; checkRestoringState uses
     * it to choose between reloading and restoring.
     */
    protected var status: Int = STATUS_BEGIN

    private lateinit var toolbar: CalnovoToolbar
    private var screenTrackerName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        initWebViewSettings()
        // Runs after setViews and initWebViewSettings because it loads into the configured WebView
        // and sets the toolbar title.
        checkRestoringState(savedInstanceState)
    }

    private fun getWebViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Only a load in progress becomes loaded and reveals the webview; if status is
            // STATUS_ERROR when a page finishes, visibility is left as it is, but the dialog is
            // still dismissed.
            if (status == STATUS_LOADING) {
                status = STATUS_LOADED
                readerWebViewActivity.webview.visibility = View.VISIBLE
            }
            hideLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            status = STATUS_LOADING
            showLoading()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images or scripts are ignored; only a failed main
            // document sets the error status and shows the retry snackbar, whose action reloads
            // the activity's url property.
            if (!request.isForMainFrame) return
            status = STATUS_ERROR
            hideLoading()
            this@WebViewReaderActivity.makeSnackbar(getString(R.string.zsdk_connection_error_message), Snackbar.LENGTH_INDEFINITE)?.setAction(
                getString(R.string.zsdk_action_retry),
            ) { loadData(url) }?.show()
            // WebResourceError.description is only available from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.e("Unexpected error loading webview: ${error.description}")
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // substring drops the seven-character "mailto:" prefix, sendEmail adds it back, and
            // returning true keeps the WebView from navigating to the link itself.
            return if (request.url.toString().startsWith(MAILTO)) {
                sendEmail(request.url.toString().substring(MAILTO.length))
                true
            } else false
        }

        // String-based overload used on older API levels, with the same mailto handling.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = if (url.startsWith(MAILTO)) {
            sendEmail(url.substring(MAILTO.length))
            true
        } else false
    }

    private fun getChromeClient() = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.let {
                handleJavascriptConsoleMessage(it)
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        readerWebViewActivity.webview.let { webView ->
            webView.settings.let { webSettings ->
                webSettings.javaScriptEnabled = true
                // File URLs may be loaded, but their scripts are denied access to other file URLs
                // and to other origins; LOAD_NO_CACHE makes each load skip the HTTP cache.
                webSettings.allowFileAccess = true
                webSettings.allowFileAccessFromFileURLs = false
                webSettings.allowUniversalAccessFromFileURLs = false
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webView.webViewClient = getWebViewClient()
            webView.webChromeClient = getChromeClient()
        }
    }

    /**
     * Back moves through the WebView's history first and closes the activity only when there is no
     * earlier page.
     */
    private fun handleKeyCodeBackAction() {
        if (readerWebViewActivity.webview.canGoBack()) {
            readerWebViewActivity.webview.goBack()
        } else {
            finish()
        }
    }

    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        Timber.d("Level: ${consoleMessage.messageLevel()} - Message: ${consoleMessage.message()}")
    }

    /**
     * With a saved bundle, every field comes from it; otherwise the fields come from the intent
     * extras and status starts again at STATUS_BEGIN.
     */
    protected open fun checkRestoringState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            status = it.getStatus()
            title = it.getTitle()
            url = it.getUrl()
            screenTrackerName = it.getScreenName()
        } ?: run {
            status = STATUS_BEGIN
            url = intent.extras?.getUrl() ?: ""
            screenTrackerName = intent.extras?.getScreenName()
            intent.extras?.let {
                // Title is replaced only when the extra is present, so it otherwise keeps its
                // empty default.
                if (it.containsKey(EXTRA_TITLE)) {
                    title = intent.extras?.getTitle() ?: ""
                }
            }
        }

        // Only STATUS_LOADED restores the WebView's saved history instead of reloading; without a
        // bundle status is always STATUS_BEGIN, so that branch runs only on recreation.
        when (status) {
            STATUS_BEGIN, STATUS_LOADING -> loadData(url)
            STATUS_LOADED -> savedInstanceState?.let { readerWebViewActivity.webview.restoreState(it) }
            STATUS_ERROR -> loadData(url)
        }
        toolbar.withTitle(title)
    }

    /**
     * Only a key-down back press is consumed; other keys and actions fall through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = if (event.action == KeyEvent.ACTION_DOWN) {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                handleKeyCodeBackAction()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    } else super.onKeyDown(keyCode, event)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.setUrl(url)
        outState.setTitle(title)
        outState.setStatus(status)
        // A null screen name is not written, and on restore the missing key reads back as an empty
        // string.
        screenTrackerName?.let { outState.setScreenName(it) }
        // Writes into the same bundle that restoreState reads in checkRestoringState.
        readerWebViewActivity.webview.saveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog still open from a load that had not finished.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun loadData(url: String) {
        readerWebViewActivity.webview.loadUrl(url)
    }

    /**
     * Logs only when a screen name was supplied; the category string is fixed and the varargs are
     * not read.
     */
    open fun trackScreen(vararg params: String) {
        screenTrackerName?.let {
            AnalyticsTracker.logScreen(getString(R.string.an_more), it)
        }
    }

    private fun sendEmail(email: String) {
        val emailSenderIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
        try {
            startActivity(Intent.createChooser(emailSenderIntent, getString(R.string.zsdk_send_email_using)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "There are no email clients installed")
        }
    }

    private fun setViews() {
        readerWebViewActivity = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(readerWebViewActivity.root)

        toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)!!
        // title is still empty at this point; checkRestoringState sets the real title afterwards.
        toolbar.withActivity(this).withBackButton(true).withTitleVisible(true).withTitle(title)
    }

    private fun showLoading() = showProgressDialog()

    private fun hideLoading() = dismissProgressDialog()
}
