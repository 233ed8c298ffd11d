/*
 * Shows the storefront list and forwards every user action to the injected presenter, which calls
 * back through the StorefrontView methods. After the activity is created the fragment builds the
 * adapter and swipe-to-refresh and then asks the presenter to load. The presenter answers with
 * showShimmer, loadStorefrontLists, hideLoading or one of the error callbacks. The adapter keeps
 * the same list instance that the fragment fills in place. The subscription dialog is kept so that
 * activity results can be passed to it and so it can be closed after a purchase.
 */
package com.calnovo.app.storefront.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import app.binding.FragmentStorefrontBinding
import app.model.newsstand.BaseBanner
import app.model.newsstand.Story
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
import app.storefront.StorefrontView
import app.ui.util.dismissProgressDialog
import app.ui.util.hide
import app.ui.util.showProgressDialog
import app.ui.util.show

import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.adapter.ContentListAdapter
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesListener
import com.calnovo.app.storefront.presentation.view.adapter.BannerPagerAdapter
import com.calnovo.app.storefront.presentation.view.adapter.CategoryAdapter
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontAdapter
import com.calnovo.app.storefront.presentation.view.components.StorefrontShimmer
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.styles.setContentWithCalnovoTheme

import issue.IssueView
import basemodel.BaseListItem as BaseItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import sh.Category

import timber.log.Timber

import javax.inject.Inject

