package app.storefront

import android.content.Context
import app.model.newsstand.Story
import com.calnovo.app.base.presentation.view.BaseView
import com.calnovo.app.base.presentation.view.ConnectionAwareView
import connection.ConnectionAwarePageSource
import items.BaseListItem

/**
 * The storefront screen's contract. Several inherited members are redeclared here, which keeps
 * loading, error and connectivity callbacks in one list.
 */
interface StorefrontView : BaseView, ConnectionAwareView, ConnectionAwarePageSource {
    val viewContext: Context
    val signInTitle: String
    override fun showLoading(shouldShowLoading: Boolean)

    override fun hideLoading()

    fun refresh()

    override fun onNetworkError()

    override fun onUnexpectedError()

    override fun onConnectionAvailable()

    override fun onConnectionLost()

    fun showSnackbar(resId: Int)

    fun loadStorefrontLists(Lists: List<BaseListItem>)

    /**
     * Story failures carry the story, so the view can tie the error to the item that was opened.
     */
    fun onGetStoryError(story: Story, errorMessage: String, throwable: Throwable)

    fun onGetStoryNetworkError(story: Story)

    fun onGetStoryUnexpectedError(story: Story)

    fun onSubscriptionDeeplinkOpened(resId: Int)

    fun showShimmer()
}
