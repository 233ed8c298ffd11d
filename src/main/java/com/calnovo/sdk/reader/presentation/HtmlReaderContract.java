/*
 * Defines the two sides of the HTML reader: View holds the screen operations the presenter can
 * call, such as navigating between stories and ads, showing progress, toggling features and
 * tracking, and Presenter holds the user and download events the screen reports. Each side extends
 * the matching BaseHtmlReaderContract interface. Presenter also gives default handlers for
 * download-completion events that pass the event values on to its own completion methods.
 */
package com.calnovo.sdk.reader.presentation;

import android.util.SparseArray;

import com.calnovo.sdk.base.domain.model.IssueInformation;
import com.calnovo.sdk.base.presentation.events.Event;
import com.calnovo.sdk.base.presentation.view.BaseReaderViewContract;
import com.calnovo.sdk.texttools.presentation.ReadMode;

import java.sql.SQLException;

public interface HtmlReaderContract {

    /**
     * Also extends BaseReaderViewContract, so an implementation has to satisfy both the base
     * reader view and the base HTML reader view.
     */
    interface View extends BaseReaderViewContract, BaseHtmlReaderContract.View {

        @Override
        void closeReader();

        void showUnexpectedError();

        void navigateToCoverImage(int articleIndex);

        void navigateToStory(int currentArticle, int newArticle, boolean isNextIssue);

        void navigateToAd(int currentArticle, int advertIndex);

        void setReadingProgress(float progress);

        void toggleBookmarkMenu(boolean enabled);

        void animateBookmarkSet();

        /**
         * isInternalLink is a boxed Boolean, so callers can pass null as well as true or false.
         */
        void trackClickReaderHyperlink(IssueInformation issue, int pageIndex, int articleId,
                                       String url, ReadMode readMode, Boolean isInternalLink);

        void hideAdvertBadge();

        boolean isShowingError();

        int getCurrentStoryIndex();

        void showSwitchToPdfOption();

        void disableSwitchToPdfOption();

        void close();

        void disableBottomBarButtons();

        void showRetryView();

        void trackChangeArticle(int publicationId, int issueId, int articleId);

        void trackActionAdIsShown(IssueInformation issue);

        /**
         * Combines several pieces of per-story state into one call, so the screen can update all
         * the story-dependent controls together.
         */
        void toggleStoryDependantFeatures(int articleId, boolean storyCompleted, boolean bookmarkSelected, boolean readingEnabled, boolean hasBookmark);
    }

    interface Presenter extends BaseHtmlReaderContract.Presenter {

        void onPdfReaderModeClicked(boolean isToPdfSwitched);

        void onDownloadError(Exception cause);

        void navigateToHowTo();

        void onPageScrolled(int currentArticleIndex);

        void onAdLinkClicked();

        String getArticleNameByStoryId(int newArticle);

        float getReadingProgress(int currentStoryIndex);

        void onBookmarkSelected();

        /**
         * Returns a boolean; the default event handler below ignores that result.
         */
        boolean setStoryCompleted(int initialPagePosition, int articleId, int adId);

        boolean setAdCompleted(int initialPagePosition, int articleId, int adId, int advertComponentId, int endPage);

        void startDownloader();

        void loadStories();

        void onStorySelected(int storyIndex);

        /**
         * Declares the checked SQLException, so every caller has to catch it or declare it.
         */
        void navigateToStory(int currentStoryIndex) throws SQLException;

        void setScreenBrightness(int screenBrightness);

        /**
         * The tracking methods take the issue details as a SparseArray<String>, which is keyed by
         * int.
         */
        void trackArticleBookmarkAdded(SparseArray<String> issueInfo);

        void trackArticleBookmarkRemoved(SparseArray<String> issueInfo);

        void trackClickHyperlink(SparseArray<String> issueInfo);

        void trackChangeToPdfAction(SparseArray<String> issueInfo);

        void trackActionAdIsShown(SparseArray<String> issueInfo);

        void trackChangeArticle(SparseArray<String> issueInfo);

        /** A story of this issue finished downloading: its page is marked completed. */
        default void onDownloadStoryCompleted(Event.DownloadStoryCompletedEvent event) {
            // Passes the event's publication id, issue id and index, in that order, as the three
            // int arguments, and drops the boolean result, so an implementation only has to
            // provide setStoryCompleted.
            setStoryCompleted(event.getPublicationId(), event.getIssueId(), event.getIndex());
        }

        /** An ad of this issue finished downloading. */
        default void onDownloadStoryAdCompleted(Event.DownloadStoryAdCompletedEvent event) {
            // Passes five event values to setAdCompleted, in the order publication id, issue id,
            // ad id, index and story id, and ignores the boolean result, so handling ad downloads
            // needs no override here.
            setAdCompleted(event.getPublicationId(), event.getIssueId(), event.getAdId(),
                    event.getIndex(), event.getStoryId());
        }
    }
}
