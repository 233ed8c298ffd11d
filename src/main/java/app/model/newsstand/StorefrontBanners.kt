package app.model.newsstand

import basemodel.BaseListItem
import kotlinx.parcelize.Parcelize

/** The banners at the top of the storefront, shown one at a time. */
@Parcelize
data class StorefrontBanners(val banners: List<BaseBanner>?) : BaseListItem
