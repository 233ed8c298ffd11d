/*
 * Holds stateless composable lambdas that draw shimmering placeholder skeletons for storefront
 * content. lambda_1 and lambda_3 take a LazyItemScope receiver and an Int index that they ignore,
 * so they fit lazy-list item slots. lambda_3 wraps lambda_2 in a fixed-width Card. Every shape is
 * either a Box with the placeholder modifier, which is always visible and has a shimmer highlight,
 * or a TextShimmer, and all colors, shapes and typography come from CalnovoTheme.
 */
package com.calnovo.app.storefront.presentation.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.app.base.presentation.components.TextShimmer
import com.calnovo.styles.CalnovoTheme

/**
 * Silences every compiler warning for this object and the objects nested in it.
 */
@Suppress("all")
internal object ComposableSingletons {
  internal object StorefrontShimmersKt {
    // Shimmer item: round avatar with two text lines below it
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = { _ ->
      Column(
          modifier = Modifier.width(96.dp).padding(top = 32.dp),
          horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Clipping to CircleShape before placeholder keeps the shimmer fill inside the circle, and
        // the 65dp avatar fits within the 96dp column.
        Box(
            modifier = Modifier.size(65.dp).clip(CircleShape).placeholder(
                visible = true,
                color = CalnovoTheme.colors.shimmer,
                highlight = PlaceholderHighlight.shimmer()
            )
        )
        // The two lines are 86dp and 66dp wide, so both fit the 96dp column and end at different
        // lengths.
        TextShimmer(
            Modifier.padding(top = 14.dp),
            86.dp,
            color = CalnovoTheme.colors.surface,
            textStyle = CalnovoTheme.typography.title
        )
        TextShimmer(
            Modifier.padding(top = 4.dp),
            66.dp,
            color = CalnovoTheme.colors.surface,
            textStyle = CalnovoTheme.typography.title
        )
      }
    }

    // Card content: headline, body text and a row of text next to an image
    internal val lambda_2: @Composable () -> Unit = {
      Column(
          modifier = Modifier.padding(12.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        TextShimmer(
            color = CalnovoTheme.colors.surface,
            textStyle = CalnovoTheme.typography.headline
        )
        // Draws two placeholder lines at 240dp in surfaceVariant, which sets them apart from the
        // surface-colored headline above.
        TextShimmer(
            width = 240.dp,
            lines = 2,
            color = CalnovoTheme.colors.surfaceVariant,
            textStyle = CalnovoTheme.typography.body
        )
        // The Card is 326dp wide with 8dp padding on each side, which leaves 310dp, and the
        // column's 12dp padding leaves 286dp. The 180dp text and the 80dp image fill 260dp, so
        // SpaceBetween puts a 26dp gap between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
          TextShimmer(
              width = 180.dp,
              lines = 5,
              color = CalnovoTheme.colors.surface,
              textStyle = CalnovoTheme.typography.caption
          )
          // The Box is clipped to the theme's large shape before placeholder, so the shimmer keeps
          // its rounded corners.
          Box(
              modifier = Modifier.width(80.dp).height(87.dp).clip(CalnovoTheme.shapes.large).placeholder(
                  visible = true,
                  color = CalnovoTheme.colors.surface,
                  highlight = PlaceholderHighlight.shimmer()
              )
          )
        }
        TextShimmer(
            Modifier.padding(top = 8.dp),
            48.dp,
            color = CalnovoTheme.colors.surface,
            textStyle = CalnovoTheme.typography.headline
        )
      }
    }

    /**
     * The index is ignored, so every item draws the same card. Padding comes after width, so the
     * 8dp inset lies inside the 326dp width.
     */
    internal val lambda_3: @Composable LazyItemScope.(Int) -> Unit = { _ ->
      Card(
          modifier = Modifier.width(326.dp).padding(8.dp),
          content = lambda_2
      )
    }
  }
}
