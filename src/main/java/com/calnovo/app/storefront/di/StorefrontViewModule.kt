/*
 * Supplies the storefront view by casting a fragment to StorefrontView, and declares a binding
 * from StorefrontPresenter to StorefrontPresenter2.
 */
package com.calnovo.app.storefront.di

import androidx.fragment.app.Fragment
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
import app.storefront.StorefrontPresenter2
import app.storefront.StorefrontView

interface StorefrontViewModule {

    companion object {
        /**
         * The cast throws ClassCastException if the fragment does not implement StorefrontView.
         */
        fun provideView(fragment: Fragment): StorefrontView = fragment as StorefrontView
    }

    fun bindViewActions(presenter: StorefrontPresenter): StorefrontPresenter2
}
