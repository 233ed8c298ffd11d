/*
 * Backs the paywall unlock panel shown over an article preview. It builds the preview message once
 * from a string resource filled with the preview's publication and issue names. It exposes color
 * resource ids for the reader theme through observable fields for data binding. updateTheme pushes
 * new ids, and click notifies the SDK's paywall listener and then tells the host activity to close
 * through closeActivity.
 */
package com.calnovo.sdk.article.presentation.viewmodel

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.util.TextUtils
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.texttools.presentation.ReaderTheme

class UnlockModuleVM(
    context: Context,
    private val previewArticleInformation: ArticleInformation.Preview,
    private var currentReaderTheme: ReaderTheme
) : ViewModel() {

    /**
     * Exposed read-only as closeActivity. It holds no value until click sets true, so observers
     * get nothing before the first tap.
     */
    private val closeParentActivity by lazy { MutableLiveData<Boolean>() }

    val closeActivity: LiveData<Boolean> = closeParentActivity

    /**
     * Formatted once at construction, and the Context is not kept. Nothing here updates text
     * afterwards.
     */
    private val resourceString = context.resources.getString(
        R.string.article_preview_text_v2,
        previewArticleInformation.publicationName,
        previewArticleInformation.issueName
    )

    val text: ObservableField<Spanned> = ObservableField(TextUtils.parseHtml(resourceString))

    val backgroundColor = ObservableField(themeBackgroundRes())

    val foregroundColor = ObservableField(themeForegroundRes())

    private fun themeBackgroundRes() = when (currentReaderTheme) {
        ReaderTheme.LIGHT -> R.color.reader_light_background
        ReaderTheme.SEPIA -> R.color.reader_sepia_background
        ReaderTheme.GREY -> R.color.reader_grey_background
        ReaderTheme.DARK -> R.color.reader_dark_background
    }

    private fun themeForegroundRes() = when (currentReaderTheme) {
        ReaderTheme.LIGHT -> R.color.reader_light_primary_text
        ReaderTheme.SEPIA -> R.color.reader_sepia_primary_text
        ReaderTheme.GREY -> R.color.reader_grey_primary_text
        ReaderTheme.DARK -> R.color.reader_dark_primary_text
    }

    /**
     * The listener is optional: with none registered, the close signal still fires.
     */
    fun click(view: View) {
        with(CalnovoPro.sdk().preferences) {
            paywallConversionButtonListener?.onPaywallConversionButtonClicked(
                view.context,
                previewArticleInformation
            )
        }
        closeParentActivity.value = true
    }

    /**
     * The new ids come from the same mappings the initial field values used, so the colors follow
     * the theme passed in last.
     */
    fun updateTheme(newTheme: ReaderTheme) {
        currentReaderTheme = newTheme
        backgroundColor.set(themeBackgroundRes())
        foregroundColor.set(themeForegroundRes())
    }
}
