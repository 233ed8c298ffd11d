/*
 * Shows an article in a WebView and replaces the text-selection toolbar with a custom menu for
 * copy, definition, translate, search and share. After a page loads, the view asks the page for
 * its HTML, lets the presenter inject its script, and then notifies the host. A menu action runs
 * script that reads the selected text and sends it back through the registered "JSInterface"
 * bridge; the View contract methods then hand it to the presenter, whose results return through
 * onDefinition* and openDefinitionBS. The selection rectangle reported by the page is kept in
 * currentSelectionRect and positions the floating toolbar, and actionMode holds the open menu so
 * scrolling can refresh it.
 */
package com.calnovo.sdk.reader.presentation.custom

import app.analytics3.AnalyticsTracker
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.ReaderWebViewContract
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.wiki.domain.WikiDefinition
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.ContextUtils
import app.ui.util.toPixels
import java.util.Locale
import javax.inject.Inject

/**
 * Log tag used when a page load fails.
 */
private const val TAG = "ReaderWebView"

@AndroidEntryPoint
class ReaderWebView : Hilt_ReaderWebView, ReaderWebViewContract.View {

    /**
     * Injected by Hilt; the methods below use it without checks, so a call before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ReaderWebViewContract.Presenter

    private var readerWebViewListener: ReaderWebViewListener? = null
    /**
     * Defaults to a no-op so onPageFinished can call it whether or not the host set one.
     */
    private var pageLoadedListener: () -> Unit = {}

    /**
     * May point to a sheet that has since been detached, so reads go through
     * getDefinitionBSIfExists.
     */
    private var definitionBS: DefinitionBottomSheet? = null

    /**
     * Last selection bounds sent by the page script, converted with toPixels only when the toolbar
     * is placed; null until the first update.
     */
    private var currentSelectionRect: Rect? = null

    /**
     * Set by startActionMode and cleared in onDestroyActionMode; onScrolled uses it to refresh the
     * open menu.
     */
    private var actionMode: ActionMode? = null

