/*
 * Shows a sign-in screen that hosts a WebView for the given URL, inside a Scaffold with a close
 * toolbar and a snackbar host. The WebView is built once, starts loading the URL, and is then
 * handed to the view model through attachWebView. Login success comes from the view model as a
 * stream of events, and each event is passed on to onLoginSuccess.
 */
package com.calnovo.auth.fh.presentation

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.util.WindowSize
import kotlinx.coroutines.flow.collectLatest
import app.resources.StringResources

@Composable
internal fun FhLoginScreen(
    vm: FhLoginViewModel,
    onClose: () -> Unit,
    windowSize: WindowSize,
    url: String,
    onLoginSuccess: () -> Unit,
) {
    // The Unit key starts collection once per entry into composition, and recomposition does not
    // restart it; collectLatest cancels a handler still running when a newer event arrives.
    LaunchedEffect(Unit) {
        vm.loginSuccessEvents.collectLatest { onLoginSuccess() }
    }

    // Passing the view model's snackbar state lets messages the view model posts appear in this
    // scaffold's snackbar host.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
        topBar = {
            ToolbarWithClose(title = StringResources.authentication_sign_in_tab, onClose = { onClose() })
        },
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding)
        ) {
            WebViewComponent(url = url, vm = vm)
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewComponent(url: String, vm: FhLoginViewModel) {
    // The factory runs once to create the WebView, while the update block runs again on later
    // recompositions and calls loadUrl each time.
    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // Enable JavaScript and other settings as needed
                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE


                // Set a WebViewClient to prevent redirecting to the default browser
                webViewClient = WebViewClient()

                // Load a URL into the WebView
                loadUrl(url)
                // The view model gets the WebView only after loading has begun, together with the
                // same URL that was loaded.
                vm.attachWebView(this, url)
            }
        },
        update = { webView ->
            // Reload the URL when it changes
            webView.loadUrl(url)
        }
    )
}
