/*
 * Declares the presenter contract for the storefront screen: loading its lists, reacting to taps
 * on issues, recommendations, stories, banners and categories, and handling retry,
 * swipe-to-refresh and cancellation. It extends the base presenter and the error-handling view
 * contract and re-declares their retry, refresh and destroy callbacks.
 */
package app.storefront

import android.view.View
import app.model.newsstand.BaseBanner
import app.model.newsstand.Story
import sh.Category
import com.calnovo.app.base.presentation.view.ErrorHandlingView
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2
import issue.IssueView

interface StorefrontPresenter2 : BasePresenter2, ErrorHandlingView {
    val hasCategories: Boolean

    fun loadStorefront()

    fun checkIfIsNotActiveSubscription()

    fun onClickRecommendationItem(view: View, issueView: IssueView, title: String,position: Int, section: String, category: String)

    fun onClickIssueItem(view: View, issueView: IssueView, title: String, position: Int, section: String, category: String)

    /**
     * Only the story is required; the title, position, section and category context all default to
     * null.
     */
    fun onClickStoryItem(story: Story, title: String? = null, position: Int? = null, section: String? = null, category: String? = null)

    fun onClickBannerItem(baseBanner: BaseBanner)

    fun onClickCategory(category: Category, position: Int)

    fun onViewAllClicked(listCode: String, listTitle: String, listType: String, position: Int)

    fun onLoadingCancelled()

    override fun onClickRetryButton()

    override fun onSwipedToRefresh()

    fun trackScreen()

    fun cancelTask(task: CoroutineTask)

    override fun onDestroy()
}
