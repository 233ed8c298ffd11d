/*
 * Renders the storefront as a RecyclerView of mixed sections: headers, product lists,
 * recommendations, a banner pager and a category row. getItemViewType maps each item class to a
 * number, onCreateViewHolder picks a holder by that number, and onBindViewHolder sends the item to
 * the matching setup method. The banner and category sections each keep one nested adapter and a
 * mutable backing list in fields. On bind the adapter is created when needed, and the same list is
 * then cleared, refilled and the adapter notified.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.base.domain.model.BaseItemList
import basemodel.BaseListItem
import sh.Category
import com.calnovo.app.base.presentation.adapter.ContentListAdapter
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView
import headermodel.StorefrontHeader
import app.storefront.holders.BannerViewHolder
import app.storefront.holders.ItemViewHolder
import app.storefront.holders.RecyclerViewHolder
import app.model.newsstand.BaseBanner
import app.model.newsstand.RecommendationsList
import app.model.newsstand.StorefrontBanners
import app.model.newsstand.StorefrontCategories
import app.model.newsstand.StorefrontProducts
import app.binding.StorefrontBannerHolderBinding
import app.binding.StorefrontCategoryHolderBinding
import app.binding.StorefrontListViewHolderBinding

class StorefrontAdapter(
        val context: Context,
        private val mDataset: ArrayList<BaseListItem>,
        private val onViewAllClickedListener: BaseTitledRecyclerView.OnViewAllClickedListener,
        private val onClickedListener: ContentListAdapter.OnClickItemListener,
        private val onBannerClickedListener: BannerPagerAdapter.OnBannerClickedListener,
        private val onCategoryClickedListener: CategoryAdapter.OnCategoryClickedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseTitledRecyclerView.OnViewAllClickedListener {

    /**
     * The nested adapters hold references to pagerDataset and categoriesDataset. Refilling those
     * lists in place therefore changes what the nested views show without a new adapter.
     */
    private var pagerAdapter: BannerPagerAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    private var pagerDataset: MutableList<BaseBanner>? = null
    private var categoriesDataset: MutableList<Category>? = null

    /**
     * Replaces both the list and the adapter with new instances and attaches them to the holder's
     * pager.
     */
    private fun initBannerPager(holder: BannerViewHolder?) {
        pagerDataset = ArrayList()
        pagerAdapter = BannerPagerAdapter(this.context, pagerDataset!!, onBannerClickedListener)
        holder?.autoScrollViewPager?.offscreenPageLimit = 0

        holder?.autoScrollViewPager?.adapter = pagerAdapter
    }

    private fun initCategoryPager(holder: RecyclerViewHolder?) {
        categoriesDataset = ArrayList()
        categoryAdapter = CategoryAdapter(this.context, categoriesDataset!!, onCategoryClickedListener)

        holder?.recyclerView?.adapter = categoryAdapter
    }

    /**
     * The adapter is created when this holder's pager does not already show the current one. After
     * that the shared list is refilled in place.
     */
    private fun setupBanners(holder: BannerViewHolder?, banners: StorefrontBanners) {
        if (holder?.autoScrollViewPager?.getAdapter() == null || holder.autoScrollViewPager?.getAdapter() !== pagerAdapter) {
            initBannerPager(holder)
        }
        pagerDataset?.clear()
        // A null banners list throws NullPointerException, and the old contents have already been
        // cleared by then.
        pagerDataset?.addAll(banners.banners!!)
        pagerAdapter?.notifyDataSetChanged()
        // Every bind jumps back to the first page without animation.
        holder?.autoScrollViewPager?.setCurrentItem(0, false)
    }

    private fun setupCategories(holder: RecyclerViewHolder?, categories: StorefrontCategories) {
        // Unlike banners, only a missing adapter leads to recreation. A holder that already has an
        // adapter keeps it, and the refill goes to whatever list categoriesDataset currently
        // refers to.
        if (holder?.recyclerView?.getAdapter() == null) {
            initCategoryPager(holder)
        }
        categoriesDataset?.clear()
        categoriesDataset?.addAll(categories.categories!!)
        categoryAdapter?.notifyDataSetChanged()
    }


    /**
     * Used for every type other than 2 and 6, including headers (0). listType passes on the
     * numeric view type, for example 1 for StorefrontProducts or 4 for RecommendationsList.
     */
    private fun setupStorefrontList(holder: ItemViewHolder?, list: BaseItemList, listType: Int) {
        val recyclerView: TitledCalnovoRecyclerView? = holder?.binding?.recyclerView
        recyclerView?.setTitle(list.name)
        recyclerView?.setOnItemClickListener(onClickedListener)
        recyclerView?.setOnViewAllClickedListener(onViewAllClickedListener)
        recyclerView?.updateDataset(list, listType)
    }


    override fun onViewAllClicked(code: String, listTitle: String, listType: String, i: Int) {
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    /**
     * These numbers must match the branches in onCreateViewHolder and onBindViewHolder. Types 3
     * and 5 are unused. Unmatched classes fall back to RecyclerView's default of 0, the same
     * number as StorefrontHeader.
     */
    override fun getItemViewType(i: Int): Int {
        val item = mDataset[i]
        return when (item) {
            is StorefrontHeader -> 0
            is StorefrontProducts -> 1
            is StorefrontBanners -> 2
            is StorefrontCategories -> 6
            is RecommendationsList -> 4
            else -> super.getItemViewType(i)
        }
    }


    /**
     * The holder is cast with as?, so a mismatched holder arrives as null and the setup call does
     * nothing. The item is cast with as and throws on a mismatch, so every item sent to the list
     * branch must be a BaseItemList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewType = getItemViewType(i)
        when (viewType) {
            2 -> setupBanners(holder as? BannerViewHolder, mDataset[i] as StorefrontBanners)
            6 -> setupCategories(holder as? RecyclerViewHolder, mDataset[i] as StorefrontCategories)
            else -> setupStorefrontList(holder as? ItemViewHolder, mDataset[i] as BaseItemList, viewType)
        }
    }

    /**
     * Type 2 gets a BannerViewHolder, type 6 a RecyclerViewHolder, and every other number the
     * generic list holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (i) {
            2 -> BannerViewHolder(StorefrontBannerHolderBinding.inflate(inflater, parent, false))
            6 -> RecyclerViewHolder(StorefrontCategoryHolderBinding.inflate(inflater, parent, false))
            else -> ItemViewHolder(StorefrontListViewHolderBinding.inflate(inflater, parent, false))
        }
    }
}
