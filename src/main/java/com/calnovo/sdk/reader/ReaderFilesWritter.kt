package com.calnovo.sdk.reader

import java.io.File

/**
 * Writes the files the text reader opens and points downloaded style sheets at the local copies of
 * what they use. A story's directory sits three levels under the content root
 * (publication/issue/story), and fonts and template images sit in shared directories of the root.
 */

internal const val STORY_HTML_FILE = "story.html"
internal const val FONTS_DIR = "fonts"
internal const val TEMPLATE_IMAGES_DIR = "template_images"

private const val FROM_STORY_TO_ROOT = "../../../"
private val CSS_URL = Regex("""url\(\s*['"]?([^'")]+)['"]?\s*\)""")

/** A style sheet that declares the fonts ("fonts.css", "story-fonts.css"). */
fun isFontsFile(path: String): Boolean =
    isStyleFile(path) && File(path).name.lowercase().contains("font")

fun isStyleFile(path: String): Boolean = path.lowercase().endsWith(".css")

/** Points each url(...) of the style sheet at the shared fonts directory. */
fun replaceFontsIn(file: File) = replaceUrlsIn(file, FONTS_DIR)

/** Points each url(...) of the style sheet at the shared template images directory. */
fun replaceImagesIn(file: File) = replaceUrlsIn(file, TEMPLATE_IMAGES_DIR)

private fun replaceUrlsIn(file: File, directory: String) {
    if (!file.exists()) return
    val text = file.readText()
    val replaced = CSS_URL.replace(text) { match ->
        val target = match.groupValues[1]
        // Inline data and targets already local stay as they are.
        if (target.startsWith("data:") || target.startsWith(FROM_STORY_TO_ROOT)) {
            match.value
        } else {
            "url(\"$FROM_STORY_TO_ROOT$directory/${target.substringBefore('?').substringAfterLast('/')}\")"
        }
    }
    if (replaced != text) file.writeText(replaced)
}

/**
 * The story's page: its style sheets (by their local names), then its content with every image URL
 * replaced by the local file name the downloader stores it under.
 */
fun storyHtml(title: String?, cssFileNames: List<String>, content: String, localImages: Map<String, String>): String {
    var body = content
    localImages.forEach { (url, fileName) -> body = body.replace(url, fileName) }
    return buildString {
        append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
        append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
        if (!title.isNullOrEmpty()) append("<title>").append(title).append("</title>")
        cssFileNames.forEach { append("<link rel=\"stylesheet\" href=\"").append(it).append("\">") }
        append("</head><body>").append(body).append("</body></html>")
    }
}