class StorefrontFragment :
    BaseViewBindingFragment<FragmentStorefrontBinding>(),
    StorefrontView,
    ContentListAdapter.OnClickItemListener,
    BannerPagerAdapter.OnBannerClickedListener,
    BaseTitledRecyclerView.OnViewAllClickedListener,
    DialogInterface.OnCancelListener,
    SubscriptionModesListener,
    CategoryAdapter.OnCategoryClickedListener {
    /**
     * Injected after construction, so refresh checks isInitialized because it can also be reached
     * from onConnectionAvailable.
     */
    @Inject
    override lateinit var presenter: StorefrontPresenter

    private var adapter: StorefrontAdapter? = null
    /**
     * Same instance as the adapter's backing list, so updates must mutate it in place rather than
     * reassign it.
     */
    private var dataset: MutableList<BaseItem>? = null
    /**
     * Set only when a subscription deeplink opens; a later deeplink replaces the reference.
     */
    private var multisubscriptionDialog: SubscriptionModesDialogFragment? = null

    // The empty view always comes from the binding, so assignments are ignored
    override var emptyView: View?
        get() = binding.emptyView.root
        set(value) {}

    override val signInTitle: String get() = getString(R.string.sign_in_button)

    /**
     * Null once the fragment is detached, and the error handlers use that to skip all UI work.
     */
    override val viewContext: Context? get() = context

    override fun attachBinding(
        list: MutableList<FragmentStorefrontBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) {
        list.add(FragmentStorefrontBinding.inflate(layoutInflater, container, attachToRoot))
    }

    // Views

    private fun initRecyclerView() {
        // mutableListOf yields a java.util.ArrayList on the JVM, which is why the cast passed to
        // the adapter succeeds.
        dataset = mutableListOf<BaseItem>()
        val context = requireContext()
        adapter =
            StorefrontAdapter(
                context,
                dataset as ArrayList<BaseItem>,
                onClickedListener = this,
                onBannerClickedListener = this,
                onViewAllClickedListener = this,
                onCategoryClickedListener = this,
            )
        withBinding {
            recyclerView.adapter = adapter
        }
    }

    private fun initSwipeToRefresh() {
        withBinding {
            // A pull gesture goes through refresh to the presenter; the spinner is stopped later
            // in hideLoading.
            swipeRefreshLayout.setOnRefreshListener { refresh() }
            swipeRefreshLayout.setColorSchemeResources(com.calnovo.sdk.R.color.primaryColor)
        }
    }

    // Controls

    override fun loadStorefrontLists(storefrontEntity: List<BaseItem>) {
        // Clears the spinner, shimmer and error view first so the new rows become visible.
        onPreDraw()
        // If initRecyclerView has not run, dataset is null and both calls, and the notify, do
        // nothing, so the result is dropped.
        dataset?.clear()
        dataset?.addAll(storefrontEntity)
        adapter?.notifyDataSetChanged()
    }

    private fun onPreDraw() {
        hideLoading()
        hideErrorView()
    }

    // Commons

    override fun refresh() {
        if (::presenter.isInitialized) presenter.onSwipedToRefresh()
    }

    override fun showSnackbar(
        @StringRes
        messageRes: Int,
    ) = showSnackbar(getString(messageRes))

    // ActivityResults

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result codes RESULT_OK, 1000 and 1001 reach the presenter. For example, request
        // 1024 with RESULT_OK checks the subscription, and request 1011 with result 1000 reloads
        // the storefront.
        when (resultCode) {
            Activity.RESULT_OK, 1000, 1001 ->
                when (requestCode) {
                    1001 -> presenter.loadStorefront()

                    // Subscription request
                    1024 -> presenter.checkIfIsNotActiveSubscription()

                    1011, 1012 -> presenter.loadStorefront()
                }
        }

        // Forwarded for every result code, including ones the presenter ignored.
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Cancelling the progress dialog tells the presenter to abandon the pending load.
     */
    override fun onCancel(dialogInterface: DialogInterface) = presenter.onLoadingCancelled()

    // Banner Item Listener

    override fun onBannerClickedListener(bannerItem: BaseBanner) {
        presenter.onClickBannerItem(bannerItem)
    }

    // Recycler Item Listener
    override fun onClickRecyclerItem(
        view: View,
        baseRecyclerItem: BaseRecyclerItem,
        listCode: String,
        listSize: Int,
        listType: String,
        listTitle: String,
    ) {
        // listType picks the cast and the handler: "recommendation" and any unknown type expect an
        // IssueView, and "article" expects a Story. An item of another class throws
        // ClassCastException.
        when (listType) {
            "recommendation" -> presenter.onClickRecommendationItem(
                view,
                baseRecyclerItem as IssueView,
                listCode,
                listSize,
                listType,
                listTitle,
            )

            "article" -> presenter.onClickStoryItem(
                baseRecyclerItem as Story,
                listCode,
                listSize,
                listType,
                listTitle,
            )

            else ->
                presenter.onClickIssueItem(
                    view,
                    baseRecyclerItem as IssueView,
                    listCode,
                    listSize,
                    listType,
                    listTitle,
                )
        }
    }

    // Category Item Listener
    override fun onCategoryClickedListener(
        category: Category,
        categoryPosition: Int,
    ) {
        presenter.onClickCategory(category, categoryPosition)
    }

    // Error Utils
    override fun onNetworkError() {
        // childCount counts laid-out rows rather than dataset size. With no rows, the list is
        // swapped for a full error view; otherwise the content stays and a retry snackbar appears.
        if (viewContext == null) {
            return
        } else if (binding.recyclerView.childCount == 0) {
            binding.recyclerView.hide()
            showNetworkErrorView({ presenter.loadStorefront() })
        } else {
            showSnackbar(
                getString(R.string.unexpected_error),
                getString(R.string.retry),
                { presenter.loadStorefront() },
            )
        }
    }

    /**
     * A lost connection leaves the current content on screen; recovery comes through
     * onConnectionAvailable.
     */
    override fun onConnectionLost() {
        // Do nothing
    }

    override fun onConnectionAvailable() {
        // Reloads through the same presenter path as a pull-to-refresh.
        refresh()
    }

    override fun onViewAllClicked(
        code: String,
        listTitle: String,
        listType: String,
        position: Int,
    ) {
        presenter.onViewAllClicked(code, listTitle, listType, position)
    }

    /**
     * Both wrappers pass a null throwable, so only the message is logged.
     */
    override fun onGetStoryUnexpectedError(story: Story) = onGetStoryError(story, getString(R.string.unexpected_error), null)

    override fun onGetStoryNetworkError(story: Story) = onGetStoryError(story, getString(R.string.network_error), null)

    override fun onGetStoryError(
        story: Story,
        message: String,
        e: Throwable?,
    ) {
        // Logging runs even when the fragment is detached; only the UI steps below are skipped.
        if (e != null) Timber.w(e, "Story request error") else Timber.w("Story request error")
        if (viewContext == null) return else {
            (activity as? AppCompatActivity)?.dismissProgressDialog()
            // Retry asks the presenter to open the same story again.
            showSnackbar(
                message,
                getString(R.string.retry),
                { presenter.onClickStoryItem(story) },
            )
        }
    }

    /**
     * Uses the same rule as onNetworkError, empty list means a full-screen view and otherwise a
     * snackbar, but shows the unexpected-error view.
     */
    override fun onUnexpectedError() {
        if (viewContext == null) {
            return
        } else if (binding.recyclerView.childCount == 0) {
            binding.recyclerView.hide()
            showUnexpectedErrorView({ presenter.loadStorefront() })
        } else {
            showSnackbar(
                getString(R.string.unexpected_error),
                getString(R.string.retry),
                { presenter.loadStorefront() },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reset RecyclerView adapter to rebuild recycled views
        binding.recyclerView.adapter = adapter
    }

    override fun onPurchaseCompleted() {
        // Dismissing only when the dialog is attached avoids acting on a dialog that was never
        // shown or was already removed.
        if (multisubscriptionDialog?.isAdded == true)
            multisubscriptionDialog?.dismissDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before the load starts, or loadStorefrontLists would have no list
        // to fill.
        initRecyclerView()
        initSwipeToRefresh()
        presenter.loadStorefront()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cast needs every item to be Parcelable; a null dataset stores a null list under the
        // key.
        outState.putParcelableArrayList(RECYCLERS_DATASET, dataset as ArrayList<out Parcelable>?)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens.
        presenter.trackScreen()
    }

    /**
     * Hides the error view and the list, then composes the shimmer sized to the window. The
     * category row appears only when the presenter reports categories.
     */
    override fun showShimmer() {
        hideErrorView()
        binding.recyclerView.hide()
        binding.shimmerView.setContentWithCalnovoTheme {
            StorefrontShimmer(
                windowSize = requireActivity().rememberWindowSizeClass(),
                showCategories = presenter.hasCategories,
            )
        }
    }

    override fun hideLoading() {
        withBinding {
            // Undoes showShimmer. It stops the spinner, shows the list, clears the shimmer by
            // setting empty content and closes any progress dialog.
            if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing = false
            binding.recyclerView.show()
            binding.shimmerView.setContent { }
            (activity as? AppCompatActivity)?.dismissProgressDialog()
        }
    }

    /**
     * Does nothing when the host is not an AppCompatActivity.
     */
    override fun showLoading(shouldShow: Boolean) {
        (activity as? AppCompatActivity)?.showProgressDialog(shouldShow)
    }

    override fun onSubscriptionDeeplinkOpened(opensFrom: Int) {
        // A fresh dialog is built each time, and that instance is the one later sent activity
        // results and dismissed on purchase.
        multisubscriptionDialog = SubscriptionModesDialogFragment.newInstance(null, opensFrom, null, null)

        multisubscriptionDialog?.show(
            requireFragmentManager(),
            SubscriptionModesDialogFragment.TAG,
        )
    }

    override fun showMagazineSubscriptionError() {
        // Shown as a snackbar without a retry action.
        showSnackbar(messageRes = R.string.unexpected_error)
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the list.
         */
        private const val RECYCLERS_DATASET: String = "recyclers_dataset"
    }
}
