/*
 * Checks how story pages and style sheets are rewritten to use local files. createStoryHtmlFile
 * writes a story's HTML with its remote style-sheet and image links reduced to bare file names.
 * replaceFontsIn rewrites the remote font URLs in a CSS file so they point at the shared fonts
 * folder three levels above the story folder.
 */
package com.calnovo.sdk.filesystem

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.downloader.data.network.model.ImageDto
import com.calnovo.sdk.downloader.data.network.model.StoryDto
import com.calnovo.sdk.downloader.data.network.model.TemplateDto
import com.calnovo.sdk.reader.replaceFontsIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryFilesTest {

    private val files = FileSystemRepositoryImpl(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun aStoryPageUsesItsLocalStylesAndImages() {
        val story = StoryDto(
            id = 56,
            title = "A story",
            content = "<p>Text</p><img src=\"https://cdn.example/img/photo.jpg\">",
            image = listOf(ImageDto("https://cdn.example/img/photo.jpg")),
            template = TemplateDto(cssList = listOf("https://cdn.example/css/story.css?v=2"))
        )

        files.createStoryHtmlFile(12, 34, story)

        val html = files.getStoryFile(12, 34, 56, "story.html")!!.readText()
        // The style-sheet link loses its host, its path and its "?v=2" query, leaving only
        // story.css.
        assertTrue(html.contains("<link rel=\"stylesheet\" href=\"story.css\">"))
        assertTrue(html.contains("<img src=\"photo.jpg\">"))
    }

    @Test
    fun aFontsStyleSheetPointsAtTheSharedFonts() {
        val css = File(files.getStoryDir(12, 34, 56).apply { mkdirs() }, "fonts.css")
        // The font URL is single-quoted and carries a query string, while the data: url has no
        // scheme address and must stay untouched.
        css.writeText("@font-face { src: url('https://cdn.example/f/Serif.woff2?x=1'); } i { background: url(data:x) }")

        replaceFontsIn(css)

        // Only the font's url() changes: it gets double quotes and a relative path, and its query
        // string is dropped.
        assertEquals(
            "@font-face { src: url(\"../../../fonts/Serif.woff2\"); } i { background: url(data:x) }",
            css.readText()
        )
        // Resolving "../../../fonts" from the story folder must land on getFontsDir, which ties
        // the three steps up to the story folder's depth.
        assertEquals(files.getFontsDir().canonicalPath, File(css.parentFile, "../../../fonts").canonicalPath)
    }
}
