/*
 * Displays one URL in a web view under a toolbar, with the title, URL and analytics screen name
 * read from extras that getCallingIntent builds. onCreate inflates the binding and toolbar,
 * configures the web view and its client, and then reads the extras and starts loading. This order
 * matters because the binding and toolbar are lateinit and the client must be installed before the
 * first load. The client opens a progress dialog when a page starts and closes it on finish or
 * error, offers a retry snackbar on main-frame errors, and routes mailto: links to an email
 * chooser.
 */
package com.calnovo.app.base.presentation.activity

import app.analytics3.AnalyticsTracker
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.databinding.ActivityWebViewBinding
import app.ui.util.dismissProgressDialog
import app.ui.util.makeSnackbar
import app.ui.util.showProgressDialog
import com.dennis.theweek.us.R
import timber.log.Timber

open class WebViewActivity : BaseHiltActivity() {
    private var toolbarTitle: String = ""
    private var url: String = ""
    private lateinit var toolbar: CalnovoToolbar
    protected var screenTrackerName: String? = null
    protected lateinit var webViewActivity: ActivityWebViewBinding

    companion object {

        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_SCREEN_TRACK_NAME = "EXTRA_SCREEN_TRACK_NAME"

        /**
         * Each getter returns an empty string when its key is absent, so the fields it feeds are
         * never null.
         */
        private fun getTitle(extras: Bundle): String = extras.getString(EXTRA_TITLE, "")
        private fun getUrl(extras: Bundle): String = extras.getString(EXTRA_URL, "")
        private fun getScreenTrackName(extras: Bundle): String =
            extras.getString(EXTRA_SCREEN_TRACK_NAME, "")

        fun getCallingIntent(context: Context, title: String, url: String, screenName: String?): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.extras
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            screenName?.let { intent.putExtra(EXTRA_SCREEN_TRACK_NAME, it) }
            return intent
        }
    }

    /**
     * Each finished page makes the web view visible and closes the progress dialog that
     * onPageStarted opened.
     */
    private fun getWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            webViewActivity.webview.visibility = View.VISIBLE
            dismissProgressDialog()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressDialog()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            dismissProgressDialog()

            // Only a failure of the top-level page shows the snackbar; errors on sub-resources
            // only close the dialog. Retry reloads the activity's url field, which holds the URL
            // from the intent rather than the URL of the failed request.
            if (request.isForMainFrame) {
                val snackbar = makeSnackbar(getString(R.string.zsdk_connection_error_message), Snackbar.LENGTH_INDEFINITE)
                snackbar?.setAction(getString(R.string.zsdk_action_retry)) { loadData(url) }
                snackbar?.show()

                // WebResourceError.description exists only from API 23, so older devices log
                // nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Timber.w("Unexpected error loading webview: ${error.description}")
                }
            }
        }

        // mailto: links are handed to an email client instead of being loaded
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return if (request.url.toString().startsWith("mailto:")) {
                sendEmail(request.url.toString().substring(7))
                true
            } else {
                false
            }
        }

        // Variant for older API levels that receives the URL as a string, with the same mailto:
        // handling.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.startsWith("mailto:")) {
                sendEmail(url.substring(7))
                true
            } else {
                false
            }
        }
    }

    /**
     * Runs on every onResume. After initViews the name is an empty string, not null, when the
     * extra is absent, so the log call is still made.
     */
    open fun trackScreen(vararg params: String) {
        screenTrackerName?.let {
            val channel = getString(R.string.an_more)
            AnalyticsTracker.logScreen(
                    channel,
                    it
            )
        }

    }

    private fun handleKeyCodeBackAction() {
        if (webViewActivity.webview.canGoBack()) {
            webViewActivity.webview.goBack()
        } else {
            finish()
        }
    }

    private fun initViews() {
        // Extras are read only after the views exist. The title is applied again here because
        // setViews ran while toolbarTitle was still empty.
        url = intent.extras?.let { Companion.getUrl(it) }.orEmpty()
        screenTrackerName = intent.extras?.let { Companion.getScreenTrackName(it) }.orEmpty()
        toolbarTitle = intent.extras?.let { Companion.getTitle(it) }.orEmpty()
        loadData(url)
        toolbar.withTitle(toolbarTitle)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        val webView = webViewActivity
        webView.webview.settings.javaScriptEnabled = true
        // File URLs may load, but their scripts get no access to other file URLs or other origins.
        // The cache is bypassed, so each load fetches fresh content.
        webView.webview.settings.allowFileAccess = true
        webView.webview.settings.allowFileAccessFromFileURLs = false
        webView.webview.settings.allowUniversalAccessFromFileURLs = false
        webView.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webview.webViewClient = this.getWebViewClient()
    }

    private fun loadData(url: String) {
        val webView = webViewActivity
        webView.webview.loadUrl(url)
    }

    private fun sendEmail(message: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // The caller stripped the scheme, and it is added back here. ACTION_SENDTO with a mailto:
        // URI limits the chooser to email apps, and if none is installed the exception is only
        // logged.
        intent.data = Uri.parse("mailto:$message")
        try {
            startActivity(
                    Intent.createChooser(
                            intent,
                            getString(R.string.zsdk_send_email_using)
                    )
            )
        } catch (e: ActivityNotFoundException) {
            Timber.w("There are no email clients installed", e)
        }

    }

    private fun setViews() {
        webViewActivity = ActivityWebViewBinding.inflate(layoutInflater)
        val view = webViewActivity.root
        setContentView(view)
        // The toolbar is looked up by id in the inflated layout and cast. At this point
        // toolbarTitle is still empty.
        val toolbarView = findViewById<View>(R.id.toolbar) as CalnovoToolbar
        toolbar = toolbarView
        toolbar.withActivity(this).withBackButton(true).withTitleVisible(true).withTitle(toolbarTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        initWebViewSettings()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a progress dialog that is still open when the screen is destroyed mid-load.
        dismissProgressDialog()
    }

    /**
     * Writes the level and text of a web console message to the debug log.
     */
    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        Timber.d("Level: ${consoleMessage.messageLevel()} - Message: ${consoleMessage.message()}")
    }

    // Back steps through the web view history before closing the screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed on key-down, whether it goes back in history or finishes. Other
        // keys and key-up events fall through to the default handling.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleKeyCodeBackAction()
                    return true
                }
                else -> super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }

    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

}
