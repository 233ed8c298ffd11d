/*
 * Converts bookmarks between three shapes: database rows, network DTOs and the domain PdfBookmark
 * and StoryBookmark objects. The convert functions take rows to domain objects. Along the way they
 * swap the stored thumbnail for a local file path when FileSystemRepository has that file on disk.
 * The mapTo…Table functions go the other way for storing. A DTO's uuid and a row's fingerprint
 * both end up as the domain fingerprint, which toBookmarkRequestDto sends back as uuid.
 */
package com.calnovo.sdk.bookmarks.domain.mapper

import com.calnovo.sdk.bookmarks.data.db.BookmarkPdfTable
import com.calnovo.sdk.bookmarks.data.db.BookmarkStoryTable
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.filesystem.FileSystemRepository
import java.io.File
import java.net.MalformedURLException
import java.net.URL

/**
 * Holds no state, so its functions can be called from anywhere in any order.
 */
object BookmarkConverter {

    /**
     * Keeps the input order, and an empty list gives an empty result. Each row is mapped first,
     * because the thumbnail lookup needs the mapped publicationId, issueId and pdfIndex.
     */
    @Throws(MalformedURLException::class)
    fun convertPdfBookmarks(
        pdfBookmarkTables: List<BookmarkPdfTable>,
        fileSystemRepository: FileSystemRepository
    ): List<PdfBookmark> {
        val pdfBookmarks = mutableListOf<PdfBookmark>()

        for (bookmarkTable in pdfBookmarkTables) {
            val pdfBookmark = mapToPdfBookmark(bookmarkTable)
            val thumbFile = fileSystemRepository.getPdfThumbFile(
                pdfBookmark.publicationId, pdfBookmark.issueId, pdfBookmark.pdfIndex
            )
            // A thumbnail file found on disk wins over the stored value. Otherwise the stored
            // value, which may be remote or null, is kept.
            pdfBookmark.pdfThumbnail = if (thumbFile.exists()) thumbFile.path else pdfBookmark.pdfThumbnail
            pdfBookmarks.add(pdfBookmark)
        }

        return pdfBookmarks
    }

    /**
     * The local file name is derived from the stored thumbnail parsed as a URL. A non-empty value
     * that URL cannot parse throws MalformedURLException, which ends the whole call with no list
     * returned.
     */
    @Throws(MalformedURLException::class)
    fun convertStoryBookmarks(
        storyBookmarkTables: List<BookmarkStoryTable>,
        fileSystemRepository: FileSystemRepository
    ): List<StoryBookmark> {
        val storyBookmarks = mutableListOf<StoryBookmark>()

        for (bookmarkTable in storyBookmarkTables) {
            val storyBookmark = mapToStoryBookmark(bookmarkTable)
            var thumbFile: File? = null

            // A null or empty thumbnail skips the lookup, so thumbFile stays null and nothing is
            // parsed.
            if (!storyBookmark.storyThumbnail.isNullOrEmpty()) {
                thumbFile = fileSystemRepository.getStoryFile(
                    storyBookmark.publicationId,
                    storyBookmark.issueId,
                    storyBookmark.storyId,
                    fileSystemRepository.getFileNameFromUrl(URL(storyBookmark.storyThumbnail))
                )
            }

            // The stored value is kept both when no lookup was made and when the looked-up file
            // does not exist.
            storyBookmark.storyThumbnail = if (thumbFile != null && thumbFile.exists()) {
                thumbFile.path
            } else {
                storyBookmark.storyThumbnail
            }

            storyBookmarks.add(storyBookmark)
        }

        return storyBookmarks
    }

    /**
     * A row status of 0 gives true in the same constructor position that the DTO mapper fills from
     * isDeleted. The row id becomes the domain id.
     */
    fun mapToPdfBookmark(bookmarkPdfTable: BookmarkPdfTable): PdfBookmark {
        return PdfBookmark(
            bookmarkPdfTable.id.toInt(),
            bookmarkPdfTable.publicationId.toInt(),
            bookmarkPdfTable.issueId.toInt(),
            bookmarkPdfTable.pdfIndex.toInt(),
            bookmarkPdfTable.publicationName,
            bookmarkPdfTable.issueName,
            bookmarkPdfTable.issueCover,
            bookmarkPdfTable.pdfThumbnail,
            bookmarkPdfTable.folioNumber,
            bookmarkPdfTable.modificationDate,
            bookmarkPdfTable.createdAt,
            bookmarkPdfTable.publishDate,
            bookmarkPdfTable.status == 0,
            bookmarkPdfTable.ownerId,
            bookmarkPdfTable.fingerprint
        )
    }

