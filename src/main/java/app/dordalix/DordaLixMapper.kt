/*
 * Converts DordaLixInformationDto responses into a TocStoryList, one TocStory per response in
 * input order. Landscape and portrait URLs are chosen by each image's portrait flag. Width, height
 * and aspect ratio are always read from the first image, whatever its orientation. Missing images
 * or values fall back to empty strings or zero.
 */
package app.dordalix

import app.articles.model.TocStory
import app.articles.model.TocStoryList
import com.calnovo.services.model.response.DordaLixInformationDto

object DordaLixMapper {
    fun transformToTocStoryList(tocStoryResponses: List<DordaLixInformationDto>): TocStoryList {
        mutableListOf<TocStory>().apply {
            tocStoryResponses.forEach { tocStoryResponse ->

                // First image not flagged as portrait
                val landscapeImageUrl = if (tocStoryResponse.images.isNotEmpty()) {
                    // Images whose portrait flag is null or false count as landscape, and the URL
                    // is "" when none match.
                    tocStoryResponse.images.firstOrNull { it.portrait != true }?.imageUrl ?: ""
                } else ""
                val portraitImageUrl = if (tocStoryResponse.images.isNotEmpty()) {
                    tocStoryResponse.images.firstOrNull { it.portrait == true }?.imageUrl ?: ""
                } else ""
                // Dimensions come from images[0], so they describe the portrait image whenever it
                // is listed first.
                val imageWidth = if (tocStoryResponse.images.isNotEmpty()) tocStoryResponse.images[0].width ?: 0 else 0
                val imageHeight = if (tocStoryResponse.images.isNotEmpty()) tocStoryResponse.images[0].height ?: 0 else 0
                val aspectRatio = if (tocStoryResponse.images.isNotEmpty()) tocStoryResponse.images[0].aspectRatio ?: 0.0 else 0.0
                add(
                    TocStory(
                        tocStoryResponse.id,
                        tocStoryResponse.uniqueStoryId,
                        tocStoryResponse.name,
                        tocStoryResponse.section,
                        tocStoryResponse.excerpt ?: "",
                        landscapeImageUrl,
                        portraitImageUrl,
                        tocStoryResponse.readingTime.toString(),
                        imageWidth,
                        imageHeight,
                        aspectRatio
                    )
                )
            }

            // This return leaves the whole function from inside apply, so an empty input list
            // yields an empty TocStoryList.
            return TocStoryList(this)
        }
    }
}
