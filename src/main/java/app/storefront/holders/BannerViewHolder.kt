/*
 * Holds the storefront banner row, sizes its container once at construction from the screen width,
 * and exposes the view pager for the caller to fill. The banner height is a fraction of that width
 * chosen by the tablet flag and orientation.
 */
package app.storefront.holders

import android.content.res.Resources
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.StorefrontBannerHolderBinding
import com.calnovo.app.storefront.presentation.view.viewgroup.AutoScrollViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK

/**
 * ViewHolder for the Storefront Banner
 */
class BannerViewHolder(
    private val binding: StorefrontBannerHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        setupBannersHeight()
    }

    private fun setupBannersHeight() {
        // System resources report the full display width, not the width of the parent list.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val context = binding.root.context
        // Integer division: a 1200 px wide screen gives 300 for tablet landscape, 400 for tablet
        // portrait and 600 for phones.
        val bannerHeight = if (context.resources.getBoolean(R.bool.is_tablet)) {
            if (UIUtilsSDK.isLandscape(context)) {
                screenWidth / 4
            } else {
                screenWidth / 3
            }
        } else {
            screenWidth / 2
        }
        val layoutParams = LinearLayout.LayoutParams(screenWidth, bannerHeight)
        binding.container.layoutParams = layoutParams
        // The minimum height keeps the container from shrinking below bannerHeight.
        binding.container.minimumHeight = bannerHeight
    }

    val autoScrollViewPager: AutoScrollViewPager
        get() = binding.viewPager
}