    /**
     * The id is -1 because a bookmark from the server has no local row. The page value becomes
     * pdfIndex, and the userId value becomes the Long ownerId, so the PDF request mapping and this
     * function turn each other's output back.
     */
    fun mapToPdfBookmark(bookmarkDto: BookmarkDto): PdfBookmark {
        return PdfBookmark(
            -1,
            bookmarkDto.publicationId.toInt(),
            bookmarkDto.issueId.toInt(),
            bookmarkDto.page.toInt(),
            bookmarkDto.publicationName,
            bookmarkDto.issueName,
            bookmarkDto.issueCover,
            bookmarkDto.thumbnail,
            bookmarkDto.folioNumber,
            bookmarkDto.updatedAt,
            bookmarkDto.createdAt,
            bookmarkDto.publishDate,
            bookmarkDto.isDeleted,
            bookmarkDto.userId.toLong(),
            bookmarkDto.uuid
        )
    }

    /**
     * The bookmark keeps its fingerprint (its uuid on the server); one without gets the default
     * fingerprint. The dates are set afterwards. The domain id is not copied.
     */
    fun mapToPdfBookmarkTable(pdfBookmark: PdfBookmark, defaultFingerprint: Int): BookmarkPdfTable {
        // No deleted flag is passed when the row is built, so the domain flag is not carried into
        // the row here.
        return BookmarkPdfTable(
            pdfBookmark.publicationId,
            pdfBookmark.issueId,
            pdfBookmark.pdfIndex,
            pdfBookmark.publicationName,
            pdfBookmark.issueName,
            pdfBookmark.issueCover,
            pdfBookmark.pdfThumbnail,
            pdfBookmark.folioNumber,
            pdfBookmark.publishDate,
            pdfBookmark.ownerId,
            pdfBookmark.fingerprint
        ).apply {
            // The fingerprint default is applied before the dates are copied. The result depends
            // only on whether pdfBookmark carried a fingerprint.
            setFingerprintByDefault(defaultFingerprint)
            createdAt = pdfBookmark.createdAt
            modificationDate = pdfBookmark.updatedAt
        }
    }

    /**
     * Works like the PDF row mapping: status 0 gives true in the deleted-flag position, and the
     * row id becomes the domain id.
     */
    fun mapToStoryBookmark(bookmarkStoryTable: BookmarkStoryTable): StoryBookmark {
        return StoryBookmark(
            bookmarkStoryTable.id.toInt(),
            bookmarkStoryTable.publicationId.toInt(),
            bookmarkStoryTable.issueId.toInt(),
            bookmarkStoryTable.storyId.toInt(),
            bookmarkStoryTable.storyTitle,
            bookmarkStoryTable.storyThumbnail,
            bookmarkStoryTable.publicationName,
            bookmarkStoryTable.issueName,
            bookmarkStoryTable.issueCover,
            bookmarkStoryTable.modificationDate,
            bookmarkStoryTable.createdAt,
            bookmarkStoryTable.publishDate,
            bookmarkStoryTable.status == 0,
            bookmarkStoryTable.ownerId,
            bookmarkStoryTable.fingerprint
        )
    }

    /**
     * The id is -1 because there is no local row. articleId becomes storyId and articleTitle
     * becomes storyTitle, which undoes the story request mapping.
     */
    fun mapToStoryBookmark(bookmarkDto: BookmarkDto): StoryBookmark {
        return StoryBookmark(
            -1,
            bookmarkDto.publicationId.toInt(),
            bookmarkDto.issueId.toInt(),
            bookmarkDto.articleId.toInt(),
            bookmarkDto.articleTitle,
            bookmarkDto.thumbnail,
            bookmarkDto.publicationName,
            bookmarkDto.issueName,
            bookmarkDto.issueCover,
            bookmarkDto.updatedAt,
            bookmarkDto.createdAt,
            bookmarkDto.publishDate,
            bookmarkDto.isDeleted,
            bookmarkDto.userId.toLong(),
            bookmarkDto.uuid
        )
    }

    /**
     * Like the PDF table mapping, it keeps the fingerprint or falls back to defaultFingerprint,
     * then copies the dates. The two constructor arguments after issueCover are passed as null.
     * The domain id and deleted flag are not passed.
     */
    fun mapToStoryBookmarkTable(storyBookmark: StoryBookmark, defaultFingerprint: Int): BookmarkStoryTable {
        return BookmarkStoryTable(
            storyBookmark.publicationId,
            storyBookmark.issueId,
            storyBookmark.storyId,
            storyBookmark.storyTitle,
            storyBookmark.storyThumbnail,
            storyBookmark.publicationName,
            storyBookmark.issueName,
            storyBookmark.issueCover,
            null,
            null,
            storyBookmark.publishDate,
            storyBookmark.ownerId,
            storyBookmark.fingerprint
        ).apply {
            setFingerprintByDefault(defaultFingerprint)
            createdAt = storyBookmark.createdAt
            modificationDate = storyBookmark.updatedAt
        }
    }
}
