/*
 * Drives the thank-you screen. It applies reader colours from the stored theme or from theme
 * events, loads the issue through the interactor with launchTask, and runs the host app's
 * configured button action. Every result goes back to the fragment through the View contract.
 */
package com.calnovo.sdk.thankyouforreading.presentation

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import com.calnovo.sdk.thankyouforreading.domain.ThankYouForReadingInteractor
import javax.inject.Inject

internal class ThankYouForReadingPresenter @Inject constructor(
    private val view: ThankYouForReadingContract.View,
    private val interactor: ThankYouForReadingInteractor,
    private val calnovoProPreferences: CalnovoProPreferences,
    private val userRepository: UserRepository,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : ThankYouForReadingContract.ViewActions {

    override fun loadButtonInfo() {
        view.showButtonInfo()
    }

    override fun loadIssueInformation(issueId: Int) {
        // The theme is applied before the issue fetch starts, so the colours are set while the
        // load is still pending.
        setViewsViewMode(getReaderThemeFromPreferences())

        // Only a success callback is supplied; the loaded issue's name, publication name and cover
        // image go to the view.
        launchTask(
            task = { interactor.getIssue(issueId) },
            onSuccess = { issue ->
                view.showIssueInformation(
                    issue.name,
                    issue.publication.name,
                    issue.coverImage
                )
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    override fun onClickThankYouForReadingCallback(publicationId: Int, issueId: Int) {
        // With no action configured, a tap does nothing: no message is shown and the screen stays
        // open. Otherwise the action receives the ids, then the message is shown, then the screen
        // closes.
        calnovoProPreferences.thankYouForReadingButtonAction?.let { action ->
            action(CalnovoProPreferences.IssueViewIdentifier(publicationId, issueId))
            view.showThankYouMessage()
            view.closeScreen()
        }
    }

    override fun onThemeChanged(newTheme: ReaderTheme) {
        setViewsViewMode(theme = newTheme)
    }

    fun getReaderThemeFromPreferences(): ReaderTheme {
        // The stored reader-theme value from UserRepository is converted to a ReaderTheme by
        // getReaderTheme.
        return getReaderTheme(userRepository.getReaderTheme())
    }

    private fun setViewsViewMode(theme: ReaderTheme? = null) {
        // A null theme falls back to the stored preference. Each ReaderTheme then maps to its own
        // background and primary-text colour pair, e.g. DARK to reader_dark_background and
        // reader_dark_primary_text.
        val themeOrDefault = theme ?: getReaderThemeFromPreferences()
        when (themeOrDefault) {
            ReaderTheme.LIGHT -> view.setTheme(
                R.color.reader_light_background,
                R.color.reader_light_primary_text
            )
            ReaderTheme.SEPIA -> view.setTheme(
                R.color.reader_sepia_background,
                R.color.reader_sepia_primary_text
            )
            ReaderTheme.GREY -> view.setTheme(
                R.color.reader_grey_background,
                R.color.reader_grey_primary_text
            )
            ReaderTheme.DARK -> view.setTheme(
                R.color.reader_dark_background,
                R.color.reader_dark_primary_text
            )
        }
    }
}
