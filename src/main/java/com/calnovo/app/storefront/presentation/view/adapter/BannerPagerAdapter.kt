/*
 * Builds one pager page for each BaseBanner, choosing the image by device form and current
 * orientation. getItem inflates a binding, loads the chosen image URI, sends taps to the optional
 * listener and sets an accessibility label from the title. The list is read by index on every
 * call, so a caller can refill it in place. Because getItemPosition returns POSITION_NONE, the
 * pager treats every existing page as gone on notifyDataSetChanged and rebuilds it from the list
 * as it stands.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import app.ui.util.TextUtils
import app.ui.util.loadImageWithDefaults
import app.model.newsstand.BaseBanner
import app.binding.StorefrontBannerItemBinding

class BannerPagerAdapter(
    private val context: Context,
    private val mDataset: List<BaseBanner>,
    private val mListener: BannerPagerAdapter.OnBannerClickedListener?
) : BaseBannerPagerAdapter(context) {

    override fun getItem(container: ViewGroup, i: Int): View {
        val binding = StorefrontBannerItemBinding.inflate(LayoutInflater.from(context), container, false)
        val view: View = binding.root
        val img: ImageView = binding.bannerImage
        val storefrontBannerItem: BaseBanner = mDataset[i]

        // On tablets the landscape and portrait images differ. On phones both resolve to
        // imageMobile, so orientation changes nothing there.
        val landscape = if (context.resources.getBoolean(R.bool.is_tablet))
            storefrontBannerItem.imageTabletLandscape
        else
            storefrontBannerItem.imageMobile
        val portrait = if (context.resources.getBoolean(R.bool.is_tablet))
            storefrontBannerItem.imageTabletPortrait
        else
            storefrontBannerItem.imageMobile

        var imageUri: Uri? = null
        // Orientation is read once, when the page is built. A null image for that orientation
        // leaves imageUri null, and the other orientation's image is not tried.
        if (UIUtilsSDK.isLandscape(container.context)) {
            if (landscape != null) {
                imageUri = TextUtils.toUri(landscape)
            }
        } else {
            if (portrait != null) {
                imageUri = TextUtils.toUri(portrait)
            }
        }

        if (imageUri != null) {
            img.loadImageWithDefaults(imageUri)
        }

        // With a null listener the page still takes clicks, but they do nothing.
        view.setOnClickListener { if (mListener != null) mListener.onBannerClickedListener(storefrontBannerItem) }

        // Without a title no content description is set.
        if (storefrontBannerItem.title != null) {
            view.contentDescription = context.getString(com.dennis.theweek.us.R.string.a11y_storefront_banner, storefrontBannerItem.title)
        }

        return view
    }

    override fun size(): Int {
        return mDataset.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    interface OnBannerClickedListener {
        fun onBannerClickedListener(banner: BaseBanner)
    }
}
