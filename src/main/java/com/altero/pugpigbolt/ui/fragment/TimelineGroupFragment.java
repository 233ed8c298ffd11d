/*
 * Shows a swipeable pager of timeline feeds for one tab group, with two tab bars above it: an
 * optional section bar built from feed configuration, and a timeline bar with a tab for each feed
 * in the active section. onCreateView reads the group or dynamic ids from saved state or arguments
 * and builds a fallback section theme. It then either loads one dynamic feed directly or observes
 * the catalog feed state, passing each successful result to setActiveFeeds. setActiveFeeds
 * rebuilds the pager, section tabs and timeline tabs, then restores the selected feed for the
 * group from shared preferences. selectFeed keeps section tab, timeline tab, pager page and
 * toolbar theme in step, and isSelectingFeed stops the listeners it fires from re-entering it.
 */
package com.altero.pugpigbolt.ui.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.altero.pugpigbolt.App;
import com.altero.pugpigbolt.R;
import com.altero.pugpigbolt.android.AppUtils;
import com.altero.pugpigbolt.databinding.FragmentTimelinegroupBinding;
import com.altero.pugpigbolt.domain.BoltTheme;
import com.altero.pugpigbolt.domain.FeedFailure;
import com.altero.pugpigbolt.domain.FeedReference;
import com.altero.pugpigbolt.domain.FeedResult;
import com.altero.pugpigbolt.ui.adapter.TimelinePagerAdapter;
import com.altero.pugpigbolt.ui.util.ActionBarHelper;
import com.altero.pugpigbolt.ui.util.LoadingMaskHelper;
import com.altero.pugpigbolt.ui.views.LoadingErrorViewHelper;
import com.altero.pugpigbolt.ui.views.ViewPager2SwipeCallback;
import com.altero.pugpigbolt.util.JSONUtils;
import com.altero.pugpigbolt.util.StringUtils;
import com.altero.pugpigbolt.util.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelineGroupFragment extends Fragment {
    /**
     * Argument and saved-state keys. STATE_SELECTED_FEED_ID is also the prefix of the per-group
     * preferences key: group "news" gives "TGF_SELECTED_FEEDID_news".
     */
    private static final String GROUP = "TIMELINE_GROUP";
    private static final String DYNAMIC = "TIMELINE_DYNAMIC";
    private static final String DYNAMIC_FEED_ID = "TIMELINE_FEEDID";
    private static final String STATE_SELECTED_FEED_ID = "TGF_SELECTED_FEEDID";
    private static final String STATE_SELECTED_STORY_ID = "TGF_SELECTED_STORY_ID";
    private static final String RETAIN_CAROUSEL_STATE = "RETAIN_CAROUSEL_STATE";

    private FragmentTimelinegroupBinding binding;
    private TimelinePagerAdapter adapter;
    private ViewPager2SwipeCallback pageChangedListener;
    private LoadingMaskHelper loadingMaskHelper;
    private LoadingErrorViewHelper errorViewHelper;
    /**
     * Re-entrancy guard, true only while selectFeed runs. Tab listeners fired by its own
     * selections call selectFeed again and return at once, and the timeline tab listener skips
     * analytics while it is set.
     */
    private boolean isSelectingFeed;
    private String group;
    private String dynamicFeedId;
    /**
     * Slug of the section tab that matched the selected feed, or null when none matched;
     * loadTimelineTabs filters the timeline tabs by it.
     */
    private String activeSection;

    /**
     * Feeds passed to the last setActiveFeeds call. When it is not empty, a current selection
     * exists and is saved before the list is replaced.
     */
    private List<FeedReference> activeFeeds = new ArrayList<>();
    /**
     * Slugs of every section tab built by loadSectionTabs. While no section is active, feeds
     * belonging to any of these slugs get no timeline tab.
     */
    private final Set<String> sections = new HashSet<>();
    /**
     * Section bar theme used for the bar's colours and for any slug without its own light or dark
     * override.
     */
    private BoltTheme.CollectionParent baseSectionTabBarTheme;
    private final Map<String, BoltTheme.CollectionParent> lightSectionTabBarThemes = new HashMap<>();
    private final Map<String, BoltTheme.CollectionParent> darkSectionTabBarThemes = new HashMap<>();
    private boolean shouldRetainCarouselState = false;
    /**
     * Run at the start of every onCreateView. The factory methods set it on the field only, so it
     * is not part of the arguments bundle.
     */
    private Runnable onCreateViewListener;
    /**
     * Last orientation seen, so onConfigurationChanged acts only when the orientation really
     * changes.
     */
    private int orientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Set while onConfigurationChanged moves the pager, so onPageSelected does not call selectFeed
     * for the temporary jump to page 0.
     */
    private boolean ignorePageChangedListener;

    /**
     * Builds a fragment for a named group. onCreateView stores selectedFeedId as the group's saved
     * selection, so restorePersistentState selects it. When both ids are given, they also form the
     * adapter's initial (feed, story) pair.
     */
    public static TimelineGroupFragment create(String group, String selectedFeedId, String selectedStoryId, boolean shouldRetainCarouselState, Runnable onCreateViewListener) {
        TimelineGroupFragment fragment = new TimelineGroupFragment();
        Bundle args = new Bundle();
        args.putString(GROUP, group);
        args.putString(STATE_SELECTED_FEED_ID, selectedFeedId);
        args.putString(STATE_SELECTED_STORY_ID, selectedStoryId);
        args.putBoolean(RETAIN_CAROUSEL_STATE, shouldRetainCarouselState);
        fragment.setArguments(args);
        fragment.setOnCreateViewListener(onCreateViewListener);
        return fragment;
    }

    /**
     * Builds a fragment without a group key, so group becomes "". Its single feed is built from
     * the timelines URL and dynamicId instead of coming from the catalog feed.
     */
    public static TimelineGroupFragment createDynamic(String dynamicId, boolean shouldRetainCarouselState, Runnable onCreateViewListener) {
        TimelineGroupFragment fragment = new TimelineGroupFragment();
        Bundle args = new Bundle();
        args.putString(DYNAMIC, dynamicId);
        args.putBoolean(RETAIN_CAROUSEL_STATE, shouldRetainCarouselState);
        fragment.setArguments(args);
        fragment.setOnCreateViewListener(onCreateViewListener);
        return fragment;
    }

    /**
     * Builds a fragment whose catalog result is cut down to this one feed id and then to
     * authorised feeds, instead of using the group's ordered feed list.
     */
    public static TimelineGroupFragment createForFeedId(String feedId, boolean shouldRetainCarouselState, Runnable onCreateViewListener) {
        TimelineGroupFragment fragment = new TimelineGroupFragment();
        Bundle args = new Bundle();
        args.putString(DYNAMIC_FEED_ID, feedId);
        args.putBoolean(RETAIN_CAROUSEL_STATE, shouldRetainCarouselState);
        fragment.setArguments(args);
        fragment.setOnCreateViewListener(onCreateViewListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BoltTheme theme = App.getTheme();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timelinegroup, container, false);
        binding.setTheme(theme);
        orientation = requireActivity().getResources().getConfiguration().orientation;

        if(onCreateViewListener != null) {
            onCreateViewListener.run();
        }

        // Saved state is read first. onSaveInstanceState copies every argument into it, so both
        // bundles carry the same keys.
        Bundle args;
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            args = getArguments();
        }
        group = args != null ? args.getString(GROUP) : "";
        if(group == null) {
            group = "";
        }
        // The selected feed id is read only from the arguments. On each view creation it is
        // written as the group's stored selection before any feeds arrive, so the later restore
        // picks it.
        String activeFeedId = getArguments() != null ? getArguments().getString(STATE_SELECTED_FEED_ID) : null;
        if(activeFeedId != null) {
            TimelineGroupFragment.setActiveFeedForGroup(group, activeFeedId);
        }

        String dynamicId = args != null ? args.getString(DYNAMIC) : null;
        dynamicFeedId = args != null ? args.getString(DYNAMIC_FEED_ID) : null;

        shouldRetainCarouselState = (args != null && args.getBoolean(RETAIN_CAROUSEL_STATE));

        // Set on the theme's picker font style objects before the fallback theme below takes
        // references to those same objects.
        theme.timelinepicker_selected_fontstyle.alignment = 0;
        theme.timelinepicker_fontstyle.alignment = 0;

        // Uses the group's own collection-parent theme when the app theme defines one. Otherwise
        // it builds one from the timeline picker values, sharing the font style objects rather
        // than copying them.
        baseSectionTabBarTheme = theme.collectionParents.get(group);
        if (baseSectionTabBarTheme == null) {
            baseSectionTabBarTheme = new BoltTheme.CollectionParent();
            baseSectionTabBarTheme.tint_colour = theme.getTimelinepicker_tintColour();
            baseSectionTabBarTheme.background_colour = theme.getTimelinepicker_backgroundColour();
            baseSectionTabBarTheme.font_colour = theme.getTimelinepicker_font_colour();
            baseSectionTabBarTheme.selected_font_colour = theme.getTimelinepicker_selected_font_colour();
            baseSectionTabBarTheme.font = theme.getTimelinepicker_font();
            baseSectionTabBarTheme.selected_font = theme.getTimelinepicker_selected_font();
            baseSectionTabBarTheme.selected_fontstyle = theme.timelinepicker_selected_fontstyle;
            baseSectionTabBarTheme.fontstyle = theme.timelinepicker_fontstyle;
        }

        loadingMaskHelper = new LoadingMaskHelper(binding.loadingMask, theme.getTimeline_backgroundColour());
        errorViewHelper = new LoadingErrorViewHelper(binding.timelinegroupError);
        errorViewHelper.title.setText(StringUtils.getLocalisableString(R.string.catalog_feed_loading_error_title));
        errorViewHelper.title.setTextColor(theme.getTimeline_error_intro_text_colour());
        errorViewHelper.message.setTextColor(theme.getTimeline_error_description_text_colour());
        errorViewHelper.retryButton.setText(StringUtils.getLocalisableString(R.string.catalog_feed_loading_error_retry));
        errorViewHelper.retryButton.setTextColor(theme.getTimeline_error_retry_button_tint_colour());
        errorViewHelper.retryButton.setBackgroundTintList(ColorStateList.valueOf(theme.getTimeline_error_retry_button_background_colour()));
        // Retry shows the mask again and asks the catalog feed to update. A new result reaches the
        // observer registered below.
        errorViewHelper.retryButton.setOnClickListener(view ->  {
            showLoadingMask();
            App.getCatalogFeed().update();
        });
        // The mask stays up until a result either reaches setActiveFeeds, which hides it, or
        // reaches showError.
        showLoadingMask();

        // Dynamic path: an empty section array means no section bar, and the pager holds just the
        // one feed built from the dynamic id.
        if (dynamicId != null) {
            setActiveFeeds(new JSONArray(), FeedReference.feedFromString(App.getConfig().timeLinesURL, dynamicId));
        } else {
            App.getCatalogFeed()
                    .getState()
                    .observe(getViewLifecycleOwner(), result -> {
                        // createForFeedId narrows the result to one feed and then to authorised
                        // feeds. Otherwise the result becomes the group's authorised feeds in
                        // their configured order.
                        FeedResult filteredResult = dynamicFeedId != null
                                ? result.filteredById(dynamicFeedId).filteredByAuthorisedFeeds()
                                : result.filteredByAuthorisedOrderedFeedsForGroup(group);
                        filteredResult.fold(feeds -> {
                                    // Section configuration is read from metadata at
                                    // configuration.tab_group_overrides.<group>.collection_parents.
                                    // For group "news", that is the "collection_parents" array
                                    // under the "news" key.
                                    JSONObject feedConfiguration = JSONUtils.optJSONObject(filteredResult.metadata(), "configuration");
                                    JSONObject groupsConfiguration = JSONUtils.optJSONObject(feedConfiguration, "tab_group_overrides");
                                    JSONObject sectionsConfiguration = JSONUtils.optJSONObject(groupsConfiguration, group);
                                    JSONArray sections = JSONUtils.optJSONArray(sectionsConfiguration, "collection_parents");
                                    setActiveFeeds(sections, new ArrayList<>(feeds));
                                    return null;
                                }, failure -> {
                                    // On failure, a null feed makes applyFeedTheme fall back to
                                    // the app's default toolbar and picker colours before the
                                    // error fades in.
                                    applyFeedTheme(null);
                                    showError(failure);
                                    return null;
                                });
                    });
        }

        return binding.getRoot();
    }

    /**
     * Order matters here. The pager adapter must exist first, because both tab builders read feeds
     * from it. The selection is restored last, so it lands on tabs that already exist.
     */
    private void setActiveFeeds(JSONArray sectionConfiguration, ArrayList<FeedReference> feeds) {
        if (!activeFeeds.isEmpty()) {
            // Stores the feed on the current page before the list is swapped, so
            // restorePersistentState below puts the user back on the same feed if it is still
            // present.
            savePersistentState();
        }

        activeFeeds = feeds;

        binding.timelinegroupError.setVisibility(View.GONE);

        configureTimelinePager(feeds, group);
        loadSectionTabs(sectionConfiguration);
        loadTimelineTabs();
        restorePersistentState();
        loadingMaskHelper.hide();
        errorViewHelper.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadingMaskHelper is non-null only between onCreateView and onDestroy, so this skips the
        // tab scroll when no view was built.
        if (loadingMaskHelper != null) {
            ensureSelectedTabsVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each pause records the feed on the current page as the group's selection.
        savePersistentState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingMaskHelper != null) {
            loadingMaskHelper.destroy();
            loadingMaskHelper = null;
        }
        if (pageChangedListener != null) {
            binding.viewpager.unregisterOnPageChangeCallback(pageChangedListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copying the arguments lets a recreated view read group, dynamic ids and the retain flag
        // from savedInstanceState.
        if (getArguments() != null) {
            outState.putAll(getArguments());
        }

        savePersistentState();
    }

    /**
     * Forwards to the fragment for the current page. Before the first feeds arrive there is no
     * adapter, so nothing happens.
     */
    public void scrollToTop() {
        TimelineFragment fragment = adapter != null ? adapter.getFragment(binding.viewpager.getCurrentItem()) : null;
        if (fragment != null) fragment.scrollToTop();
    }

    /**
     * Returns false when there is no adapter or no fragment for the current page.
     */
    public boolean isScrolledToTop() {
        TimelineFragment fragment = adapter != null ? adapter.getFragment(binding.viewpager.getCurrentItem()) : null;
        return fragment != null && fragment.getScrollYPosition() == 0;
    }

    /**
     * Indexes outside 0 to itemCount-1 are ignored. A valid page change reaches onPageSelected,
     * which syncs the tabs through selectFeed.
     */
    public void goToPage(int pageIndex) {
        if (adapter != null && adapter.getItemCount() > pageIndex && pageIndex >= 0) {
            binding.viewpager.setCurrentItem(pageIndex);
        }
    }

    /**
     * Static, so callers can preset a group's selection before a fragment exists. The key is the
     * state prefix plus "_" plus the group.
     */
    public static void setActiveFeedForGroup(String group, String feedId) {
        App.getSharedPreferences()
                .edit()
                .putString(STATE_SELECTED_FEED_ID + "_" + group, feedId)
                .apply();
    }

    private void savePersistentState() {
        if (adapter != null) {
            int currentIndex = binding.viewpager.getCurrentItem();
            // A current item of -1 stores an empty id, which later matches no feed.
            String feedId = currentIndex != -1 ? adapter.getFeedId(currentIndex) : "";
            setActiveFeedForGroup(group, feedId);
        }
    }

    /**
     * Selects the stored feed without animation. If the stored id is missing or no feed has it,
     * selectFeed receives whatever firstFeedWithId returns and does nothing on null.
     */
    private void restorePersistentState() {
        if (adapter != null) {
            String feedId = App.getSharedPreferences().getString(STATE_SELECTED_FEED_ID + "_" + group, null);
            selectFeed(adapter.firstFeedWithId(feedId), false);
        }
    }

    private void ensureSelectedTabsVisible() {
        if (getView() != null) {
            // Posted to the view so it runs after pending layout, when tab positions are known; it
            // scrolls both bars so the selected tabs are in view.
            getView().post(() ->  {
                TabLayout.Tab selectedSectionTab = binding.sectionTabbar.getTabAt(binding.sectionTabbar.getSelectedTabPosition());
                if (selectedSectionTab != null) {
                    binding.sectionTabbar.setScrollPosition(selectedSectionTab.getPosition(), 0f, true);
                }

                TabLayout.Tab selectedTab = binding.tabbar.getTabAt(binding.tabbar.getSelectedTabPosition());
                if (selectedTab != null) {
                    binding.tabbar.setScrollPosition(selectedTab.getPosition(), 0f, true);
                }
            });
        }
    }

    /**
     * Hides the error view so a retry never shows the mask and the error together.
     */
    private void showLoadingMask() {
        loadingMaskHelper.show();
        errorViewHelper.hide();
    }

    private void showError(FeedFailure failure) {
        errorViewHelper.message.setText(failure.getMessage());
        // For NO_AUTHORISED_FEEDS the retry button is INVISIBLE, which keeps its layout space;
        // every other failure type shows it.
        errorViewHelper.retryButton.setVisibility(failure.getType() == FeedFailure.Type.NO_AUTHORISED_FEEDS ? View.INVISIBLE : View.VISIBLE);
        errorViewHelper.fadeIn();
        loadingMaskHelper.hide();
    }

    /**
     * The first call creates the adapter with the initial (feed, story) pair and the retain flag.
     * Later calls only hand the new feed list to the existing adapter.
     */
    private void configureTimelinePager(ArrayList<FeedReference> feeds, String group) {
        adapter = (TimelinePagerAdapter) binding.viewpager.getAdapter();
        if (adapter == null) {
            String initialFeedId = getArguments() != null ? getArguments().getString(STATE_SELECTED_FEED_ID) : null;
            String initialStoryId = getArguments() != null ? getArguments().getString(STATE_SELECTED_STORY_ID) : null;
            // The pair is built only when both a feed id and a story id were passed to create, and
            // is null otherwise.
            Pair<String, String> initialStoryWithFeed = initialFeedId != null && initialStoryId != null ? new Pair<>(initialFeedId, initialStoryId) : null;
            adapter = new TimelinePagerAdapter(this, feeds, group, initialStoryWithFeed, shouldRetainCarouselState);
            binding.viewpager.setAdapter(adapter);
        } else {
            adapter.setFeeds(feeds);
        }
        binding.viewpager.setOffscreenPageLimit(1);

        // With exactly one feed, swiping the pager is switched off; with zero or several, it is
        // on.
        if (feeds.size() == 1) {
           binding.viewpager.setUserInputEnabled(false);
        } else {
           binding.viewpager.setUserInputEnabled(true);
        }

        // The old callback captured the old feeds list, so it is removed before its replacement is
        // registered. Otherwise both would fire and index into different lists.
        if (pageChangedListener != null) {
            binding.viewpager.unregisterOnPageChangeCallback(pageChangedListener);
        }

        pageChangedListener = new ViewPager2SwipeCallback() {
            @Override
            public void onPageSwipeLeft(int oldPage, int newPage) {
                // Swipe callbacks index the feeds list captured when this callback was made, and
                // build analytics screen names from the group and each feed's identifier.
                FeedReference oldFeed = feeds.get(oldPage);
                FeedReference newFeed = feeds.get(newPage);
                String oldScreenName = TimelineFragment.getAnalyticsScreenName(TimelineGroupFragment.this.group, oldFeed.identifier);
                String newScreenName = TimelineFragment.getAnalyticsScreenName(TimelineGroupFragment.this.group, newFeed.identifier);
                App.getAnalytics().trackSwipeForward(oldScreenName, newScreenName, oldFeed.identifier, null, null);
            }

            @Override
            public void onPageSwipeRight(int oldPage, int newPage) {
                FeedReference oldFeed = feeds.get(oldPage);
                FeedReference newFeed = feeds.get(newPage);
                String oldScreenName = TimelineFragment.getAnalyticsScreenName(TimelineGroupFragment.this.group, oldFeed.identifier);
                String newScreenName = TimelineFragment.getAnalyticsScreenName(TimelineGroupFragment.this.group, newFeed.identifier);
                App.getAnalytics().trackSwipeBackward(oldScreenName, newScreenName, oldFeed.identifier, null, null);
            }

            @Override
            public void onPageSelected(int position) {
                if (ignorePageChangedListener) {
                    return;
                }

                super.onPageSelected(position);
                // Each page change not suppressed by ignorePageChangedListener goes through
                // selectFeed with animation, so the tabs and theme follow the page. When
                // selectFeed itself moved the pager, its guard turns this call into a no-op.
                selectFeed(adapter.getFeed(position), true);
            }
        };
        binding.viewpager.registerOnPageChangeCallback(pageChangedListener);
    }

    /**
     * Makes the given feed current everywhere in turn: section tab, timeline tabs, pager page,
     * then toolbar and tab colours. A null feed changes nothing.
     */
    private void selectFeed(@Nullable FeedReference selectedFeed, boolean animate) {
        if (isSelectingFeed) return;

        isSelectingFeed = true;
        if (selectedFeed != null) {
            TabLayout.Tab selectedSectionTab = null;

            // The first section tab, left to right, whose slug is among the feed's collection
            // parents wins; a feed in several sections picks the leftmost.
            for (int i = 0; i < binding.sectionTabbar.getTabCount(); i++) {
                TabLayout.Tab tab = binding.sectionTabbar.getTabAt(i);

                if (selectedFeed.collectionParents.contains((String)tab.getTag())) {
                    selectedSectionTab = tab;
                    break;
                }
            }

            String newSection = selectedSectionTab != null ? (String)selectedSectionTab.getTag() : null;
            // A change of section rebuilds the timeline tabs for it. With no matching tab,
            // activeSection becomes null, so only feeds outside every known section get tabs.
            if (!Objects.equals(activeSection, newSection)) {
                activeSection = newSection;
                binding.sectionTabbar.selectTab(selectedSectionTab);
                loadTimelineTabs();
            }

            for (int i = 0; i < binding.tabbar.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabbar.getTabAt(i);
                // Timeline tabs are tagged with feed ids. The scroll is posted so it runs after
                // the tab bar has laid out the newly selected tab.
                if (selectedFeed.identifier.equals(tab.getTag())) {
                    if (!tab.isSelected()) {
                        tab.select();
                        binding.tabbar.post(() ->
                                binding.tabbar.setScrollPosition(tab.getPosition(), 0f, true, false));
                    }
                    break;
                }
            }
            // The pager moves only when the feed is on a different page. With animate false, as on
            // restore, it jumps straight there.
            int selectedPage = adapter.indexOfFeedId(selectedFeed.identifier);
            if (selectedPage != binding.viewpager.getCurrentItem()) {
                binding.viewpager.setCurrentItem(selectedPage, animate);
            }

            applyFeedTheme(selectedFeed);
        }
        isSelectingFeed = false;
    }

    /**
     * Rebuilds the section bar from scratch. Only entries whose "type" is "timeline" become tabs,
     * and an entry whose getJSONObject throws is skipped.
     */
    private void loadSectionTabs(JSONArray sectionConfiguration) {
        sections.clear();
        lightSectionTabBarThemes.clear();
        darkSectionTabBarThemes.clear();
        binding.sectionTabbar.removeAllTabs();
        binding.sectionTabbar.clearOnTabSelectedListeners();

        boolean hasSections = false;

        for (int i = 0; i < sectionConfiguration.length(); i++) {
            try {
                JSONObject collectionParent = sectionConfiguration.getJSONObject(i);

                if ("timeline".equals(collectionParent.optString("type"))) {
                    TabLayout.Tab tab = binding.sectionTabbar.newTab();

                    // A custom TextView lets updateSectionTabTheme set per-section colour,
                    // typeface and font style on each tab.
                    TextView textView = new TextView(App.getContext());
                    textView.setText(collectionParent.optString("name"));
                    textView.setMaxLines(1);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextColor(binding.sectionTabbar.getTabTextColors());
                    tab.setCustomView(textView);

                    String slug = collectionParent.optString("slug");
                    // A tab with an empty slug is still added, but it has no tag and no slug
                    // entry, so updateSectionTabTheme uses the base theme for it.
                    if (!TextUtils.isEmpty(slug)) {
                        sections.add(slug);

                        tab.setTag(slug);

                        JSONObject themes = JSONUtils.optJSONObject(collectionParent, "themes");
                        // loadSectionTheme returns the base theme when the light or dark block is
                        // missing, so a slug with no overrides maps to the base theme.
                        BoltTheme.CollectionParent lightTheme = loadSectionTheme(themes.optJSONObject("light"));
                        if (lightTheme != null) {
                            lightSectionTabBarThemes.put(slug, lightTheme);
                        }
                        BoltTheme.CollectionParent darkTheme = loadSectionTheme(themes.optJSONObject("dark"));
                        if (darkTheme != null) {
                            darkSectionTabBarThemes.put(slug, darkTheme);
                        }
                    }

                    updateSectionTabTheme(tab, tab.isSelected());

                    // Tabs are added unselected, and the selection listener is only attached after
                    // the loop, so building the bar does not trigger selectFeed.
                    binding.sectionTabbar.addTab(tab, false);
                    hasSections = true;
                }
            } catch (JSONException e) {

            }
        }

        if (hasSections) {
            // A section tab selection jumps to the first feed in that section, then restyles the
            // tab as selected.
            binding.sectionTabbar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    String section = (String) tab.getTag();
                    FeedReference feed = adapter.firstFeedWithCollectionParent(section);
                    selectFeed(feed, true);

                    updateSectionTabTheme(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateSectionTabTheme(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // This space intentionally left blank.
                }
            });
        }

        // An empty or all-skipped configuration hides the section bar. loadTimelineTabs reads this
        // visibility, which is why section tabs are built first.
        binding.sectionTabbar.setVisibility(hasSections ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the dark or light override for the tab's slug based on the current app mode, falling
     * back to the base theme. It applies the selected or normal colour, typeface and font style
     * with size 14.
     */
    private void updateSectionTabTheme(TabLayout.Tab tab, boolean selected) {
        TextView textView = tab.getCustomView() != null ? (TextView)tab.getCustomView() : null;
        if (textView != null) {
            String slug = (String) tab.getTag();
            boolean isDarkmode = AppUtils.isAppInDarkmode();
            BoltTheme.CollectionParent theme = isDarkmode ? darkSectionTabBarThemes.get(slug) : lightSectionTabBarThemes.get(slug);
            if (theme == null) theme = baseSectionTabBarTheme;

            if (selected) {
                textView.setTextColor(theme.selected_font_colour);
                textView.setTypeface(theme.selected_font);
                theme.selected_fontstyle.transform(textView);
                theme.selected_fontstyle.apply(textView, 14);
            } else {
                textView.setTextColor(theme.font_colour);
                textView.setTypeface(theme.font);
                theme.fontstyle.transform(textView);
                theme.fontstyle.apply(textView, 14);
            }
        }
    }

    /**
     * Returns a copy of the base theme with the given colours loaded over it, so overrides never
     * change the base itself.
     */
    private BoltTheme.CollectionParent loadSectionTheme(JSONObject colours) {
        if (colours == null) return baseSectionTabBarTheme;

        BoltTheme.CollectionParent theme = baseSectionTabBarTheme.duplicate();
        theme.loadColours(colours, false);
        return theme;
    }

    /**
     * Builds one timeline tab for each adapter feed that passes the section filter. Example: with
     * sections {news, sport} and no active section, a feed with parents [] gets a tab and one with
     * [sport] does not. With active section "sport", a feed with [news, sport] gets a tab.
     */
    private void loadTimelineTabs() {
        binding.tabbar.removeAllTabs();
        binding.tabbar.clearOnTabSelectedListeners();

        int visibleTabs = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FeedReference feed = adapter.getFeed(i);
            boolean filterOut;
            if (activeSection == null) {
                // With no active section, feeds that belong to a known section are left out
                filterOut = false;
                for (String section : feed.collectionParents) {
                    if (sections.contains(section)) {
                        filterOut = true;
                        break;
                    }
                }
            } else {
                // With a section active, only feeds that list that slug among their collection
                // parents are kept.
                filterOut = !feed.collectionParents.contains(activeSection);
            }

            if (filterOut) {
                continue;
            }

            TabLayout.Tab tab = binding.tabbar.newTab();
            // The feed id tag is how selectFeed, the listeners and updateTimelineTabTheme find the
            // tab's feed.
            tab.setTag(adapter.getFeedId(i));

            TextView textView = new TextView(App.getContext());
            textView.setText(adapter.getPageTitle(i));
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            tab.setCustomView(textView);

            updateTimelineTabTheme(tab, tab.isSelected(), feed.getTheme());

            // Hidden feeds still get a tab, with its view GONE, so they can be selected by code.
            // They do not count toward visibleTabs.
            boolean isHidden = adapter.isHidden(i);
            if (!isHidden) {
                visibleTabs++;
            }
            tab.view.setVisibility(isHidden ? View.GONE : View.VISIBLE);

            binding.tabbar.addTab(tab, false);
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                // The timeline bar is hidden, and the action bar gets its elevation, only when no
                // section bar shows and at most one tab is visible. Otherwise the bar shows and
                // the action bar is kept flat.
                if (binding.sectionTabbar.getVisibility() != View.VISIBLE && visibleTabs <= 1) {
                    binding.tabbar.setVisibility(View.GONE);
                    actionBar.setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                } else {
                    binding.tabbar.setVisibility(View.VISIBLE);
                    actionBar.setElevation(0);
                }
            }
        }

        // A listener is re-added on each rebuild because clearOnTabSelectedListeners removed the
        // previous one at the top of this method.
        binding.tabbar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String feedId = (String) tab.getTag();
                FeedReference feed = adapter.firstFeedWithId(feedId);
                selectFeed(feed, true);

                updateTimelineTabTheme(tab, true);

                // Don't track during programmatic selection
                if (!isSelectingFeed) {
                    int currentItem = binding.viewpager.getCurrentItem();
                    String currentFeedId = adapter.getFeedId(currentItem);
                    // Analytics paths take the form "/t/<group>/<feedId>": group "news" and feed
                    // "world" give "/t/news/world".
                    String tappedPath = String.format(Locale.US, "/t/%s/%s", group, feedId);
                    String triggeredPath = String.format(Locale.US, "/t/%s/%s", group, currentFeedId);
                    App.getAnalytics().trackTimelinePickerTapped(tappedPath, feedId, triggeredPath, currentFeedId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTimelineTabTheme(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already-selected timeline tab scrolls the current page back to the
                // top.
                scrollToTop();
            }
        });
    }

    /**
     * Looks up the tab's feed by its tag and styles the tab with that feed's theme. If no feed has
     * the id, the tab is left as it is.
     */
    private void updateTimelineTabTheme(TabLayout.Tab tab, boolean selected) {
        String feedId = (String) tab.getTag();
        FeedReference feed = adapter.firstFeedWithId(feedId);
        if (feed != null) {
            FeedReference.FeedTheme theme = feed.getTheme();
            updateTimelineTabTheme(tab, selected, theme);
        }
    }

    /**
     * Colours come from the feed theme when one is given, otherwise from the app theme. Typeface
     * and font style always come from the app's timeline picker settings. forceLayout makes the
     * label re-measure after the style changes.
     */
    private void updateTimelineTabTheme(TabLayout.Tab tab, boolean selected, @Nullable FeedReference.FeedTheme theme) {
        TextView textView = tab.getCustomView() != null ? (TextView)tab.getCustomView() : null;
        if (textView != null) {
            if (selected) {
                textView.setTextColor(theme != null ? theme.getTimelinepicker_selected_font_colour() : App.getTheme().getTimelinepicker_selected_font_colour());
                textView.setTypeface(App.getTheme().getTimelinepicker_selected_font());
                App.getTheme().timelinepicker_selected_fontstyle.transform(textView);
                App.getTheme().timelinepicker_selected_fontstyle.apply(textView, 14);
            } else {
                textView.setTextColor(theme != null ? theme.getTimelinepicker_font_colour() : App.getTheme().getTimelinepicker_font_colour());
                textView.setTypeface(App.getTheme().getTimelinepicker_font());
                App.getTheme().timelinepicker_fontstyle.transform(textView);
                App.getTheme().timelinepicker_fontstyle.apply(textView, 14);
            }
            textView.forceLayout();
        }
    }

    /**
     * A null feed falls back to the app's default colours, an empty title and no logo. A non-null
     * feed takes every colour from its own theme.
     */
    private void applyFeedTheme(FeedReference feed) {
        FeedReference.FeedTheme theme = feed != null ? feed.getTheme() : null;
        int toolbarBackgroundColour = feed != null ? theme.getToolbarBackgroundColour() : App.getTheme().getTimelinepicker_backgroundColour();
        int toolbarTintColour = feed != null ? theme.getToolbarTintColour() : App.getTheme().getTimeline_toolbar_tintColour();
        int tabBackgroundColour = feed != null ? theme.getTimelinePickerBackgroundColour() : App.getTheme().getTimelinepicker_backgroundColour();
        int tabTintColour = feed != null ? theme.getTimelinepicker_tintColour() : App.getTheme().getTimelinepicker_tintColour();
        int tabFontColour = feed != null ? theme.getTimelinepicker_font_colour() : App.getTheme().getTimelinepicker_font_colour();
        int tabFontSelectedColour = feed != null ? theme.getTimelinepicker_selected_font_colour() : App.getTheme().getTimelinepicker_selected_font_colour();
        String logo = theme != null && theme.toolbarLogoImageUrl != null ? theme.toolbarLogoImageUrl.toExternalForm() : null;
        String title = feed != null ? feed.title : "";

        binding.tabbar.setTabTextColors(tabFontColour, tabFontSelectedColour);
        binding.tabbar.setSelectedTabIndicatorColor(tabTintColour);

        TabLayout.Tab selectedTab = binding.tabbar.getTabAt(binding.tabbar.getSelectedTabPosition());
        // The indicator height is 0 when no tab is selected or the selected tab's view is GONE, so
        // no underline appears under a hidden tab.
        boolean hasVisibleTabs = selectedTab != null && selectedTab.view.getVisibility() != View.GONE;
        binding.tabbar.setSelectedTabIndicatorHeight(hasVisibleTabs ? App.getTheme().getTimelinepicker_selected_lineheight() : 0);
        binding.tabbar.setBackgroundColor(tabBackgroundColour);

        // The section bar always uses the base theme's colours. Its indicator shows only while a
        // section tab is selected.
        binding.sectionTabbar.setBackgroundColor(baseSectionTabBarTheme.background_colour);
        binding.sectionTabbar.setSelectedTabIndicatorColor(baseSectionTabBarTheme.tint_colour);
        binding.sectionTabbar.setSelectedTabIndicatorHeight(binding.sectionTabbar.getSelectedTabPosition() != -1 ? App.getTheme().getTimelinepicker_selected_lineheight() : 0);

        Activity activity = getActivity();
        // Status bar, toolbar colours, title and logo are applied only when the host activity
        // implements AppearanceUpdater.
        if (activity instanceof ActionBarHelper.AppearanceUpdater) {
            ThemeUtils.themeStatusBar(activity.getWindow(), toolbarBackgroundColour);

            ActionBarHelper.AppearanceUpdater themedActivity = (ActionBarHelper.AppearanceUpdater) activity;
            themedActivity.updateToolbarAppearance(null, null, toolbarTintColour, toolbarBackgroundColour);
            themedActivity.applyDynamicActionBar(title, logo);
        }
    }

    public void setOnCreateViewListener(Runnable onCreateViewListener) {
        this.onCreateViewListener = onCreateViewListener;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only on a real orientation change. The pager jumps to page 0 and back to the same
        // page without animation while ignorePageChangedListener blocks selectFeed. The selection
        // is then saved and re-applied, and both tab bars are scrolled to their selected tabs.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            int currentItem = binding.viewpager.getCurrentItem();
            ignorePageChangedListener = true;
            binding.viewpager.setCurrentItem(0, false);
            binding.viewpager.setCurrentItem(currentItem, false);
            ignorePageChangedListener = false;
            savePersistentState();
            restorePersistentState();
            ensureSelectedTabsVisible();
        }
    }
}
