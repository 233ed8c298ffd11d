/*
 * Shows an issue's table of contents as a themed, searchable list of stories inside a drawer.
 * setup wires the search field and the close listener, stores the issue, applies the theme and
 * asks the injected presenter for stories. Results arrive through the TocContract.View methods:
 * showStories builds a fresh TocAdapter, and showEmptySearch swaps the list for a message. Typed
 * text is lowercased and sent to the presenter as a filter once it is longer than two characters;
 * shorter text reloads the full list. The drawer stays locked closed until the first non-null
 * story list arrives, and theme callbacks recolour both this layout and the current adapter.
 */
package com.calnovo.sdk.toc.presentation

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.hide
import app.ui.util.show
import com.google.android.material.textfield.TextInputEditText
import com.calnovo.sdk.R
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.toc.presentation.model.TocStoryView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Also listens for a menu action view expanding or collapsing, so that collapsing the search
 * action reloads the unfiltered story list.
 */
@AndroidEntryPoint
internal class TocLayout(
    context: Context,
    attrs: AttributeSet?
) : Hilt_TocLayout(context, attrs), TocContract.View, MenuItem.OnActionExpandListener {

    /**
     * Used only to record taps on a story, together with that story's first page.
     */
    @Inject
    lateinit var readerAnalytics: ReaderAnalytics

    /**
     * Theme colours are resolved from resources lazily, so each one is read only when applyTheme
     * first needs that theme.
     */
    private val lightThemeBackground by lazy {
        ContextCompat.getColor(context, R.color.reader_light_toc_background)
    }
    private val sepiaThemeBackground by lazy {
        ContextCompat.getColor(context, R.color.reader_sepia_toc_background)
    }
    private val greyThemeBackground by lazy {
        ContextCompat.getColor(context, R.color.reader_grey_toc_background)
    }
    private val darkThemeBackground by lazy {
        ContextCompat.getColor(context, R.color.reader_dark_toc_background)
    }

    private val lightThemeText by lazy {
        ContextCompat.getColor(context, R.color.reader_light_primary_text)
    }
    private val sepiaThemeText by lazy {
        ContextCompat.getColor(context, R.color.reader_sepia_primary_text)
    }
    private val greyThemeText by lazy {
        ContextCompat.getColor(context, R.color.reader_grey_primary_text)
    }
    private val darkThemeText by lazy {
        ContextCompat.getColor(context, R.color.reader_dark_primary_text)
    }

    /**
     * There are only two divider colours: the sepia theme reuses the light pair and the grey theme
     * reuses the dark pair.
     */
    private val lightDivider by lazy {
        ContextCompat.getColor(context, R.color.reader_light_divider)
    }
    private val lightDividerDrawable by lazy {
        DividerDrawable(context, lightDivider)
    }

    private val darkDivider by lazy {
        ContextCompat.getColor(context, R.color.reader_dark_divider)
    }
    private val darkDividerDrawable by lazy {
        DividerDrawable(context, darkDivider)
    }

    /**
     * Child views are looked up lazily with requireViewById, which throws if the id is absent, so
     * none may be touched before the layout's children exist.
     */
    private val navDrawerRecyclerView by lazy<RecyclerView> {
        ViewCompat.requireViewById(this, R.id.nav_drawer_recycler_view)
    }
    private val tocToolbar by lazy<Toolbar> {
        ViewCompat.requireViewById(this, R.id.toc_toolbar)
    }
    private val tocEmptySearch by lazy<TextView> {
        ViewCompat.requireViewById(this, R.id.tocEmptySearch)
    }
    private val clearTocSearch by lazy<ImageView> {
        ViewCompat.requireViewById(this, R.id.clearTocSearch)
    }
    private val tocSearchView by lazy<TextInputEditText> {
        ViewCompat.requireViewById(this, R.id.tocSearchView)
    }
    private val tocTitle by lazy<TextView> {
        ViewCompat.requireViewById(this, R.id.toc_title)
    }
    private val magnifier by lazy<ImageView> {
        ViewCompat.requireViewById(this, R.id.magnifier)
    }
    private val tocSearchViewBg by lazy<View> {
        ViewCompat.requireViewById(this, R.id.tocSearchViewBg)
    }
    private val tocWrapper by lazy<NestedScrollView> {
        ViewCompat.requireViewById(this, R.id.tocWrapper)
    }

    private val tocDivider by lazy<View> {
        ViewCompat.requireViewById(this, R.id.toc_divider)
    }
    /**
     * A single decoration instance is added to the list once, and applyTheme swaps its drawable on
     * each theme change.
     */
    private val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)

    /**
     * Stays null until setup, and while it is null, filtering, reloading on collapse and click
     * tracking all do nothing.
     */
    private var issueInformation: IssueInformation? = null

    private var listener: OnClickTocItemListener? = null

    /**
     * New adapters built in showStories take this value, so it must be current before stories
     * arrive.
     */
    private var readerTheme: ReaderTheme = ReaderTheme.LIGHT

    @Inject
    internal lateinit var presenter: TocContract.ViewActions

    /**
     * Replaced whenever showStories gets non-null data, and it stays null until then, so the theme
     * callbacks only recolour this layout's own views.
     */
    private var tocAdapter: TocAdapter? = null

    /**
     * Locking closed stops the user from swiping open an empty drawer; showStories unlocks it once
     * a story list is present.
     */
    init {
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
        fitsSystemWindows = false
    }

    /**
     * Each theme callback recolours this layout first and then the adapter's rows, if an adapter
     * exists yet.
     */
    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
        tocAdapter?.onLightThemeSelected()
    }

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
        tocAdapter?.onSepiaThemeSelected()
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
        tocAdapter?.onGreyThemeSelected()
    }

    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
        tocAdapter?.onDarkThemeSelected()
    }

    /**
     * Returning true lets the collapse go ahead, and the full story list is requested again in
     * place of any filtered result.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        issueInformation?.let { presenter.getStories(it) }
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem) = true

    override fun show() {
        openDrawer(Gravity.START)
    }

    override fun hide() {
        closeDrawer(Gravity.START)
    }

    /**
     * The theme is applied before stories are requested, so an adapter built from the reply uses
     * it. Each call registers another text watcher and drawer listener.
     */
    override fun setup(issueInformation: IssueInformation, readerTheme: ReaderTheme, listener: OnClickTocItemListener?) {
        setupSearchBar()
        setupDrawer()
        this.issueInformation = issueInformation
        setReaderTheme(readerTheme)
        this.listener = listener
        presenter.getStories(issueInformation)
    }

    private fun setupDrawer() {
        addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // When the drawer closes, any expanded toolbar action view is collapsed and the
            // keyboard is dismissed, so a later open starts without either.
            override fun onDrawerClosed(drawerView: View) {
                tocToolbar.collapseActionView()
                UIUtilsSDK.closeKeyboard(context, tocSearchView)
                super.onDrawerClosed(drawerView)
            }
        })
    }

    private fun setupSearchBar() {
        tocSearchView.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                //empty implementation
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //empty implementation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is lowercased with the default locale before filtering: "ABC" becomes
                // "abc", which is 3 characters long and so is filtered, while an empty string also
                // hides the clear button.
                s?.toString()?.lowercase(Locale.getDefault())?.also { text ->
                    filterByText(text)
                    if (text.isEmpty()) {
                        clearTocSearch.hide()
                    } else {
                        clearTocSearch.show()
                    }
                }
            }
        })

        // Setting empty text fires onTextChanged, which reloads the full list and hides this
        // button. Clearing focus then drops the cursor from the field.
        clearTocSearch.setOnClickListener {
            tocSearchView.setText("")
            tocSearchView.clearFocus()
        }
    }

    /**
     * Hides the list in favour of the empty-result message; showStories reverses this.
     */
    override fun showEmptySearch() {
        tocEmptySearch.show()
        navDrawerRecyclerView.hide()
    }

    /**
     * The list becomes visible even for null data, but then the old adapter and the lock mode stay
     * unchanged. Non-null data unlocks the drawer and installs a new adapter built with the
     * current theme.
     */
    override fun showStories(data: List<TocStoryView>?) {
        tocEmptySearch.hide()
        navDrawerRecyclerView.show()
        data?.let {
            setDrawerLockMode(LOCK_MODE_UNLOCKED)
            tocAdapter = TocAdapter(it, readerTheme, object : TocAdapter.OnClickItemListener {
                // The tap is forwarded to the listener first, and analytics are recorded only for
                // stories that have a first page.
                override fun onClick(storyView: TocStoryView) {
                    listener?.onClicked(storyView)
                    storyView.firstPage?.let {
                        trackClickOnPage(it)
                    }
                }

            }).also { adapter ->
                navDrawerRecyclerView.setupUiIfNeeded().adapter = adapter
                adapter.itemCount
            }
        }
    }

    /**
     * Nothing is recorded until setup has provided issue information.
     */
    private fun trackClickOnPage(page: Int) {
        issueInformation?.let { readerAnalytics.trackClickArticleOverview(it, page) }
    }

    /**
     * Only text longer than two characters is filtered: "ab" reloads every story, while "abc" asks
     * the presenter to filter by "abc".
     */
    private fun filterByText(s: String) {
        val issueInfo = issueInformation ?: return
        if (s.length > 2) {
            presenter.filterStories(issueInfo, s)
        } else {
            presenter.getStories(issueInfo)
        }
    }

    /**
     * The layout manager and the divider are set only on the first adapter install; adding the
     * decoration again would stack an extra divider under every row.
     */
    private fun RecyclerView.setupUiIfNeeded(): RecyclerView {
        if (isUiInitialized.not()) {
            isUiInitialized = true
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(divider)
        }
        return this
    }

    /**
     * Guards setupUiIfNeeded so that its one-time list configuration runs once per layout
     * instance.
     */
    private var isUiInitialized = false

    /**
     * Stores the theme before applying it, because applyTheme reads the field and later adapters
     * are created from it.
     */
    private fun setReaderTheme(theme: ReaderTheme) {
        readerTheme = theme
        applyTheme()
    }

    /**
     * Every branch sets the same views. The hint uses the theme's text colour at alpha 140 of 255,
     * about 55 percent opacity. Swapping the divider drawable affects both current and future
     * rows, because the decoration instance is shared.
     */
    private fun applyTheme() {
        val theme = readerTheme
        when (theme) {
            ReaderTheme.LIGHT -> {
                tocTitle.setTextColor(lightThemeText)
                tocWrapper.setBackgroundColor(lightThemeBackground)
                tocSearchView.setTextColor(lightThemeText)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(lightThemeText, 140))
                magnifier.setColorFilter(lightThemeText)
                clearTocSearch.setColorFilter(lightThemeText)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_white)
                tocEmptySearch.setTextColor(lightThemeText)
                tocDivider.setBackgroundColor(lightDivider)
                divider.setDrawable(lightDividerDrawable)
            }
            ReaderTheme.SEPIA -> {
                tocTitle.setTextColor(sepiaThemeText)
                tocWrapper.setBackgroundColor(sepiaThemeBackground)
                tocSearchView.setTextColor(sepiaThemeText)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(sepiaThemeText, 140))
                magnifier.setColorFilter(sepiaThemeText)
                clearTocSearch.setColorFilter(sepiaThemeText)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_sepia)
                tocEmptySearch.setTextColor(sepiaThemeText)
                tocDivider.setBackgroundColor(lightDivider)
                divider.setDrawable(lightDividerDrawable)
            }
            ReaderTheme.GREY -> {
                tocTitle.setTextColor(greyThemeText)
                tocWrapper.setBackgroundColor(greyThemeBackground)
                tocSearchView.setTextColor(greyThemeText)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(greyThemeText, 140))
                magnifier.setColorFilter(greyThemeText)
                clearTocSearch.setColorFilter(greyThemeText)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_grey)
                tocEmptySearch.setTextColor(greyThemeText)
                tocDivider.setBackgroundColor(darkDivider)
                divider.setDrawable(darkDividerDrawable)
            }
            ReaderTheme.DARK -> {
                tocTitle.setTextColor(darkThemeText)
                tocWrapper.setBackgroundColor(darkThemeBackground)
                tocSearchView.setTextColor(darkThemeText)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(darkThemeText, 140))
                magnifier.setColorFilter(darkThemeText)
                clearTocSearch.setColorFilter(darkThemeText)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_dark)
                tocEmptySearch.setTextColor(darkThemeText)
                tocDivider.setBackgroundColor(darkDivider)
                divider.setDrawable(darkDividerDrawable)
            }
        }
    }

    /**
     * Given to setup by the host and called with the story the user tapped.
     */
    interface OnClickTocItemListener {
        fun onClicked(story: TocStoryView)
    }

    // Solid-colour divider that is 1dp high.
    private class DividerDrawable constructor(private val context: Context, @ColorInt color: Int) :
        ColorDrawable(color) {
        /**
         * Converts 1dp to pixels and truncates the result, so a density of 2.0 gives 2 px and a
         * density of 1.5 gives 1 px.
         */
        override fun getIntrinsicHeight(): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                context.resources.displayMetrics
            ).toInt()
        }
    }
}
