/*
 * Keeps six composable lambdas as single shared instances, so callers reuse one object instead of
 * building a new lambda each time; only lambda-4 draws anything, the articles shimmer.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import androidx.compose.runtime.Composable
import com.calnovo.app.storefront.presentation.view.components.HorizontalArticlesShimmer

/**
 * Shared composable lambdas used by [MagazineProfileActivity].
 */
internal object ComposableSingletonsMagazineProfileActivityKt {

    /**
     * Empty body; lambdas 2, 3, 5 and 6 also render nothing.
     */
    val `lambda-1`: @Composable () -> Unit = {}

    val `lambda-2`: @Composable () -> Unit = {}

    val `lambda-3`: @Composable () -> Unit = {}

    // Loading placeholder for the articles row
    val `lambda-4`: @Composable () -> Unit = { HorizontalArticlesShimmer() }

    val `lambda-5`: @Composable () -> Unit = {}

    val `lambda-6`: @Composable () -> Unit = {}
}
