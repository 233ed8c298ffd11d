package com.calnovo.sdk.filesystem

import com.calnovo.sdk.downloader.data.network.model.StoryDto
import java.io.File
import java.net.URL

/**
 * Where the SDK keeps downloaded content on disk: a directory per publication and issue holding
 * the PDF pages and their thumbnails, a directory per story and one for the ads; fonts and
 * template images are shared by all issues.
 */
interface FileSystemRepository {

    fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>)

    /** Writes the story's HTML page, which links the story's style sheets and local images. */
    fun createStoryHtmlFile(publicationId: Int, issueId: Int, storyDto: StoryDto)

    fun getIssueDir(publicationId: Int, issueId: Int): File

    fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int): File

    fun getAdsDir(publicationId: Int, issueId: Int): File

    fun getAdsFile(publicationId: Int, issueId: Int, fileName: String): File

    fun getPdfFile(publicationId: Int, issueId: Int, pageIndex: Int): File

    fun getPdfThumbFile(publicationId: Int, issueId: Int, pageIndex: Int): File

    fun getFontsDir(): File

    fun getTemplateImagesDir(): File

    /** A file of the story's directory, or null when the name is empty. */
    fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File?

    /** The page of a single article read outside a downloaded issue. */
    fun getArticleFile(publicationId: Int, issueId: Int, storyId: Int): File

    /** The page of an article preview, kept apart from the downloaded issues. */
    fun getPreviewArticleFile(issueId: Int, storyId: Int): File

    /** The last segment of the URL's path. */
    fun getFileNameFromUrl(url: URL): String

    fun sizeOfDirectory(directory: File): Long

    fun deleteIssue(publicationId: Int, issueId: Int)

    fun deletePublication(publicationId: Int)

    /** Removes every downloaded file. */
    fun deleteDirectoryFiles()
}
