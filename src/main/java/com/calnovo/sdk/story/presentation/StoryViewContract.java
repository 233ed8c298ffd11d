/*
 * Splits a reader page into a view, which renders one story in a web view, and a set of actions
 * that drive it. The view is given a URL with a theme and a font size, and later changes of font
 * size or theme. Its getters report the device type, the orientation, whether it is a tablet, and
 * the current story index. The conversion box and metered paywall calls show or hide overlays
 * around the story, and the track calls record those overlays and hyperlink clicks.
 */
package com.calnovo.sdk.story.presentation;

import com.calnovo.sdk.article.presentation.model.ArticleViewItem;
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall;
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem;
import com.calnovo.sdk.texttools.presentation.ReadMode;
import com.calnovo.sdk.texttools.presentation.ReaderFontSize;
import com.calnovo.sdk.texttools.presentation.ReaderTheme;

/**
 * A page of the text readers that shows one story or article in a web view.
 */
public interface StoryViewContract {

    interface View {

        void loadStory(String url, ReaderTheme readerTheme, ReaderFontSize fontSize);

        void showLoading();

        void hideLoading();

        void showUnexpectedError();

        void changeFontSize(ReaderFontSize newFontSize);

        void changeViewMode(ReaderTheme newReaderTheme);

        /** Paints the page's background with the color resource. */
        void setViewsViewMode(int colorId);

        void onWebViewClicked();

        void onScrollHtmlBody();

        String getReaderDeviceType();

        String getReaderOrientation();

        int getCurrentStoryIndex();

        int getScreenOrientation();

        boolean isTablet();

        void allowRotation();

        void blockRotation();

        void showConversionBox(ArticleViewItem storyViewItem);

        void trackConversionBoxOpened(ArticleViewItem story);

        void trackConversionBoxClose(ArticleViewItem story);

        void showMeteredPaywallHeader(MeteredPaywall meteredPaywall, int publicationId, int articleId,
                                      String sourceScreen);

        void hideMeteredPaywallHeader();

        void showShadowPreviewArticle();

        void hideShadowPreviewArticle();

        /**
         * isAdPage is a boxed Boolean, so it may be null.
         */
        void trackClickReaderHyperlink(BaseStoryViewItem story, int page, String url,
                                       ReadMode readingMode, Boolean isAdPage);
    }

    interface ViewActions {

        /**
         * Takes no arguments, so the actions must already know which story to load.
         */
        void loadStory();

        void onScroll();

        void onScrollEndReached();

        void onMeteredPaywallLoaded(MeteredPaywall meteredPaywall, BaseStoryViewItem item,
                                    String sourceScreen);

        void onThemeChanged(ReaderTheme newTheme);

        boolean isUserLogged();
    }
}
