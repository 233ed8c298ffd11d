/*
 * Maps publication, issue, story and page ids to paths under the app's files and cache
 * directories, and creates and deletes those paths. The getters only build File objects and never
 * create anything, so createIssueStructure must run before anything is written into the pdf,
 * thumbs, ads or story directories. createStoryHtmlFile turns a story's image and style-sheet URLs
 * into local file names through getFileNameFromUrl, then writes the page that storyHtml builds.
 */
package com.calnovo.sdk.filesystem

import android.app.Application
import com.calnovo.sdk.downloader.data.network.model.StoryDto
import com.calnovo.sdk.reader.FONTS_DIR
import com.calnovo.sdk.reader.STORY_HTML_FILE
import com.calnovo.sdk.reader.TEMPLATE_IMAGES_DIR
import com.calnovo.sdk.reader.storyHtml
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import timber.log.Timber

/**
 * Lays the content out under the app's files directory:
 * calnovo/<publication>/<issue>/ holds pdf/<page>.pdf, thumbs/<page>.jpg, ads/ and a directory per
 * story; calnovo/fonts and calnovo/template_images are shared. Previews go to the cache directory.
 */
class FileSystemRepositoryImpl(private val application: Application) : FileSystemRepository {

    /**
     * Recomputed on every access from filesDir, so no path is cached.
     */
    private val rootDir: File
        get() = File(application.filesDir, ROOT_DIR)

    private fun publicationDir(publicationId: Int) = File(rootDir, publicationId.toString())

    override fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>) {
        // mkdirs also creates missing parents, and its false result for a directory that already
        // exists is ignored, so a repeated call is harmless.
        listOf(
            getIssueDir(publicationId, issueId),
            File(getIssueDir(publicationId, issueId), PDF_DIR),
            File(getIssueDir(publicationId, issueId), THUMBS_DIR),
            getAdsDir(publicationId, issueId),
            getFontsDir()
        ).forEach { it.mkdirs() }
        // Each story id gets its own directory; a duplicate id just meets an existing directory.
        stories.forEach { getStoryDir(publicationId, issueId, it.id).mkdirs() }
    }

    override fun createStoryHtmlFile(publicationId: Int, issueId: Int, storyDto: StoryDto) {
        val storyDir = getStoryDir(publicationId, issueId, storyDto.id)
        storyDir.mkdirs()
        // Maps each image URL to its file name: a URL whose path is /img/2/photo.jpg maps to
        // photo.jpg. A null image list gives an empty map. Images with a malformed URL or an empty
        // name are left out, so storyHtml leaves those URLs unchanged in the content. For a
        // repeated URL, the last entry wins.
        val localImages = storyDto.image.orEmpty().mapNotNull { image ->
            localName(image.imageUrl)?.let { image.imageUrl to it }
        }.toMap()
        // Only the local names are linked, so the page expects its style sheets in the story's
        // directory, next to story.html.
        val cssFiles = storyDto.template.cssList.mapNotNull { localName(it) }
        File(storyDir, STORY_HTML_FILE)
            .writeText(storyHtml(storyDto.title, cssFiles, storyDto.content, localImages))
    }

    private fun localName(url: String): String? =
        try {
            // A path that is empty or ends in '/' gives an empty name, which counts as no name.
            getFileNameFromUrl(URL(url)).ifEmpty { null }
        } catch (e: MalformedURLException) {
            // Only logged, so a bad URL drops just its own entry instead of failing the whole
            // page.
            Timber.e("Invalid URL $url")
            null
        }

    override fun getIssueDir(publicationId: Int, issueId: Int) =
        File(publicationDir(publicationId), issueId.toString())

    override fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int) =
        File(getIssueDir(publicationId, issueId), storyId.toString())

    override fun getAdsDir(publicationId: Int, issueId: Int) =
        File(getIssueDir(publicationId, issueId), ADS_DIR)

    override fun getAdsFile(publicationId: Int, issueId: Int, fileName: String) =
        File(getAdsDir(publicationId, issueId), fileName)

    /**
     * The page index is used as it is: page 3 is stored as pdf/3.pdf.
     */
    override fun getPdfFile(publicationId: Int, issueId: Int, pageIndex: Int) =
        File(File(getIssueDir(publicationId, issueId), PDF_DIR), "$pageIndex.pdf")

    override fun getPdfThumbFile(publicationId: Int, issueId: Int, pageIndex: Int) =
        File(File(getIssueDir(publicationId, issueId), THUMBS_DIR), "$pageIndex.jpg")

    override fun getFontsDir() = File(rootDir, FONTS_DIR)

    override fun getTemplateImagesDir() = File(rootDir, TEMPLATE_IMAGES_DIR)

    override fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File? =
        if (fileName.isEmpty()) null else File(getStoryDir(publicationId, issueId, storyId), fileName)

    override fun getArticleFile(publicationId: Int, issueId: Int, storyId: Int) =
        File(File(getIssueDir(publicationId, issueId), ARTICLES_DIR), "$storyId.html")

    /**
     * Previews are named issue_story, so issue 7 with story 12 is stored as previews/7_12.html.
     * Because they live in the cache directory, Android may clear them.
     */
    override fun getPreviewArticleFile(issueId: Int, storyId: Int) =
        File(File(application.cacheDir, PREVIEWS_DIR), "${issueId}_$storyId.html")

    /**
     * The query is not part of URL.path, so a URL with path /fonts/a.woff and query v=2 gives
     * a.woff; a path ending in '/' gives an empty string.
     */
    override fun getFileNameFromUrl(url: URL): String = url.path.substringAfterLast('/')

    /**
     * Adds up the lengths of the files at every depth; directories themselves add nothing.
     */
    override fun sizeOfDirectory(directory: File): Long =
        directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    override fun deleteIssue(publicationId: Int, issueId: Int) {
        // Removes everything the issue holds, including its pdf, thumbs, ads, story and article
        // files.
        getIssueDir(publicationId, issueId).deleteRecursively()
    }

    override fun deletePublication(publicationId: Int) {
        publicationDir(publicationId).deleteRecursively()
    }

    override fun deleteDirectoryFiles() {
        // Clears both roots; the Boolean results of deleteRecursively are ignored.
        rootDir.deleteRecursively()
        File(application.cacheDir, PREVIEWS_DIR).deleteRecursively()
    }

    companion object {
        private const val ROOT_DIR = "calnovo"
        private const val PDF_DIR = "pdf"
        private const val THUMBS_DIR = "thumbs"
        private const val ADS_DIR = "ads"
        private const val ARTICLES_DIR = "articles"
        private const val PREVIEWS_DIR = "previews"
    }
}
