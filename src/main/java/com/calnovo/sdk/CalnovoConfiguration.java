/*
 * Holds the SDK's feature switches, default reader and auto-delete modes, analytics trackers and
 * the app's callback listeners, all fixed once built. Callers set options on the nested Builder,
 * starting from its defaults, and call build, which hands the Builder to the private constructor.
 * That constructor copies every value, supplies a light-theme provider when none is set, and
 * rejects mode sets that are empty or leave the default mode disabled. Whether a reader mode is
 * available is not a flag but membership in the copied mode list. The interfaces declared here are
 * the hooks the app implements for paywall, conversion box and theme events.
 */
package com.calnovo.sdk;

import android.app.Application;
import android.content.Context;

import com.calnovo.core.domain.exception.CalnovoErrorType;
import com.calnovo.sdk.article.domain.SavedArticleListener;
import com.calnovo.sdk.article.domain.model.ArticleInformation;
import com.calnovo.sdk.article.presentation.ArticleSwipeListener;
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode;
import com.calnovo.sdk.texttools.presentation.ReadMode;
import com.calnovo.sdk.texttools.presentation.ReaderTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import share.ShareArticleListener;

import analytics.Tracker;

public final class CalnovoConfiguration {

    private final boolean isBookmarkEnable;
    private final boolean isTTSEnabled;
    private final boolean isNotificationsEnabled;
    private final boolean allowMobileDataDownloads;
    private final boolean enableThumbnailsNavigation;
    private final ReadMode defaultReaderMode;
    /**
     * The modes the reader may use. The Builder never adds a mode twice, and the constructor
     * guarantees at least one entry.
     */
    private final List<ReadMode> readerModesSupported;
    private final AutoDeleteMode defaultAutoDeleteMode;
    private final ShareArticleListener shareListener;
    private final PaywallConversionButtonListener paywallConversionButtonListener;
    private final ArticleSwipeListener articleSwipeListener;
    private final List<Tracker> analyticsTrackerList;
    private final ConversionBoxListener conversionBoxListener;
    private final DefaultThemeProvider defaultThemeProvider;
    private final MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
    private final SavedArticleListener savedArticleListener;

    /**
     * Every value is read straight from the Builder before the mode checks run, so an invalid
     * combination is reported when build is called, not when a setter is called.
     */
    private CalnovoConfiguration(final Builder builder) {
        this.isBookmarkEnable = builder.isBookmarkEnabled;
        this.isTTSEnabled = builder.isTTSEnabled;
        this.isNotificationsEnabled = builder.isNotificationsEnabled;
        this.allowMobileDataDownloads = builder.allowMobileDataDownloads;
        this.enableThumbnailsNavigation = builder.enableThumbnailsNavigation;
        this.defaultReaderMode = builder.defaultReaderMode;
        // The lists are copies of the Builder's lists. Later addTracker or enable*Mode
        // calls on the same Builder do not change this configuration.
        this.readerModesSupported = new ArrayList<>(builder.readerModeList);
        this.shareListener = builder.shareListener;
        this.conversionBoxListener = builder.conversionBoxListener;
        this.paywallConversionButtonListener = builder.paywallConversionButtonListener;
        this.meteredPaywallBannerActionListener = builder.meteredPaywallBannerActionListener;
        this.articleSwipeListener = builder.articleSwipeListener;
        this.savedArticleListener = builder.savedArticleListener;
        this.analyticsTrackerList = new ArrayList<>(builder.analyticsTrackerList);
        this.defaultAutoDeleteMode = builder.defaultAutoDeleteMode;
        // With no provider set, an anonymous one returns ReaderTheme.LIGHT, so
        // defaultThemeProvider never returns null.
        this.defaultThemeProvider = builder.defaultThemeProvider != null ? builder.defaultThemeProvider : new DefaultThemeProvider() {
            @Override
            public ReaderTheme getDefaultTheme() {
                return ReaderTheme.LIGHT;
            }
        };

        // This check runs first, so a Builder with both modes disabled gets this message rather
        // than the default-mode one.
        if (readerModesSupported.size() == 0) {
            throw new CalnovoErrorType.ConfigurationError("At least one ReaderMode has to be enabled. Please call " +
                    "enablePdfMode(true) or enableTextMode(true) of CalnovoConfiguration.Builder instance");
        }
        // Example: after enablePdfMode(false) the list is [TEXT] but the default is still PDF from
        // the Builder, so build throws here unless setDefaultReaderMode(ReadMode.TEXT) is also
        // called. A null default matches neither check and is accepted.
        if (defaultReaderMode == ReadMode.PDF && !isPdfModeEnabled()) {
            throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
        }
        if (defaultReaderMode == ReadMode.TEXT && !isTextModeEnabled()) {
            throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
        }
    }

