/*
 * Builds the view items for an issue's story sequence: a cover, story entries, ads placed before
 * or after a story, and a thank-you item. Every builder takes IssueInformation for the publication
 * and issue ids, and most also read database rows such as StoriesTable, AdsTable or StoryPdfTable.
 * The cover builder turns the cover URL into a file path inside the issue directory through
 * FileSystemRepository. The story builder looks up the PDF page linked to the story. The two
 * ad-list builders split a story's ads by comparing each ad's index with the story's index.
 */
package com.calnovo.sdk.story.presentation

import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.coverimage.presentation.CoverImageViewItem
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.story.data.db.AdsTable
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StoryPdfTable
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouViewItem
import java.io.File
import java.net.URL
import javax.inject.Inject

class StoryViewItemCreator @Inject constructor(
    private val fileSystemRepository: FileSystemRepository
) {

    /**
     * Joins the issue directory with a file name taken from the cover URL. URL(coverImage) throws
     * MalformedURLException for a string that is not a valid URL, so a bad cover value makes cover
     * creation fail.
     */
    private val getLocalCoverImagePath: (String, IssueInformation) -> String = { coverImage, issueInfo ->
        File(
            fileSystemRepository.getIssueDir(issueInfo.publicationId, issueInfo.issueId),
            fileSystemRepository.getFileNameFromUrl(URL(coverImage))
        ).toString()
    }

    val createCoverViewItem: (IssueInformation, StoriesTable) -> BaseStoryViewItem = { issueInfo, storyTable ->
        val coverImage = getLocalCoverImagePath(storyTable.issue.coverImage, issueInfo)
        // Local file path first, then the original remote cover image URL
        CoverImageViewItem(
            issueInfo.publicationId,
            issueInfo.issueId,
            0,
            coverImage,
            storyTable.issue.coverImage
        )
    }

    val createAdViewItem: (IssueInformation, StoriesTable, AdsTable) -> BaseStoryViewItem =
        { issueInfo, storyTable, adTable ->
            StoryAdViewItem(
                publicationId = issueInfo.publicationId,
                issueId = issueInfo.issueId,
                storyId = storyTable.storyId,
                featuredAdId = adTable.adId,
                id = adTable.id.toInt(),
                index = adTable.index,
                url = adTable.url,
                folio = adTable.folio
            )
        }

    val createThankYouViewItem: (IssueInformation) -> BaseStoryViewItem = {
        ThankYouViewItem(it.publicationId, it.issueId, 0)
    }

    val createStoryViewItem: (IssueInformation, StoriesTable, List<StoryPdfTable>, Boolean) -> BaseStoryViewItem =
        { issueInfo, storyTable, storyPdfTables, isFreeContent ->
            val pageTable = getStoryPageTableById(storyTable.id.toInt(), storyPdfTables)

            StoryViewItem(
                publicationId = issueInfo.publicationId,
                issueId = issueInfo.issueId,
                storyId = storyTable.storyId,
                id = storyTable.id.toInt(),
                pageIndex = pageTable?.index,
                pageId = pageTable?.id,
                isFreeContent = isFreeContent,
                index = storyTable.index,
                thumbnail = storyTable.thumbnail,
                title = storyTable.title
            )
        }

    /**
     * Keeps only ads whose index is strictly greater than the story's, in the order they are
     * stored on the row. For example, with a story at index 3 and ads at 2, 3 and 5, only the ad
     * at 5 is returned. The ad at 3 appears in neither this list nor the before list.
     */
    fun createAfterAdViewItemList(issueInfo: IssueInformation, storyTable: StoriesTable): List<BaseStoryViewItem> =
        mutableListOf<BaseStoryViewItem>().apply {
            val ads = storyTable.ads
            // Null or empty ads give an empty list.
            if (!ads.isNullOrEmpty()) {
                ads.filter { it.index > storyTable.index }
                    .forEach { adTable ->
                        add(
                            createAdViewItem(issueInfo, storyTable, adTable)
                        )
                    }
            }
        }

    /**
     * Mirrors the after list with a strict less-than test, so the example above returns only the
     * ad at 2.
     */
    fun createBeforeAdViewItemList(issueInfo: IssueInformation, storyTable: StoriesTable): List<BaseStoryViewItem> =
        mutableListOf<BaseStoryViewItem>().apply {
            val ads = storyTable.ads
            if (!ads.isNullOrEmpty()) {
                ads.filter { it.index < storyTable.index }
                    .forEach { adTable ->
                        add(
                            createAdViewItem(issueInfo, storyTable, adTable)
                        )
                    }
            }
        }

    /**
     * Rows whose story is null never match. If several rows point to the same story, only the
     * first row's page is used.
     */
    private fun getStoryPageTableById(storyId: Int, storyPdfTables: List<StoryPdfTable>): PdfTable? =
        storyPdfTables.firstOrNull { it.story?.id?.toInt() == storyId }?.page

}
