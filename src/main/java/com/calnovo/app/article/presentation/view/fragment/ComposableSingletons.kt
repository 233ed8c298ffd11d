/*
 * Keeps two composable lambdas as single shared instances, each created once by
 * composableLambdaInstance under a fixed key and typed as a function of Composer and changed
 * flags. Both follow one pattern: the body runs unless the changed flags match the skip pattern
 * while the composer is skipping, and it is wrapped in trace events when tracing is active;
 * otherwise the group is skipped.
 */
package com.calnovo.app.article.presentation.view.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calnovo.app.article.presentation.view.components.ArticleListShimmer

internal object `ComposableSingletons$ArticlesPageFragmentKt` {
    /**
     * Shimmer shown while the article list is loading.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1155057463, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1155057463,
                        changed,
                        -1,
                        "com.calnovo.app.article.presentation.view.fragment.ComposableSingletons\$ArticlesPageFragmentKt.lambda-1.<anonymous> (ArticlesPageFragment.kt:252)"
                    )
                }
                // Passes 0 as the changed flags, giving the shimmer no change information from
                // this caller.
                ArticleListShimmer(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping to the group end keeps the composer's group structure intact when the
                // body does not run.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Renders nothing apart from its trace events.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1529364646, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1529364646,
                        changed,
                        -1,
                        "com.calnovo.app.article.presentation.view.fragment.ComposableSingletons\$ArticlesPageFragmentKt.lambda-2.<anonymous> (ArticlesPageFragment.kt:269)"
                    )
                }
                // Only closes the trace section opened above, so trace start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