    /**
     * Uses every Builder default: PDF and text modes with PDF as the default; bookmarks,
     * notifications, TTS and thumbnail navigation on; mobile-data downloads off; auto-delete
     * NEVER; and no listeners or trackers. These defaults pass all the constructor checks, so this
     * call does not throw.
     */
    public static CalnovoConfiguration createDefault(final Application application) {
        return new Builder(application).build();
    }

    public boolean allowMobileDataDownloads() {
        return this.allowMobileDataDownloads;
    }

    public DefaultThemeProvider defaultThemeProvider() {
        return this.defaultThemeProvider;
    }

    public boolean enableThumbnailsNavigation() {
        return this.enableThumbnailsNavigation;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this
     * configuration.
     */
    public List<Tracker> getAnalyticsTrackerList() {
        return this.analyticsTrackerList;
    }

    /**
     * Returns null when the Builder never set this listener. The other listener getters behave the
     * same way.
     */
    public ArticleSwipeListener getArticleSwipeListener() {
        return this.articleSwipeListener;
    }

    public ConversionBoxListener getConversionBoxListener() {
        return conversionBoxListener;
    }

    public AutoDeleteMode getDefaultAutoDeleteMode() {
        return defaultAutoDeleteMode;
    }

    public ReadMode getDefaultReaderMode() {
        return defaultReaderMode;
    }

    public MeteredPaywallBannerActionListener getMeteredPaywallBannerActionListener() {
        return this.meteredPaywallBannerActionListener;
    }

    public PaywallConversionButtonListener getPaywallConversionButtonListener() {
        return paywallConversionButtonListener;
    }

    public SavedArticleListener getSavedArticleListener() {
        return this.savedArticleListener;
    }

    public ShareArticleListener getShareListener() {
        return shareListener;
    }

    public boolean isBookmarkEnabled() {
        return this.isBookmarkEnable;
    }

    public boolean isNotificationsEnabled() {
        return this.isNotificationsEnabled;
    }

    /**
     * Answers by list membership, so this and isTextModeEnabled reflect the Builder's mode list as
     * it was at build time.
     */
    public boolean isPdfModeEnabled() {
        return this.readerModesSupported.contains(ReadMode.PDF);
    }

    public boolean isTTSEnabled() {
        return this.isTTSEnabled;
    }

    public boolean isTextModeEnabled() {
        return this.readerModesSupported.contains(ReadMode.TEXT);
    }

    public interface PaywallConversionButtonListener {
        void onPaywallConversionButtonClicked(final Context context,
                                              final ArticleInformation.Preview articleInformation);
    }

    public interface MeteredPaywallBannerActionListener {
        void onMeteredPaywallBannerClicked(final Context context, final int buttonIndex, final int numberOfArticlesLeft);
    }

    public interface ConversionBoxListener {
        void onConversionBoxClicked(final Context context, final ArticleInformation.Full articleInformation, Boolean isPrepaywall);
    }

    /**
     * Consulted for the reader's starting theme.
     */
    public interface DefaultThemeProvider {
        ReaderTheme getDefaultTheme();
    }

    /**
     * Collects options for CalnovoConfiguration. Setters return this for chaining, and a null
     * listener clears any earlier one.
     */
    public static final class Builder {
        /**
         * The Application given to the constructor. It is only exposed through getContext and is
         * not carried into the built configuration.
         */
        private final Context context;
        private boolean isBookmarkEnabled;
        private boolean isNotificationsEnabled;
        private boolean isTTSEnabled;
        private boolean allowMobileDataDownloads;
        private boolean enableThumbnailsNavigation;
        private ReadMode defaultReaderMode;
        private List<ReadMode> readerModeList;
        private ShareArticleListener shareListener;
        private PaywallConversionButtonListener paywallConversionButtonListener;
        private ArticleSwipeListener articleSwipeListener;
        private List<Tracker> analyticsTrackerList;
        private ConversionBoxListener conversionBoxListener;
        private AutoDeleteMode defaultAutoDeleteMode;
        private MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
        private SavedArticleListener savedArticleListener;
        private DefaultThemeProvider defaultThemeProvider;

        /**
         * These values are the defaults that createDefault produces. Each Builder gets fresh list
         * instances, so separate Builders never share their mode or tracker lists.
         */
        public Builder(final Application sdkApplication) {
            this.context = sdkApplication;
            this.isBookmarkEnabled = true;
            this.isNotificationsEnabled = true;
            this.isTTSEnabled = true;
            this.allowMobileDataDownloads = false;
            this.enableThumbnailsNavigation = true;
            this.defaultReaderMode = ReadMode.PDF;
            // A mutable ArrayList wraps the fixed-size Arrays.asList result so that enablePdfMode
            // and enableTextMode can remove and add entries.
            this.readerModeList = new ArrayList<>(Arrays.asList(ReadMode.PDF, ReadMode.TEXT));
            this.shareListener = null;
            this.conversionBoxListener = null;
            this.defaultAutoDeleteMode = AutoDeleteMode.NEVER;
            this.paywallConversionButtonListener = null;
            this.meteredPaywallBannerActionListener = null;
            this.articleSwipeListener = null;
            this.savedArticleListener = null;
            this.analyticsTrackerList = new ArrayList<>();
            this.defaultThemeProvider = null;
        }

        /**
         * Nothing checks for null or duplicates, so adding the same tracker twice puts it in the
         * list twice.
         */
        public Builder addTracker(Tracker tracker) {
            this.analyticsTrackerList.add(tracker);
            return this;
        }

        public Builder allowMobileDataDownloads(final boolean enable) {
            this.allowMobileDataDownloads = enable;
            return this;
        }

        /**
         * Can throw CalnovoErrorType.ConfigurationError. Each call builds a new configuration that
         * holds copies of this Builder's lists.
         */
        public CalnovoConfiguration build() {
            return new CalnovoConfiguration(this);
        }

        public Builder enableBookmark(final boolean enable) {
            this.isBookmarkEnabled = enable;
            return this;
        }

        public Builder enableConversionBoxAction(final ConversionBoxListener listener) {
            this.conversionBoxListener = listener;
            return this;
        }

        public Builder enableMeteredPaywallBannerAction(final MeteredPaywallBannerActionListener listener) {
            this.meteredPaywallBannerActionListener = listener;
            return this;
        }

        public Builder enableNotifications(final boolean enable) {
            this.isNotificationsEnabled = enable;
            return this;
        }

        public Builder enablePaywallConversionButtonAction(final PaywallConversionButtonListener paywallConversionButtonListener) {
            this.paywallConversionButtonListener = paywallConversionButtonListener;
            return this;
        }

        /**
         * true adds PDF back if it was removed. Removing an absent mode is a no-op.
         */
        public Builder enablePdfMode(final boolean enable) {
            // Disabling a mode and then enabling it again appends it at the end. For example, the
            // default [PDF, TEXT] becomes [TEXT, PDF] after
            // enablePdfMode(false).enablePdfMode(true).
            if (!enable) {
                this.readerModeList.remove(ReadMode.PDF);
            } else if (!this.readerModeList.contains(ReadMode.PDF)) {
                this.readerModeList.add(ReadMode.PDF);
            }
            return this;
        }

        public Builder enableShareStoryLink(final ShareArticleListener listener) {
            this.shareListener = listener;
            return this;
        }

        public Builder enableTTS(final boolean enable) {
            this.isTTSEnabled = enable;
            return this;
        }

        /**
         * Same rule as enablePdfMode: true restores a mode already removed.
         */
        public Builder enableTextMode(final boolean enable) {
            if (!enable) {
                this.readerModeList.remove(ReadMode.TEXT);
            } else if (!this.readerModeList.contains(ReadMode.TEXT)) {
                this.readerModeList.add(ReadMode.TEXT);
            }
            return this;
        }

        public Builder enableThumbnailsNavigation(boolean enable) {
            this.enableThumbnailsNavigation = enable;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setArticleSwipeListener(final ArticleSwipeListener articleSwipeListener) {
            this.articleSwipeListener = articleSwipeListener;
            return this;
        }

        /**
         * Neither this setter nor the constructor checks the value, so a null mode is stored as
         * given.
         */
        public Builder setDefaultAutoDeleteMode(final AutoDeleteMode autoDeleteMode) {
            this.defaultAutoDeleteMode = autoDeleteMode;
            return this;
        }

        /**
         * The value is only checked against the enabled modes inside build, so this call and the
         * enable*Mode calls may come in any order before it.
         */
        public Builder setDefaultReaderMode(final ReadMode readerMode) {
            this.defaultReaderMode = readerMode;
            return this;
        }
        /**
         * Passing null brings back the light-theme fallback that the constructor supplies.
         */
        public Builder setDefaultThemeProvider(final DefaultThemeProvider defaultThemeProvider) {
            this.defaultThemeProvider = defaultThemeProvider;
            return this;
        }

        public Builder setSavedArticleListener(final SavedArticleListener savedArticleListener) {
            this.savedArticleListener = savedArticleListener;
            return this;
        }
    }
}
