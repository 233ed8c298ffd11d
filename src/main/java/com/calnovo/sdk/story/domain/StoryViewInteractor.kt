package com.calnovo.sdk.story.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.story.data.db.StoriesImageTable
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderFontSize
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import javax.inject.Inject

class StoryViewInteractor @Inject constructor(
  private val databaseRepository: DatabaseRepository,
  private val userRepository: UserRepository,
  private val fileSystemRepository: FileSystemRepository
) {

  fun getStoryTableFromDB(publicationId: Int, storyId: Int): StoriesTable? {
    return databaseRepository.getStoryById(publicationId, storyId)
  }

  fun getStoryImageByImageUrl(publicationId: Int, issueId: Int, imageUrl: String): List<StoriesImageTable> {
    return databaseRepository.getStoryImagesByImageUrl(publicationId, issueId, imageUrl)
  }

  fun getImageList(publicationId: Int, storyId: Int): List<StoriesImageTable> {
    return databaseRepository.getStoryImagesByStoryId(publicationId, storyId)
  }

  fun getFontSizeFromPreferences(): ReaderFontSize =
    getReaderFontSize(userRepository.getReaderFontSize())

  fun getReaderThemeFromPreferences(): ReaderTheme =
    getReaderTheme(userRepository.getReaderTheme())

  // A story counts as downloaded once it is no longer being downloaded.
  suspend fun isStoryDownloaded(publicationId: Int, issueId: Int, syndicatedStoryId: Int): Boolean {
    // Only the in-progress flag is checked, so the result is true whenever no download of this
    // story is running.
    return !databaseRepository.isStoryDownloading(
      publicationId,
      issueId,
      syndicatedStoryId
    )
  }

  fun getStoryUrl(storyType: StoryType, publicationId: Int, issueId: Int, syndicatedStoryId: Int): String {
    // PREVIEW resolves a file from the issue and story ids alone, FEATURED resolves an article
    // file, and every other type resolves the story.html file under the publication and issue.
    return when (storyType) {
      StoryType.PREVIEW -> buildPreviewArticleUrl(issueId, syndicatedStoryId)
      StoryType.FEATURED -> buildFeaturedArticleUrl(publicationId, issueId, syndicatedStoryId)
      else -> buildStoryUrl(publicationId, issueId, syndicatedStoryId)
    }
  }

  private fun buildStoryUrl(publicationId: Int, issueId: Int, storyId: Int): String =
    "file://${fileSystemRepository.getStoryFile(
      publicationId,
      issueId,
      storyId,
      "story.html"
    )!!.absolutePath}"

  /**
   * Unlike the other two builders, the preview file lookup takes no publication id.
   */
  private fun buildPreviewArticleUrl(issueId: Int, storyId: Int): String =
    "file://${fileSystemRepository.getPreviewArticleFile(
      issueId,
      storyId
    ).absolutePath}"

  private fun buildFeaturedArticleUrl(
    publicationId: Int,
    issueId: Int,
    storyId: Int
  ): String =
    "file://${fileSystemRepository.getArticleFile(
      publicationId,
      issueId,
      storyId
    ).absolutePath}"
}
