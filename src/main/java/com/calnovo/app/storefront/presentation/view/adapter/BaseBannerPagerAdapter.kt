package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** A pager of banners: each page is the view [getItem] builds, added to the pager while shown. */
abstract class BaseBannerPagerAdapter(protected val baseContext: Context) : PagerAdapter() {

    abstract fun getItem(container: ViewGroup, i: Int): View

    abstract fun size(): Int

    override fun getCount(): Int = size()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        getItem(container, position).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
