/*
 * Shows one article tab on its own screen. getCallingIntent stores the tab as a parcelable extra,
 * and onCreate reads it back through articleTab to set the toolbar title, falling back to the
 * explore title when no tab came in. On first creation it adds an ArticlesPageFragment for that
 * tab.
 */
package com.calnovo.app.article.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment
import com.calnovo.app.base.presentation.extension.replace
import com.calnovo.sdk.R
import app.binding.FeaturedListActivityBinding

class ArticlesActivity : ArticlesBaseActivity() {

    private lateinit var featuredListActivity: FeaturedListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featuredListActivity = FeaturedListActivityBinding.inflate(layoutInflater)
        val view = featuredListActivity.root
        setContentView(view)
        val name = articleTab?.tabName ?: getString(R.string.tab_title_explore)
        setupToolbar(name)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would drop that instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.replace(
                containerViewId = com.dennis.theweek.us.R.id.fragment_container,
                fragment = ArticlesPageFragment.newInstance(articleTab),
            )
        }
    }

    /**
     * Read from the intent on every access; null when the intent has no extras or no tab under the
     * key.
     */
    private val articleTab: ArticlesTab?
        get() = intent.extras?.let { getArticleTab(it) }

    private fun setupToolbar(name: String) {
        featuredListActivity.toolbar.toolbar
            .withActivity(this)
            .withBackButton(true)
            .withHomeEnabled(true)
            .withTitle(name)
    }

    companion object {
        /**
         * Shared by getCallingIntent and getArticleTab, so the write and the read of the extra use
         * the same key.
         */
        private const val EXTRA_EXPLORE_TAB = "EXPLORE_TAB"

        fun getCallingIntent(context: Context, exploreTab: ArticlesTab): Intent {
            val intent = Intent(context, ArticlesActivity::class.java)
            intent.putExtra(EXTRA_EXPLORE_TAB, exploreTab)
            return intent
        }

        private fun getArticleTab(bundle: Bundle): ArticlesTab? =
            bundle.getParcelable(EXTRA_EXPLORE_TAB)
    }
}
