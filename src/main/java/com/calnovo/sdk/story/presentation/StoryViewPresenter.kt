/*
 * Presents one story inside the reader and answers the reader web view's callbacks.
 * setStoryViewItem must run before loadStory or any callback that reads the item, since most of
 * them dereference it with !!. loadStory sets the background for the theme, then picks a loader by
 * item subtype. Each loader runs its work through launchTask on the injected dispatchers and hands
 * the result or the error to the view. The paywall kept by onMeteredPaywallLoaded changes how a
 * later article load fetches its data, so the order of those two calls matters.
 */
package com.calnovo.sdk.story.presentation

import android.net.Uri
import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.article.presentation.model.PreviewArticleViewItem
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.gallery.presentation.model.GalleryImage
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView
import com.calnovo.sdk.story.data.db.StoriesImageTable
import com.calnovo.sdk.story.domain.StoryViewInteractor
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL
import java.sql.SQLException
import javax.inject.Inject

private const val EMPTY_STRING = ""

private const val TAG = "StoryViewPresenter"

internal class StoryViewPresenter @Inject constructor(
    private val view: StoryViewContract.View,
    private val interactor: StoryViewInteractor,
    private val sdkNavigator: SdkNavigator,
    private val fileSystemRepository: FileSystemRepository,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers,
    private val articleInteractor: ArticleInteractor,
    private val userRepository: UserRepository
) : StoryViewContract.ViewActions, ReaderWebView.ReaderWebViewListener {

    /**
     * Null until setStoryViewItem is called; several callbacks use !! on it and throw
     * NullPointerException while it is unset.
     */
    private var storyViewItem: BaseStoryViewItem? = null
    /**
     * Kept so loadArticle can tell getArticleData whether a paywall is present; it is overwritten
     * on every paywall callback, including with null.
     */
    private var meteredPaywall: MeteredPaywall? = null

    fun setStoryViewItem(storyViewItem: BaseStoryViewItem?) {
        this.storyViewItem = storyViewItem
    }

    /**
     * Only three subtypes load anything; a null item or any other subtype only applies the theme
     * background.
     */
    override fun loadStory() {
        setViewsViewMode()
        when (storyViewItem) {
            is StoryViewItem -> {
                loadIssuePage(storyViewItem as StoryViewItem)
            }
            is ArticleViewItem -> {
                // The StoryType picks the URL from getStoryUrl and decides whether the preview
                // shadow is shown after loading.
                loadArticle(storyViewItem as ArticleViewItem, StoryType.FEATURED)
            }
            is PreviewArticleViewItem -> {
                loadArticle(storyViewItem as PreviewArticleViewItem, StoryType.PREVIEW)
            }
        }
    }

    override fun onWebViewClicked() {
        view.onWebViewClicked()
    }

    override fun onScroll() {
        view.onScrollHtmlBody()
    }

    /**
     * Only ArticleViewItem stories get the conversion box at scroll end; issue pages and previews
     * ignore this event.
     */
    override fun onScrollEndReached() {
        storyViewItem?.let {
            if (it is ArticleViewItem) {
                view.showConversionBox(it as ArticleViewItem)
                view.trackConversionBoxOpened(storyViewItem as ArticleViewItem)
            }
        }
    }

    override fun onMeteredPaywallLoaded(
        meteredPaywall: MeteredPaywall?,
        item: BaseStoryViewItem?,
        sourceScreen: String
    ) {
        this.meteredPaywall = meteredPaywall
        // The header needs both a paywall and an item; if either is missing it is hidden, even
        // though the field above is still updated.
        if (meteredPaywall != null && item != null) {
            view.showMeteredPaywallHeader(meteredPaywall, item.publicationId, item.issueId, sourceScreen)
        } else {
            view.hideMeteredPaywallHeader()
        }
    }

    override fun onDefinitionBSOpened() = view.blockRotation()

    override fun onDefinitionBSClosed() = view.allowRotation()

    override fun onHyperLinkMailToClickedEvent(mailTo: String) {
        val email = mailTo.split("mailto:")[1]
        if (StringUtils.isEmail(email)) {
            sdkNavigator.sendEmailToRecipients(email)
        }
    }

    override fun onHyperLinkClickedEvent(url: String) {
        // Relative or empty links are dropped silently, with neither navigation nor tracking;
        // tracking reads storyViewItem with !!.
        if (!StringUtils.isEmptyOrNull(url) && StringUtils.isAbsoluteUrl(url)) {
            sdkNavigator.navigateToUrl(url)
            view.trackClickReaderHyperlink(
                storyViewItem!!,
                view.currentStoryIndex,
                url,
                ReadMode.TEXT,
                false
            )
        }
    }

    /**
     * The gallery opens only for issue-page stories. The tapped url only chooses the starting
     * image; the list comes from every stored image of the story.
     */
    override fun onGalleryClicked(url: String) {
        if (storyViewItem is StoryViewItem) {
            launchTask(
                task = {
                    generateGalleryImages(interactor.getImageList(storyViewItem!!.issueId, storyViewItem!!.storyId))
                },
                onSuccess = {
                    val imageName: String = getImageNameFromUrl(url)
                    if (imageName.isNotEmpty() && galleryImageListContains(imageName, it) || imageName.isEmpty() && it.isNotEmpty()) {
                        // && binds tighter than ||, so the gallery opens if a named image is found
                        // in the list, or if no name could be read and the list is not empty. For
                        // example, ".../img_01.jpg" gives "img_01", which matches an entry whose
                        // URL contains it.
                        sdkNavigator.navigateToGalleryActivity(it, imageName)
                    } else {
                        view.showUnexpectedError()
                        Timber.e("Error opening gallery: imageName not found")
                    }
                },
                onError = {
                    view.showUnexpectedError()
                    Timber.e("Error opening gallery", it)
                },
                dispatchers = calnovoCoroutineDispatchers
            )
        }
    }

    override fun onLoadingError() = view.hideLoading()

    override fun onThemeChanged(newTheme: ReaderTheme) = setViewsViewMode(newTheme)

    override fun isUserLogged() = userRepository.isUserLogged()

    private fun galleryImageListContains(imageName: String, galleryImageList: List<GalleryImage>): Boolean {
        // This is a substring match, so "img_1" also matches an entry whose URL contains "img_10".
        return galleryImageList.any { it.imageUrl.contains(imageName) }
    }

    private fun getImageNameFromUrl(url: String): String =
        try {
            // Keeps the text before the first dot, so "photo.large.jpg" gives "photo". A URL with
            // no path segment makes !! throw, and this returns "".
            val imageName = Uri.parse(url).lastPathSegment!!.split(".")
            imageName[0]
        } catch (e: NullPointerException) {
            Timber.e("Error getting imageName from Image url: $url")
            ""
        } catch (e: IndexOutOfBoundsException) {
            Timber.e("Error getting imageName from Image url: $url")
            ""
        }

    /**
     * Builds one GalleryImage per row and keeps the order of the rows.
     */
    private fun generateGalleryImages(storyImageList: List<StoriesImageTable>): List<GalleryImage> {
        val galleryImageList: MutableList<GalleryImage> = mutableListOf()
        storyImageList.forEach {
            galleryImageList.add(createGalleryImageItem(it.imageUrl))
        }
        return galleryImageList
    }

    private fun createGalleryImageItem(imageUrl: String): GalleryImage {
        var imageLocalUrl = EMPTY_STRING
        var imageThumbnailUrl = EMPTY_STRING
        try {
            // Both fields get the same local path. If several rows match, the last row's path is
            // kept; if none match or the lookup throws, both stay empty.
            interactor.getStoryImageByImageUrl(storyViewItem!!.issueId, storyViewItem!!.storyId, imageUrl).forEach {
                imageLocalUrl = getImageLocalUrl(it)
                imageThumbnailUrl = getImageLocalUrl(it)
            }
        } catch (exSQL: SQLException) {
            Timber.e("Error generating gallery", exSQL)
        } catch (exMalFormed: MalformedURLException) {
            Timber.e("Error generating gallery", exMalFormed)
        }
        return GalleryImage(getImageNameFromUrl(imageUrl), imageUrl, imageLocalUrl, imageThumbnailUrl)
    }

    private fun getImageLocalUrl(storyImageTable: StoriesImageTable): String {
        // URL(...) throws MalformedURLException on a bad stored URL, which createGalleryImageItem
        // catches.
        val imageName = fileSystemRepository.getFileNameFromUrl(URL(storyImageTable.imageUrl))
        // The local path is the story's directory for this publication, issue and story, followed
        // by the file name taken from the remote URL.
        return "${fileSystemRepository.getStoryDir(storyViewItem!!.publicationId, storyViewItem!!.issueId, storyViewItem!!.storyId).path}/$imageName"
    }

    /**
     * Downloads the article only when it is not on disk yet, then loads its local URL. Unlike
     * loadIssuePage it never calls showLoading, but it hides the loader on both success and
     * failure.
     */
    private fun loadArticle(item: BaseStoryViewItem, type: StoryType) {
        launchTask(
            task = {
                if (!this.articleInteractor.isArticleDownloaded(item.publicationId, item.issueId, item.storyId)) {
                    // The third argument is true only when a metered paywall has been received
                    // before this load.
                    this.articleInteractor.getArticleData(item.issueId, item.storyId, this.meteredPaywall != null)
                }
            },
            onSuccess = {
                val articleUrl: String = interactor.getStoryUrl(type, item.publicationId, item.issueId, item.storyId)
                view.loadStory(
                    articleUrl,
                    interactor.getReaderThemeFromPreferences(),
                    interactor.getFontSizeFromPreferences()
                )
                view.hideLoading()

                if (type == StoryType.PREVIEW) {
                    // Preview articles get a shadow overlay; featured articles have it removed, so
                    // reusing the view between types stays consistent.
                    view.showShadowPreviewArticle()
                } else {
                    view.hideShadowPreviewArticle()
                }
            },
            onError = {
                Log.w(
                    TAG,
                    it.message ?: "Article has not been loaded"
                )
                view.hideLoading()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Issue pages are never downloaded here. If the story is missing on disk, the load fails with
     * ContentError, which onError handles separately.
     */
    private fun loadIssuePage(item: StoryViewItem) {
        view.showLoading()
        launchTask(
            task = {
                if (!interactor.isStoryDownloaded(item.publicationId, item.issueId, item.storyId)) {
                    throw ContentError("Story ${item.storyId} not downloaded")
                }
                interactor.getStoryUrl(StoryType.ISSUE_PAGE, item.publicationId, item.issueId, item.storyId)
            },
            onSuccess = {
                view.loadStory(
                    it,
                    interactor.getReaderThemeFromPreferences(),
                    interactor.getFontSizeFromPreferences()
                )
                view.hideLoading()
            },
            onError = {
                Log.w(TAG, it.message ?: "")
                // A story still downloading keeps its loader until StoryAvailableEvent reloads it.
                if (it !is ContentError) view.hideLoading()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * A null theme means the stored preference is read. onThemeChanged passes the new theme
     * directly, so the preference is not read in that case. Each of the four themes maps to its
     * own background colour resource.
     */
    private fun setViewsViewMode(theme: ReaderTheme? = null) {
        val readerTheme = theme ?: interactor.getReaderThemeFromPreferences()
        when (readerTheme) {
            ReaderTheme.LIGHT -> view.setViewsViewMode(R.color.reader_light_background)
            ReaderTheme.SEPIA -> view.setViewsViewMode(R.color.reader_sepia_background)
            ReaderTheme.GREY -> view.setViewsViewMode(R.color.reader_grey_background)
            ReaderTheme.DARK -> view.setViewsViewMode(R.color.reader_dark_background)
        }
    }
}
