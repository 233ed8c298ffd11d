package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.calnovo.sdk.R

/**
 * The app's toolbar: a title of its own and share, follow and sort actions, each hidden until a
 * screen turns it on. Screens set it up in a chain, withActivity first:
 * `toolbar.withActivity(this).withBackButton(true).withTitleVisible(true).withTitle(title)`.
 */
class CalnovoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    interface OnShareIconListener {
        fun onShareClicked()
    }

    interface OnFollowPublicationListener {
        fun onFollowPublicationClicked()
    }

    interface SortIconListener {
        fun onSortClicked()
    }

    private val binding = CalnovoToolbarBinding.inflate(LayoutInflater.from(context), this)
    private var activity: AppCompatActivity? = null
    private var searchViews: List<View>? = null

    init {
        binding.toolbarActionShare.visibility = View.GONE
        binding.toolbarActionFollowPublication.visibility = View.GONE
        binding.toolbarActionSort.visibility = View.GONE
    }

    fun getBinding(): CalnovoToolbarBinding = binding

    /** Makes this the activity's action bar; the bar's own title is replaced by this one's. */
    fun withActivity(activity: AppCompatActivity): CalnovoToolbar {
        this.activity = activity
        activity.setSupportActionBar(this)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        return this
    }

    /** Shows the up arrow, which goes back as the system back does. */
    fun withBackButton(enabled: Boolean): CalnovoToolbar {
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        if (enabled) {
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        return this
    }

    fun withHomeEnabled(enabled: Boolean): CalnovoToolbar {
        activity?.supportActionBar?.setHomeButtonEnabled(enabled)
        return this
    }

    fun withTitleVisible(visible: Boolean): CalnovoToolbar {
        binding.toolbarTitle.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun withTitle(title: String?): CalnovoToolbar {
        binding.toolbarTitle.text = title
        return this
    }

    fun setShareEnabled(enabled: Boolean) {
        binding.toolbarActionShare.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setFollowPublicationEnabled(enabled: Boolean) {
        binding.toolbarActionFollowPublication.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Selected shows the publication as followed. */
    fun setFollowPublicationSelected(selected: Boolean) {
        binding.toolbarActionFollowPublication.isSelected = selected
    }

    /**
     * Search mode shows a back action (id toolbar_action_back) and a search field (id
     * top_searchview) in place of the title; the screen wires both up. They are added to the first
     * toolbar put in search mode only, so each id names one view on the screen.
     */
    fun setSearchMode(enabled: Boolean) {
        if (enabled && searchViews == null) searchViews = addSearchViews()
        binding.toolbarTitle.visibility = if (enabled) View.GONE else View.VISIBLE
        searchViews?.forEach { it.visibility = if (enabled) View.VISIBLE else View.GONE }
    }

    private fun addSearchViews(): List<View> {
        val row = binding.root as ViewGroup
        val size = (48 * resources.displayMetrics.density).toInt()
        val back = ImageButton(context).apply {
            id = R.id.toolbar_action_back
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            background = null
            layoutParams = LinearLayout.LayoutParams(size, size)
        }
        val search = SearchView(context).apply {
            id = R.id.top_searchview
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        row.addView(back, 0)
        row.addView(search, 1)
        return listOf(back, search)
    }

    fun setSortIconVisible(visible: Boolean) {
        binding.toolbarActionSort.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnShareIconListener(listener: OnShareIconListener) {
        binding.toolbarActionShare.setOnClickListener { listener.onShareClicked() }
    }

    fun setOnFollowPublicationListener(listener: OnFollowPublicationListener) {
        binding.toolbarActionFollowPublication.setOnClickListener { listener.onFollowPublicationClicked() }
    }

    fun setOnSortIconListener(listener: SortIconListener) {
        binding.toolbarActionSort.setOnClickListener { listener.onSortClicked() }
    }
}
