package com.calnovo.sdk.reader.presentation

import com.calnovo.sdk.base.presentation.view.ConversionBoxView

/**
 * What the pages of the text readers (stories, ads, the thank-you page) ask of the activity that
 * holds them.
 */
interface HtmlReaderActivityInterface {

    /** The conversion box the activity shows over its pages. */
    val conversionBox: ConversionBoxView

    /** A tap on the page: the activity shows or hides its bars. */
    fun onActionUp()

    /** The page's text was scrolled. */
    fun onReaderScrolled()

    fun closeScreen()
}
