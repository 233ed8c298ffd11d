/*
 * Presenter for a WebView article reader that restyles the page for the chosen theme and font
 * size, detects the article's language and looks up definitions of selected words. Theme and font
 * state is stored in fields and then pushed into the page as one javascript: URL built by
 * applyJavascript, so changeTheme and setFontSize both end by calling it. getArticleLanguage sets
 * articleLocale in the background, and wikiText reads it at launch time, so lookups use English
 * until detection succeeds. Copy, search, share and translate calls are handed straight to the
 * resource manager.
 */
package com.calnovo.sdk.reader.presentation

import android.app.Application
import androidx.core.content.ContextCompat
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor
import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager
import com.calnovo.sdk.R
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.wiki.domain.WikiDefinition
import com.calnovo.sdk.wiki.domain.WikiInteractor
import java.util.Locale
import javax.inject.Inject

class WebViewReaderPresenter @Inject constructor(
    private val application: Application,
    private val view: ReaderWebViewContract.View,
    private val wikiInteractor: WikiInteractor,
    private val htmlCleanerInteractor: HtmlCleanerInteractor,
    private val languageIdentifierManager: LanguageIdentifierManager,
    private val readerWebViewResourceManager: ReaderWebViewResourceManager,
    private val coroutineDispatchers: CoroutineDispatchers
) : ReaderWebViewContract.Presenter {

    /**
     * Last result from a wiki lookup, replaced on each successful lookup.
     */
    var wikiDefinition: WikiDefinition? = null
    private var viewMode: ReaderTheme = ReaderTheme.LIGHT
    private var themeStyle: String = ""
    private var customStyle: String = ""
    /**
     * Inserted as text before "em", so "1.2" gives font-size:1.2em on the article body; stays null
     * until setFontSize is called.
     */
    private var fontSize: String? = null
    var articleLocale: Locale = Locale.ENGLISH
    /**
     * Tracks only the wiki lookup, so that a new selection can cancel the one still running;
     * language detection is not tracked here.
     */
    private var currentTask: CoroutineTask? = null

    // Moves the alpha byte of a "#AARRGGBB" string to the end ("#RRGGBBAA")
    private fun argbToRgba(string: String) = "#${string.substring(3)}${string.substring(1, 3)}"

    override fun applyJavascript() {
        // Each element's original inline style is saved once in data-orig-style, so repeated calls
        // put the current theme before that saved style instead of stacking themes. The body also
        // gets customStyle, and only the element with id article-body gets the font size.
        view.sendJavascriptToView(
            """javascript:var allTags = document.body.getElementsByTagName("*");
                                        document.body.setAttribute('style','$themeStyle$customStyle');
                                        document.body.blur();
                                        for (i = 0; i < allTags.length; i++) {
                                            var origStyle = allTags[i].getAttribute('data-orig-style');
                                            if (origStyle === null) {
                                                origStyle = allTags[i].getAttribute('style') || '';
                                                allTags[i].setAttribute('data-orig-style', origStyle);
                                            }
                                            allTags[i].setAttribute('style','$themeStyle' + origStyle);
                                        }
                                        document.getElementById('article-body').setAttribute('style','$themeStyle;font-size:${fontSize}em');
                                        """.trimMargin()
        )
    }

    override fun changeTheme(viewMode: ReaderTheme) {
        this.viewMode = viewMode
        val backgroundColor =
            ContextCompat.getColor(
                application,
                when (viewMode) {
                    ReaderTheme.LIGHT -> R.color.reader_light_background
                    ReaderTheme.SEPIA -> R.color.reader_sepia_background
                    ReaderTheme.GREY -> R.color.reader_grey_background
                    ReaderTheme.DARK -> R.color.reader_dark_background
                }
            )
        val textColor = ContextCompat.getColor(
            application,
            when (viewMode) {
                ReaderTheme.LIGHT -> R.color.reader_light_primary_text
                ReaderTheme.SEPIA -> R.color.reader_sepia_primary_text
                ReaderTheme.GREY -> R.color.reader_grey_primary_text
                ReaderTheme.DARK -> R.color.reader_dark_primary_text
            }
        )
        // For an opaque color 0xFFF5E6C8, toHexString gives "fff5e6c8", and argbToRgba turns
        // "#fff5e6c8" into "#f5e6c8ff", the RGBA order CSS uses.
        val colorBackgroundHex = argbToRgba("#" + Integer.toHexString(backgroundColor))
        val colorTextHex = argbToRgba("#" + Integer.toHexString(textColor))

        themeStyle =
            when (viewMode) {
                // The light theme adds no inline style, so the page keeps its own colors.
                ReaderTheme.LIGHT -> ""
                else -> "background-color:$colorBackgroundHex;color:$colorTextHex;"
            }
        // The view gets the integer color, and the page gets the hex form through the script.
        view.onViewModeChanged(viewMode, backgroundColor)
        applyJavascript()
    }

    override fun copyText(text: String) {
        readerWebViewResourceManager.copyText(text)
    }

    override fun getArticleLanguage(contents: String) {
        // The HTML is cleaned before identification. Any failure resets the locale to English.
        launchTask(
            task = {
                val htmlCleaned = htmlCleanerInteractor.cleanHtml(contents)
                languageIdentifierManager.identifyLanguage(htmlCleaned)
            },
            onSuccess = { articleLocale = it },
            onError = { articleLocale = Locale.ENGLISH },
            dispatchers = coroutineDispatchers
        )
    }

    override fun getViewMode(): ReaderTheme = viewMode

    /**
     * Only stores the mode. Unlike changeTheme, it neither rebuilds themeStyle nor reruns the
     * script.
     */
    override fun setViewMode(viewMode: ReaderTheme) {
        this.viewMode = viewMode
    }

    override fun getThemeStyle(): String = themeStyle

    /**
     * Replaces the style that applyJavascript inserts, and takes effect only on the next call to
     * it.
     */
    override fun setThemeStyle(themeStyle: String) {
        this.themeStyle = themeStyle
    }

    override fun isTranslateAvailable() = readerWebViewResourceManager.isTranslateAvailable()

    override fun searchText(text: String) {
        readerWebViewResourceManager.searchText(text)
    }

    override fun setFontSize(fontSize: String) {
        this.fontSize = fontSize
        applyJavascript()
    }

    override fun shareText(text: String) {
        readerWebViewResourceManager.shareText(text)
    }

    override fun translateText(text: String) {
        readerWebViewResourceManager.translateText(text)
    }

    override fun wikiText(text: String) {
        // The definition sheet is opened before the lookup starts, and the result arrives later
        // through the callbacks below.
        view.openDefinitionBS(text)

        // Tokens holding anything but word characters are dropped whole, so "the cat's hat" leaves
        // ["the", "hat"], and only the first two tokens are sent.
        val words = text.split("\\s".toRegex()).filter { part ->
            part.isNotEmpty() && part.isNotBlank() && part.matches("[\\w\\d]+".toRegex())
        }

        // Cancels any previous lookup so that an older result cannot overwrite the newer
        // selection.
        currentTask?.cancel()
        currentTask = launchTask(
            task = {
                wikiInteractor.getDefinition(
                    newWords = words.take(2),
                    articleLanguage = articleLocale
                )
            },
            onSuccess = {
                wikiDefinition = it
                wikiDefinition?.let { wiki ->
                    wiki.definition?.let {
                        // A definition without text is shown as no results rather than as an
                        // error.
                        view.onDefinitionSuccess(wiki)
                    } ?: view.onDefinitionNoResults(wiki)
                }
            },
            onError = { view.onDefinitionError(it) },
            dispatchers = coroutineDispatchers
        )
    }
}
