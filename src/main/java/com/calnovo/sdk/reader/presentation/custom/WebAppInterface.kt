/*
 * Exposes methods that page JavaScript in a WebView can call by name. Each forwards its arguments
 * unchanged to the InternalWebInterface listener. Android runs these calls on a WebView background
 * thread, not on the main thread.
 */
package com.calnovo.sdk.reader.presentation.custom

import android.content.Context
import android.webkit.JavascriptInterface

import com.calnovo.sdk.reader.presentation.InternalWebInterface

class WebAppInterface(
    var context: Context,
    val listener: InternalWebInterface
) {
    @JavascriptInterface
    fun defineText(text: String) {
        listener.onDefinitionRequested(text)
    }

    @JavascriptInterface
    fun searchText(text: String) {
        listener.onSearchRequested(text)
    }

    @JavascriptInterface
    fun copyText(text: String) {
        listener.onTextCopied(text)
    }

    @JavascriptInterface
    fun shareText(text: String) {
        listener.onShareRequested(text)
    }

    @JavascriptInterface
    fun translateText(text: String) {
        listener.onTranslationRequested(text)
    }

    @JavascriptInterface
    fun getHtmlContents(contents: String) {
        listener.onHtmlContentsLoaded(contents)
    }

    @JavascriptInterface
    fun getSelectionPosition(clientY: Float, top: Float, left: Float, right: Float) {
        listener.onSelectionPositionUpdated(clientY, top, left, right)
    }
}
