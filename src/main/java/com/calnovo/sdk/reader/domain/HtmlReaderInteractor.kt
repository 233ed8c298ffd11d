/*
 * Backs the HTML reader with story titles and reading state from the database, and with reader
 * preferences from UserRepository. Database calls catch SQLException and only log it, so on
 * failure callers get an empty title or an unchanged issue. Font size, theme and brightness are
 * stored as plain values. Font size and theme are rebuilt into ReaderFontSize and ReaderTheme
 * through getReaderFontSize and getReaderTheme.
 */
package com.calnovo.sdk.reader.domain

import app.analytics3.AnalyticsTracker
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.story.domain.BaseStoryInteractor
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderFontSize
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import java.sql.SQLException
import javax.inject.Inject
import timber.log.Timber

class HtmlReaderInteractor @Inject constructor(
  repository: DatabaseRepository,
  private val userRepository: UserRepository,
  private val readerConfigurationRepository: ReaderConfigurationRepository
) : BaseStoryInteractor(repository) {

  /**
   * Returns the story title, or an empty string when the story is missing (also logged to
   * analytics as an error) or when the lookup throws SQLException.
   */
  fun getArticleNameByStoryId(issueId: Int, storyId: Int): String {
    try {
      val story = databaseRepository.getStoryById(issueId, storyId)
      return if (story != null) {
        story.title
      } else {
        val errorMessage = "Issue id $issueId with story id $storyId was not found"
        AnalyticsTracker.logError(TAG, errorMessage, NullPointerException(errorMessage))
        ""
      }
    } catch (e: SQLException) {
      Timber.e(e.message, e)
    }
    return ""
  }

  /**
   * Records the last read position and sets TEXT as the last reader mode on the stored issue; if
   * no issue has that id, nothing is written.
   */
  fun saveCurrentPageAndMode(
    issueInformation: IssueInformation,
    lastReadPosition: Int,
    saveContentModePreference: Boolean
  ) {
    try {
      val issue = databaseRepository.getIssue(issueInformation.issueId)
      if (issue != null) {
        issue.lastReadPosition = lastReadPosition
        issue.lastReaderMode = ReadMode.TEXT
        databaseRepository.createOrUpdateIssue(issue)
      }
    } catch (e: SQLException) {
      Timber.e(e.message, e)
    }
  }

  fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) = userRepository.setReaderFontSize(fontSize.value)
  fun getFontSizeFromPreferences(): ReaderFontSize =
    getReaderFontSize(userRepository.getReaderFontSize())

  fun saveReaderThemeOnPreferences(theme: ReaderTheme) = userRepository.setReaderTheme(theme.value)
  fun getReaderThemeFromPreferences(): ReaderTheme =
    getReaderTheme(userRepository.getReaderTheme())

  fun saveScreenBrightnessOnPreferences(screenBrightness: Int) =
    userRepository.setReaderScreenBrightness(screenBrightness)

  fun getScreenBrightnessFromPreferences(): Int = userRepository.getReaderScreenBrightness()

  /**
   * Asks the reader configuration whether PDF reading mode is turned on.
   */
  fun isPdfModeEnable() = readerConfigurationRepository.isPdfReadingModeEnabled()

  companion object {
    private val TAG: String = HtmlReaderInteractor::class.java.simpleName
  }
}
