/*
 * Runs a WebView login. When a page from the login URL's origin finishes loading, the view model
 * gives that page device data and a way to reply. The reply is parsed into an auth response and
 * passed to the interactor's login. On API 23 and up a web message channel carries both
 * directions. Older devices post the data by script and read the reply from console log messages.
 * A successful login emits an event on loginSuccessEvents, and a failure shows a snackbar.
 */
package com.calnovo.auth.fh.presentation

import android.app.Application
import android.net.Uri
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.fh.domain.FhLoginInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.services.model.response.ExternalAuthResponseDto
import androidx.compose.material.SnackbarHostState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import parser.fromConsoleMessage
import parser.fromWebMessageData
import app.resources.StringResources
import timber.log.Timber

class FhLoginViewModel @Inject constructor(
    override val application: Application,
    private val fhLoginInteractor: FhLoginInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {
    override val snackbarState: SnackbarHostState = SnackbarHostState()

    /**
     * This flow has no replay, so a success emitted while nothing collects loginSuccessEvents is
     * lost.
     */
    private val loginSuccessFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val loginSuccessEvents: Flow<Unit>
        get() = loginSuccessFlow

    /**
     * This client is installed only on the pre-channel path. Every console message passes through
     * parseConsoleMessage, and the default return value is kept.
     */
    private fun createChromeClient() = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.let { parseConsoleMessage(it) }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private fun parseConsoleMessage(consoleMessage: ConsoleMessage) {
        Timber.d("Level: ${consoleMessage.messageLevel()} - Message: ${consoleMessage.message()}")
        // Only LOG-level messages are treated as possible replies. Other levels are just logged.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
            val response = fromConsoleMessage(consoleMessage)
            if (response != null) {
                login(response)
            } else {
                Timber.w("Can't parse console log message: ${consoleMessage.message()}")
            }
        }
    }

    private fun setupWebMessaging(webView: WebView, loginOrigin: String) {
        val deviceData = fhLoginInteractor.buildDeviceData()
        // WebMessageChannel and postWebMessage need API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val webchannel = webView.createWebMessageChannel()
            // The app keeps port1, which sends the device data and listens for the reply, and
            // hands port2 to the page.
            val port1 = webchannel[0]
            val port2 = webchannel[1]
            port1?.postMessage(WebMessage(deviceData))

            port1.setWebMessageCallback(object : WebMessagePort.WebMessageCallback() {
                override fun onMessage(webPort: WebMessagePort, webMessage: WebMessage) {
                    onWebMessage(webMessage)
                }
            })
            // The target origin limits delivery, so port2 reaches only a page whose origin equals
            // loginOrigin.
            webView.postWebMessage(WebMessage("", arrayOf(port2)), Uri.parse(loginOrigin))
        } else {
            // Without message channels the data is posted by script and the reply read from the console
            val script = "window.postMessage(JSON.stringify($deviceData))"
            webView.webChromeClient = createChromeClient()
            webView.evaluateJavascript("javascript:$script", null)
        }
    }

    /**
     * Both the channel callback and external callers parse and log in through this step.
     * Unparseable data is logged and dropped.
     */
    fun onWebMessage(webMessage: WebMessage) {
        val response = fromWebMessageData(webMessage.data)
        if (response != null) {
            login(response)
        } else {
            Timber.w("Can't parse console web message: $webMessage")
        }
    }

    fun login(externalAuthResponse: ExternalAuthResponseDto) {
        runTask(
            task = { fhLoginInteractor.login(externalAuthResponse) },
            onSuccess = { viewModelScope.launch { loginSuccessFlow.emit(Unit) } },
            onError = { showSnackbar(application.getString(StringResources.unexpected_error)) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /** Only a page of the login address's origin gets the device data and the port it answers on. */
    fun attachWebView(webView: WebView, loginUrl: String) {
        val loginOrigin = originOf(loginUrl)
        // This replaces any WebViewClient already on the view. Setup runs after every finished
        // load of a matching page, so a reload builds a new channel and sends the data again.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (originOf(url) == loginOrigin) setupWebMessaging(view, loginOrigin)
            }
        }
    }

    private fun originOf(url: String) = Uri.parse(url).let { "${it.scheme}://${it.encodedAuthority}" }
}
