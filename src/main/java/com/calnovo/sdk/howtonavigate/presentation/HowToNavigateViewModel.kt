/*
 * Supplies a how-to-navigate help screen with its entries, a one-time analytics screen log and
 * theme colours. At construction it asks ReaderCustomizationInteractor for the navigation options
 * and maps each one to string and drawable resource IDs. It then logs the screen from the init
 * block. Property initializers and init blocks run in declaration order, so options is filled
 * before the log call. readerColors is not cached: it asks the interactor for the current theme on
 * every read and can only be read from composable code.
 */
package com.calnovo.sdk.howtonavigate.presentation

import app.analytics3.AnalyticsTracker
import android.app.Application
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.getDark
import com.calnovo.styles.getGray
import com.calnovo.styles.getLight
import com.calnovo.styles.getSepia
import javax.inject.Inject

class HowToNavigateViewModel @Inject constructor(
    application: Application,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
) : ViewModel() {

    /**
     * Built once per ViewModel in the interactor's order; each Triple is (title string,
     * description string, icon drawable). An empty option list gives an empty options list.
     */
    val options: List<Triple<Int, Int, Int>> =
        readerCustomizationInteractor.getHowToNavigateOptions().map(::toItem)

    /**
     * Logs once per ViewModel instance rather than on each recomposition, since it runs only at
     * construction.
     */
    init {
        // Both analytics names come from string resources through the Application context, so they
        // follow the app's resource configuration.
        val clazz = application.getString(R.string.zsdk_an_more)
        val clazzName = application.getString(R.string.zsdk_an_howto)
        AnalyticsTracker.logScreen(clazz, clazzName)
    }

    val readerColors: ReaderColors
        @Composable get() =
            when (readerCustomizationInteractor.getCurrentTheme()) {
                ReaderTheme.LIGHT -> ReaderColors.getLight()
                ReaderTheme.SEPIA -> ReaderColors.getSepia()
                ReaderTheme.GREY -> ReaderColors.getGray()
                ReaderTheme.DARK -> ReaderColors.getDark()
            }

    // Maps an option to its title, description and icon resources
    private fun toItem(option: ReaderCustomizationInteractor.HowToNavigateOption): Triple<Int, Int, Int> {
        // The when must likewise cover every HowToNavigateOption value; for example, SWIPE gives
        // (swipe_title, swipe_desc, the swipe icon).
        val (title, description, icon) = when (option) {
            ReaderCustomizationInteractor.HowToNavigateOption.TAP_ON ->
                Triple(
                    R.string.tap_on_title,
                    R.string.tap_on_description,
                    R.drawable.ic_how_to_nav_tap_on_screen
                )
            ReaderCustomizationInteractor.HowToNavigateOption.SWIPE ->
                Triple(
                    R.string.swipe_title,
                    R.string.swipe_desc,
                    R.drawable.ic_how_to_nav_swipe_right_to_left
                )
            ReaderCustomizationInteractor.HowToNavigateOption.PDF_MODE ->
                Triple(
                    R.string.pdf_mode_title,
                    R.string.pdf_mode_description,
                    R.drawable.ic_how_to_nav_pdf_mode
                )
            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_MODE ->
                Triple(
                    R.string.text_mode_title,
                    R.string.text_mode_description,
                    R.drawable.ic_how_to_nav_text_mode
                )
            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_TOOLS ->
                Triple(
                    R.string.text_tools_title,
                    R.string.text_tools_description,
                    R.drawable.ic_how_to_nav_text_tools
                )
            ReaderCustomizationInteractor.HowToNavigateOption.BOOKMARK ->
                Triple(
                    R.string.bookmark_title,
                    R.string.bookmark_description,
                    R.drawable.ic_how_to_nav_bookmarks
                )
            ReaderCustomizationInteractor.HowToNavigateOption.CONTENT_OVERVIEW ->
                Triple(
                    R.string.pages_overview_title,
                    R.string.pages_overview_description,
                    R.drawable.ic_how_to_nav_content_overview
                )
        }
        return Triple(title, description, icon)
    }
}
