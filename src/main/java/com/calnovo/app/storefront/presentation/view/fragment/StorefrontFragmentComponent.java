package com.calnovo.app.storefront.presentation.view.fragment;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface StorefrontFragmentComponent {
    void injectStorefrontFragment(StorefrontFragment fragment);
}
