/*
 * Holds two composable lambdas, each showing ProfileItemRow inside a Column: one with only a
 * title, one with a title and subtitle.
 */
package com.calnovo.app.profile.main.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal object ProfileItemRowKt {
        var lambda1: @Composable () -> Unit = @Composable {
            Column {
                ProfileItemRow("Title")
            }
        }

        var lambda2: @Composable () -> Unit = @Composable {
            Column {
                ProfileItemRow("Title", "Subtitle")
            }
        }
    }
}
