package com.calnovo.app.storefront.presentation.view.fragment

/** Builds the storefront tab's fragment for the home pager. */
object StorefrontFragments {
    fun newInstanceOfStorefrontFragment(): StorefrontFragment = StorefrontFragment()
}