    constructor(context: Context) : super(context) {
        // Lets the framework save and restore this view's state.
        isSaveEnabled = true
        initWebViewSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isSaveEnabled = true
        initWebViewSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // Kotlin runs property initializers before a secondary constructor's body, so
        // webViewClient is already built when this runs from either constructor.
        setWebViewClient(webViewClient)
        // Every script in this class calls methods on the object registered under this name.
        addJavascriptInterface(
            WebAppInterface(
                context,
                this
            ), "JSInterface"
        )
        this.settings.javaScriptEnabled = true
        // Pages may load file URLs, but scripts in those pages may not read other files or other
        // origins.
        this.settings.allowFileAccess = true
        this.settings.allowFileAccessFromFileURLs = false
        this.settings.allowUniversalAccessFromFileURLs = false
        // Skips the HTTP cache, so each load fetches the article again.
        this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    private val webViewClient = object : WebViewClient() {
        // API 24+ overload; older platforms call the String overload below, and both share
        // handleUri.
        @TargetApi(24)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUri(request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUri(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Order matters: HTML is requested first, then the presenter's script runs, and the
            // host hears about the load 150 ms later so that script has a chance to take effect.
            getHtmlContents()
            presenter.applyJavascript()
            postDelayed({ pageLoadedListener() }, 150)
        }

        override fun onReceivedError(
            webView: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(webView, request, error)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.w(TAG, "Error loading webview.\nUrl: ${webView.originalUrl}\nError: ${request.url} -> ${error.description}")
            }
            // Fires for any failed resource request, not only the main page.
            readerWebViewListener?.onLoadingError()
        }

        private fun handleUri(url: String): Boolean {
            when {
                url.startsWith("http") -> readerWebViewListener?.onHyperLinkClickedEvent(url)
                url.startsWith("mailto") -> readerWebViewListener?.onHyperLinkMailToClickedEvent(url)
                url.startsWith("calnovo-reader://imageClicked") -> readerWebViewListener?.onGalleryClicked(url)
            }

            return true
        }
    }

    private fun getHtmlContents() {
        // The result callback is null; the HTML comes back asynchronously through
        // JSInterface.getHtmlContents.
        evaluateJavascript("javascript:(function getHtmlContents() {JSInterface.getHtmlContents(document.body.outerHTML)})()", null)
    }

    /**
     * callbackMethodName is inserted into the script verbatim, so it must name a method on the
     * bridge. If neither selection API exists, undefined is passed.
     */
    private fun getSelectionAndSendToInterface(callbackMethodName: String) {
        val methodCall = "javascript:" +
            "(function getSelectionPosition() {" +
                "var selectedText;" +
                "if (window.getSelection) {" +
                    "selectedText = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                    "selectedText = window.document.getSelection().toString();" +
                "}" +
            "JSInterface.$callbackMethodName(selectedText);" +
            "})()"

        evaluateJavascript(methodCall, null)
    }

    /**
     * Reports the bounding box of the first selection range. With no selection, getRangeAt(0)
     * throws inside the page, nothing is sent back, and currentSelectionRect keeps its old value.
     */
    private fun getSelectionPosition() {
        evaluateJavascript("javascript:" +
            "(function getSelectionPosition() {" +
            "var currentSelection;" +
            "if (window.getSelection) {" +
            "currentSelection = window.getSelection();" +
            "} else if (window.document.getSelection) {" +
            "currentSelection = window.document.getSelection();" +
            "}" +
            "range = currentSelection.getRangeAt(0);" +
            "rect = range.getBoundingClientRect();" +
            "JSInterface.getSelectionPosition(rect.left, rect.top, rect.right, rect.bottom);" +
            "})()", null
        )
    }

    /**
     * The new position arrives asynchronously, so this invalidate may still use the previous
     * rectangle.
     */
    fun onScrolled() {
        getSelectionPosition()
        actionMode?.invalidate()
    }

    fun setReaderWebViewListener(listener: ReaderWebViewListener) {
        this.readerWebViewListener = listener
    }

    /**
     * These View-contract callbacks forward text from the bridge to the matching presenter action.
     */
    override fun onTranslationRequested(text: String) {
        presenter.translateText(text)
    }

    override fun onDefinitionRequested(text: String) {
        presenter.wikiText(text)
    }

    override fun onShareRequested(text: String) {
        presenter.shareText(text)
    }

    override fun onSearchRequested(text: String) {
        presenter.searchText(text)
    }

    override fun onTextCopied(text: String) {
        presenter.copyText(text)
    }

    override fun onDefinitionError(error: Throwable) {
        // Network failures get a connection message and every other error gets a generic one;
        // showError also closes the definition sheet.
        showError(
            if (error is CalnovoErrorType.NetworkError)
                context.getString(R.string.zsdk_connection_error_message)
            else
                context.getString(R.string.zsdk_unexpected_error_message)
        )
    }

    override fun onDefinitionNoResults(wikiDefinition: WikiDefinition) {
        // The "no results" text is shown inside the sheet as an error; nothing happens if the
        // sheet is gone.
        getDefinitionBSIfExists()?.onDefinitionError(context.getString(R.string.zsdk_wiki_no_results))
    }

    override fun onDefinitionSuccess(wikiDefinition: WikiDefinition) {
        getDefinitionBSIfExists()?.onDefinitionSuccess(wikiDefinition)
    }

    override fun onHtmlContentsLoaded(contents: String) {
        // The page HTML goes to the presenter to work out the article language.
        presenter.getArticleLanguage(contents)
    }

    override fun onSelectionPositionUpdated(left: Float, top: Float, right: Float, bottom: Float) {
        // toInt truncates toward zero, so a left of 10.9 becomes 10.
        currentSelectionRect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }

    fun loadArticle(url: String, viewMode: ReaderTheme, fontSize: ReaderFontSize) {
        // Theme and font size are applied on every call, but the page only reloads when the URL
        // differs, so repeating the current URL just restyles it.
        presenter.changeTheme(viewMode)
        setFontSize(fontSize)

        if (this.url != url) {
            loadUrl(url)
        }
    }

    fun setOnPageLoaded(function: () -> Unit) {
        pageLoadedListener = function
    }

    fun changeFontSize(newFontSize: ReaderFontSize) {
        setFontSize(newFontSize)
    }

    fun changeViewMode(viewMode: ReaderTheme) {
        presenter.changeTheme(viewMode)
    }

    override fun onViewModeChanged(theme: ReaderTheme, color: Int) {
        setBackgroundColor(color)
    }

    override fun sendJavascriptToView(javascript: String) {
        // Runs presenter-built script through loadUrl rather than evaluateJavascript.
        loadUrl(javascript)
    }

    private fun setFontSize(size: ReaderFontSize) {
        // The presenter receives the size value as a string.
        presenter.setFontSize(size.value.toString())
    }

    private val onDefinitionBottomSheetListener = object : DefinitionBottomSheet.OnDefinitionBottomSheetListener {
        override fun onDismiss() {
            readerWebViewListener?.onDefinitionBSClosed()
        }
    }

    override fun openDefinitionBS(title: String) {
        // Does nothing when the context does not resolve to an AppCompatActivity.
        val activity = ContextUtils.getActivity(context) as? AppCompatActivity ?: return

        // Each call creates a new sheet and replaces the stored reference, using the presenter's
        // current view mode.
        definitionBS = DefinitionBottomSheet.newInstance(title, presenter.getViewMode())
        definitionBS?.listener = onDefinitionBottomSheetListener

        definitionBS?.id
        definitionBS?.show(activity.supportFragmentManager, DefinitionBottomSheet.toString())

        readerWebViewListener?.onDefinitionBSOpened()
    }

    /**
     * Built lazily on the first startActionMode. Below API 23 a plain Callback is used; from API
     * 23, Callback2 adds onGetContentRect so the floating toolbar can follow the selection.
     */
    private val actionModeCallback: ActionMode.Callback by lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
                    mode.menuInflater.inflate(R.menu.zsdk_reader_selected_text, menu)
                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    // The translate entry is hidden whenever the presenter reports translation as
                    // unavailable.
                    menu?.findItem(R.id.item_translate)?.isVisible = presenter.isTranslateAvailable()
                    return true
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    return onTextMenuActionClicked(item.itemId, mode)
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                    actionMode = null
                }
            }
        } else {
            object : ActionMode.Callback2() {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
                    mode.menuInflater.inflate(R.menu.zsdk_reader_selected_text, menu)
                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    menu?.findItem(R.id.item_translate)?.isVisible = presenter.isTranslateAvailable()
                    return true
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    return onTextMenuActionClicked(item.itemId, mode)
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                    actionMode = null
                }

                // Places the floating toolbar over the current text selection
                override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
                    // With no known rectangle, outRect stays as the framework passed it.
                    currentSelectionRect?.let { rect ->
                        outRect?.set(
                            rect.left.toPixels(context),
                            rect.top.toPixels(context),
                            rect.right.toPixels(context),
                            rect.bottom.toPixels(context)
                        )
                    }
                }
            }
        }
    }

    /**
     * Each known item runs script that fetches the selection under its own bridge method name,
     * picks an analytics label and clears focus. For example, item_share calls shareText, then
     * logs the share label and finishes the mode. An unknown id leaves analyticsOption null and
     * returns false, so the mode stays open.
     */
    override fun onTextMenuActionClicked(itemId: Int, mode: ActionMode): Boolean {
        var analyticsOption: Int? = null
        when (itemId) {
            R.id.item_copy -> {
                copyText()
                analyticsOption = R.string.zsdk_an_value_text_menu_option_copy
                clearFocus()
            }

            R.id.item_wiki -> {
                defineText()
                analyticsOption = R.string.zsdk_an_value_text_menu_option_wiki
                clearFocus()
            }

            R.id.item_translate -> {
                translateText()
                analyticsOption = R.string.zsdk_an_value_text_menu_option_translate
                clearFocus()
            }

            R.id.item_search -> {
                searchText()
                analyticsOption = R.string.zsdk_an_value_text_menu_option_search
                clearFocus()
            }

            R.id.item_share -> {
                shareText()
                analyticsOption = R.string.zsdk_an_value_text_menu_option_share
                clearFocus()
            }
        }

        // The return inside let exits the whole method, so false is reached only when no item
        // matched.
        analyticsOption?.let {
            trackTextMenuClick(it)
            mode.finish()
            return true
        }
        return false
    }

    private fun trackTextMenuClick(analyticsValue: Int) {
        // Single-entry map from the option parameter name to the chosen option's label.
        val params = mapOf(context.getString(R.string.zsdk_an_param_option) to context.getString(analyticsValue))

        AnalyticsTracker.logEvent(
            context.getString(R.string.zsdk_an_click_text_menu_option),
            params
        )
    }

    private fun translateText() {
        getSelectionAndSendToInterface("translateText")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The host is told about each finger lift, but the event still reaches super so scrolling
        // and selection keep working.
        if (event?.action == MotionEvent.ACTION_UP) {
            readerWebViewListener?.onWebViewClicked()
        }
        return super.onTouchEvent(event)
    }

    private fun defineText() {
        getSelectionAndSendToInterface("defineText")
    }

    private fun searchText() {
        getSelectionAndSendToInterface("searchText")
    }

    private fun shareText() {
        getSelectionAndSendToInterface("shareText")
    }

    private fun copyText() {
        getSelectionAndSendToInterface("copyText")
    }

    private fun showError(message: String) {
        // The definition sheet is dismissed before the Snackbar, anchored to this view, shows the
        // message.
        getDefinitionBSIfExists()?.dismiss()
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the host listener so later page or link callbacks don't reach a host that has gone
        // away.
        readerWebViewListener = null
    }

    private fun getDefinitionBSIfExists(): DefinitionBottomSheet? {
        // Clears the reference lazily once the fragment reports being detached.
        if (definitionBS?.isDetached == true) definitionBS = null
        return definitionBS
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode {
        // With a parent, the caller's callback is ignored and this class's menu is used instead;
        // without one, the default path runs with the caller's callback.
        val mode = if (parent != null) {
            parent.startActionModeForChild(this, actionModeCallback)
        } else {
            super.startActionMode(callback)
        }
        actionMode = mode
        return mode
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode {
        val mode = if (parent != null) {
            // Requests a fresh selection position before the floating toolbar asks for its content
            // rect; the reply is asynchronous, so the first placement may still use the older
            // value.
            getSelectionPosition()
            parent.startActionModeForChild(this, actionModeCallback, type)
        } else {
            super.startActionMode(callback, type)
        }
        actionMode = mode
        return mode
    }

    /**
     * Implemented by the host to receive link, gallery, load-error, sheet and tap events.
     */
    interface ReaderWebViewListener {
        fun onHyperLinkClickedEvent(urlString: String)
        fun onHyperLinkMailToClickedEvent(urlString: String)
        fun onLoadingError()
        fun onGalleryClicked(urlString: String)
        fun onDefinitionBSOpened()
        fun onDefinitionBSClosed()
        fun onWebViewClicked()
    }

    /**
     * Parcel layout: super state, then the locale as a language tag, then the definition; the
     * Parcel constructor reads them back in that same order.
     */
    class SavedState : BaseSavedState {
        var articleLocale: Locale
        var wikiDefinition: WikiDefinition?

        constructor(inState: Parcel) : super(inState) {
            // toLanguageTag never returns null, so the string written by writeToParcel is present
            // here; a parcel missing it would make !! throw.
            articleLocale = Locale.forLanguageTag(inState.readString()!!)
            wikiDefinition = inState.readParcelable(WikiDefinition::class.java.classLoader)
        }

        constructor(
            parcelable: Parcelable?,
            articleLocale: Locale,
            wikiDefinition: WikiDefinition?
        ) : super(parcelable) {
            this.articleLocale = articleLocale
            this.wikiDefinition = wikiDefinition
        }

        override fun toString(): String {
            return "ReaderWebView.SavedState{" +
                "${Integer.toHexString(System.identityHashCode(this))} " +
                "articleLocale=${articleLocale.toLanguageTag()} " +
                "definition=$wikiDefinition" +
                "}"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(articleLocale.toLanguageTag())
            out.writeParcelable(wikiDefinition, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(inState: Parcel): SavedState {
                    return SavedState(inState)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    // Returns an array of nulls for the framework to fill.
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
