/*
 * Builds string-keyed parameter maps for reader events and passes them to `AnalyticsTracker` as
 * actions, clicks or a screen view. Private helpers stack up: the base map holds publication and
 * issue ids. The complete map adds publication and issue names, and the bookmark map adds a fixed
 * PDF origin and a page number. Each public method copies a helper map into a mutable one and adds
 * its own keys before sending. Some events report the reading mode as "PDF"/"Text" through
 * `toValue`, while others send the enum's own `toString()`.
 */
package com.calnovo.sdk.reader.domain.analytics

import analytics.AnalyticsTracker
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.texttools.presentation.ReadMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds no state besides the tracker, so calls are independent and can happen in any order.
 */
class ReaderAnalytics @Inject constructor(
    private val analyticsRepository: AnalyticsTracker
) {

    // region Track Params

    private fun getIssueCompleteInformationRelatedTrackParams(
        issueInformation: IssueInformation
    ): Map<String, String> {
        // `toMutableMap` copies the base map before the two name entries are added.
        return getIssueInformationRelatedTrackParams(issueInformation.publicationId, issueInformation.issueId).toMutableMap().apply {
            put(ParamPublicationName, issueInformation.publicationName)
            put(ParamIssueName, issueInformation.issueName)
        }
    }

    /**
     * Both ids are sent as decimal strings; for example publicationId 12 and issueId 345 become
     * "12" and "345".
     */
    private fun getIssueInformationRelatedTrackParams(publicationId: Int, issueId: Int): Map<String, String> = mapOf(
        ParamPublicationId to publicationId.toString(),
        ParamIssueId to issueId.toString()
    )

    /**
     * The origin is always `ValuePdfMode`, since these params are only built for PDF bookmarks.
     */
    private fun getTrackingParamsForPdfBookmarks(publicationId: Int, issueId: Int, pageNumber: Int): Map<String, String> {
        return getIssueInformationRelatedTrackParams(publicationId, issueId).toMutableMap().apply {
            put(ParamReadingModeOrigin, ValuePdfMode)
            put(ParamPageNumber, pageNumber.toString())
        }
    }

    /**
     * A null mode or `PDF` becomes "PDF", and any other mode becomes "Text", so an unknown last
     * mode is reported as PDF.
     */
    private fun ReadMode?.toValue(): String {
        return if (this != null && this != ReadMode.PDF) ValueTextMode else ValuePdfMode
    }

    // endregion

    // region General

    fun sendReaderTimeEvent(readingTime: Long) {
        // Sends only the reading time, with no issue params; its unit is whatever the caller
        // passes.
        analyticsRepository.trackAction(ActionEventReadingTime, mapOf(ParamReadingTime to readingTime.toString()))
    }

    fun sendEngagedReadingEvent(source: String, paywall: Boolean) {
        analyticsRepository.trackAction(
            ActionEventEngagedReading,
            mapOf(ParamSourceReaderType to source, ParamPaywall to paywall.toString())
        )
    }

    /**
     * Measures elapsed time up to the moment of the call and truncates it to whole seconds. For
     * example, a `startTime` 2,900 ms earlier gives "2". A `startTime` in the future gives a
     * negative value.
     */
    internal fun calculateReadingTimeValue(startTime: Long): String {
        return TimeUnit.MILLISECONDS.toSeconds((System.currentTimeMillis() - startTime)).toString()
    }

    // endregion

    // region Actions

    fun trackActionChangeScreenBrightness() {
        analyticsRepository.trackClick(ActionChangeScreenBrightness)
    }

    fun trackActionChangePdfToTextPopUp(publicationId: Int, issueId: Int, page: Int) {
        // Adds `SourceScreen=Dialog`. The story-id variant below sends the same action name with
        // `ArticleId` instead of a source screen.
        analyticsRepository.trackClick(ActionChangePDFtoTextPopUp, getIssueInformationRelatedTrackParams(publicationId, issueId).toMutableMap().apply {
            put(ParamPage, page.toString())
            put(ParamSourceScreen, ValueDialog)
        })
    }

    fun trackActionChangePDFtoTextPopUpWithStoryId(publicationId: Int, issueId: Int, articleId: Int, page: Int) {
        analyticsRepository.trackClick(ActionChangePDFtoTextPopUp, getIssueInformationRelatedTrackParams(publicationId, issueId).toMutableMap().apply {
            put(ParamPage, page.toString())
            put(ParamArticleId, articleId.toString())
        })
    }

    fun trackActionChangePDFtoTextToolbar(publicationId: Int, issueId: Int, page: Int) {
        analyticsRepository.trackClick(ActionChangePDFtoTextToolbar, getIssueInformationRelatedTrackParams(publicationId, issueId).toMutableMap().apply {
            put(ParamPage, page.toString())
        })
    }

    fun trackClickReaderHyperlink(publicationId: Int,
                                  issueId: Int,
                                  page: Int,
                                  articleId: Int,
                                  url: String,
                                  readingMode: ReadMode) {
        // The mode is sent as the raw enum `toString()` rather than through the PDF/Text mapping.
        analyticsRepository.trackClick(ActionClickReaderHyperlink, getIssueInformationRelatedTrackParams(publicationId, issueId).toMutableMap().apply {
            put(ParamArticleId, articleId.toString())
            put(ParamPage, page.toString())
            put(ParamUrl, url)
            put(ParamReadingMode, readingMode.toString())
        })
    }

    fun trackActionReaderClosing(issueInformation: IssueInformation, readingMode: ReadMode) {
        // `FinishedReading` comes from the issue model, as "true" or "false".
        analyticsRepository.trackAction(ActionReaderClosing, getIssueCompleteInformationRelatedTrackParams(issueInformation).toMutableMap().apply {
            put(ParamReadingMode, readingMode.toValue())
            put(ParamFinishedReading, issueInformation.isFinishedReading.toString())
        })
    }

    fun trackActionReaderOpening(issueInformation: IssueInformation) {
        analyticsRepository.trackAction(ActionReaderOpening, getIssueCompleteInformationRelatedTrackParams(issueInformation).toMutableMap().apply {
            // Uses the issue's last reader mode, so a null mode is reported as "PDF".
            put(ParamReadingMode, issueInformation.lastReaderMode.toValue())
        })
    }

    fun trackActionReaderSearch(issueInformation: IssueInformation, keyword: String, numOfResults: Int) {
        // `NumOfResults` is sent as given, including "0" for a search with no hits.
        analyticsRepository.trackAction(ActionReaderSearch, getIssueCompleteInformationRelatedTrackParams(issueInformation).toMutableMap().apply {
            put(ParamReadingMode, issueInformation.lastReaderMode.toValue())
            put(ParamKeyword, keyword)
            put(ParamNumOfResults, numOfResults.toString())
        })
    }

    fun trackAddPdfBookmark(publicationId: Int, issueId: Int, pageNumber: Int) {
        // Unlike deletion, adding a bookmark sends no `SourceScreen` key.
        analyticsRepository.trackClick(
            ActionAddPDFBookmark,
            getTrackingParamsForPdfBookmarks(publicationId, issueId, pageNumber)
        )
    }

    fun trackDeletePdfBookmark(publicationId: Int, issueId: Int, pageNumber: Int) {
        // `SourceScreen=Reader` is added on top of the shared bookmark params.
        analyticsRepository.trackClick(ActionDeletePDFBookmark, getTrackingParamsForPdfBookmarks(publicationId, issueId, pageNumber).toMutableMap().apply {
            put(ParamSourceScreen, ValueSourceScreenReader)
        })
    }

    fun trackEventArticleRead(issueInformation: IssueInformation, articleId: Int, articleName: String, startTime: Long) {
        analyticsRepository.trackAction(ActionEventArticleRead, getIssueCompleteInformationRelatedTrackParams(issueInformation).toMutableMap().apply {
            put(ParamArticleId, articleId.toString())
            put(ParamArticleName, articleName)
            // Reading time is measured up to this call, so call it when the article stops being
            // read.
            put(ParamReadingTime, calculateReadingTimeValue(startTime))
        })
    }

    fun trackEventPageRead(issueInformation: IssueInformation, pageNumbers: String, startTime: Long) {
        analyticsRepository.trackAction(ActionEventPageRead, getIssueCompleteInformationRelatedTrackParams(issueInformation).toMutableMap().apply {
            // `pageNumbers` is forwarded unchanged, so the caller decides its format, for example
            // a single page or a spread.
            put(ParamPageNumber, pageNumbers)
            put(ParamReadingTime, calculateReadingTimeValue(startTime))
        })
    }

    fun trackEventPdfIssueStart(publicationId: Int, issueId: Int) {
        analyticsRepository.trackClick(ActionEventPDFIssueStart, getIssueInformationRelatedTrackParams(publicationId, issueId))
    }

    fun trackScreenPdfIssueStart(publicationId: Int, issueId: Int) {
        // This is the only screen event here. It is grouped under `ScreenGroupReader`.
        analyticsRepository.trackScreen(ScreenGroupReader, ScreenReaderPDFIssueStart, getIssueInformationRelatedTrackParams(publicationId, issueId))
    }

    /**
     * With the default `true`, `SourceScreen` is "PdfReader"; with `false`, it is "HtmlReader".
     */
    fun trackNavigateToHowToNavigate(isPdfReader: Boolean = true) {
        analyticsRepository.trackClick(
            ClickHowToNavigate,
            mapOf(ParamSourceScreen to if (isPdfReader) ValueSourceScreenPdfReader else ValueSourceScreenHtmlReader)
        )
    }

    fun trackClickArticleOverview(issueInformation: IssueInformation, pageNumber: Int) {
        // Although the full issue model is passed, only the base id params are used, so no
        // publication or issue names are sent.
        analyticsRepository.trackClick(ClickArticleOverview, getIssueInformationRelatedTrackParams(issueInformation.publicationId, issueInformation.issueId).toMutableMap().apply {
            put(ParamReadingMode, issueInformation.lastReaderMode.toValue())
            put(ParamPageNumber, pageNumber.toString())
        })
    }

    fun trackClickOverview(publicationId: Int, issueId: Int, mode: ReadMode?) {
        analyticsRepository.trackClick(ClickOverview, getIssueInformationRelatedTrackParams(publicationId, issueId).toMutableMap().apply {
            // A null mode omits the `ReadingMode` key entirely. This differs from `toValue`, which
            // would report null as "PDF".
            mode?.let {
                put(ParamReadingMode, if (mode == ReadMode.PDF) ValuePdfMode else ValueTextMode)
            }
        })
    }

    fun trackClickPageThumbnailBar(publicationId: Int, issueId: Int) {
        analyticsRepository.trackClick(ClickPageThumbnailBar, getIssueInformationRelatedTrackParams(publicationId, issueId))
    }

    fun trackOnTextToolsClicked(
        publicationId: Int,
        issueId: Int,
        readMode: ReadMode,
        articleId: Int? = null,
        pageNumber: Int? = null,
        uniqueStoryId: String? = null
    ) {
        analyticsRepository.trackClick(ClickTextTools, getIssueInformationRelatedTrackParams(publicationId, issueId).toMutableMap().apply {
            // The mode is sent as raw `toString()`, and each optional key is added only when its
            // argument is non-null.
            put(ParamReadingMode, readMode.toString())
            pageNumber?.let { put(ParamPageNumber, it.toString()) }
            articleId?.let { put(ParamArticleId, it.toString()) }
            uniqueStoryId?.let { put(ParamUniqueStoryId, it) }
        })
    }

    // endregion

    companion object {

        /**
         * These strings are the event names, keys and values the tracker receives, so renaming one
         * changes the reported data. `ScreenGroupReader` and `ValueSourceScreenReader` share the
         * text "Reader" but fill different roles.
         */
        const val ScreenGroupReader = "Reader"

        // region Actions
        const val ActionEventReadingTime = "EventReadingTime"
        const val ActionEventEngagedReading = "EventEngagedReading"
        const val ActionEventArticleRead = "EventArticleRead"
        const val ActionEventPageRead = "EventPageRead"
        const val ActionEventPDFIssueStart = "EventPDFIssueStart"
        const val ScreenReaderPDFIssueStart = "ScreenReaderPDFIssueStart"
        const val ActionReaderOpening = "ActionReaderOpening"
        const val ActionReaderClosing = "ActionReaderClosing"
        const val ActionAddPDFBookmark = "ActionAddPDFBookmark"
        const val ActionDeletePDFBookmark = "ActionDeletePDFBookmark"
        const val ActionChangePDFtoTextToolbar = "ActionChangePDFtoTextToolbar"
        const val ActionChangePDFtoTextPopUp = "ActionChangePDFtoTextPopUp"
        const val ActionChangeScreenBrightness = "ActionChangeScreenBrightness"
        const val ActionClickReaderHyperlink = "ActionClickReaderHyperlink"
        const val ActionReaderSearch = "ActionReaderSearch"
        const val ClickHowToNavigate = "ClickHowToNavigate"
        const val ClickArticleOverview = "ClickArticleOverview"
        const val ClickOverview = "ClickOverview"
        const val ClickPageThumbnailBar = "ClickPageThumbnailBar"
        const val ClickTextTools = "ClickTextTools"
        // endregion

        const val ParamSourceReaderType = "Source"
        /**
         * Parameter keys: one key can appear in several events. For example, `ReadingTime` holds
         * seconds in article and page events, but whatever the caller passes in
         * `sendReaderTimeEvent`.
         */
        const val ParamPaywall = "Paywall"
        const val ParamReadingTime = "ReadingTime"
        const val ParamPublicationId = "PublicationId"
        const val ParamPublicationName = "PublicationName"
        const val ParamIssueId = "IssueId"
        const val ParamIssueName = "IssueName"
        const val ParamArticleId = "ArticleId"
        const val ParamArticleName = "ArticleName"
        const val ParamPageNumber = "PageNumber"
        const val ParamReadingModeOrigin = "ReadingModeOrigin"
        const val ParamReadingMode = "ReadingMode"
        const val ParamFinishedReading = "FinishedReading"
        const val ParamKeyword = "Keyword"
        const val ParamNumOfResults = "NumOfResults"
        const val ParamSourceScreen = "SourceScreen"
        const val ParamUrl = "Url"
        const val ParamPage = "Page"
        const val ParamUniqueStoryId = "UniqueStoryId"

        /**
         * Fixed parameter values; `ValuePdfMode` and `ValueTextMode` are the only outputs of the
         * reading-mode mapping.
         */
        const val ValueSourceScreenReader  = "Reader"
        const val ValuePdfMode = "PDF"
        const val ValueTextMode = "Text"
        const val ValueSourceScreenPdfReader = "PdfReader"
        const val ValueSourceScreenHtmlReader = "HtmlReader"
        const val ValueDialog = "Dialog"
    }
}
