/*
 * Keeps two composable lambdas as properties of a single object, so each lambda is created once
 * and the same instance can be passed as slot content wherever it is needed.
 */
package com.calnovo.sdk.howtonavigate.presentation

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.calnovo.sdk.R
import com.calnovo.styles.CalnovoTheme

/**
 * Title text and back icon content used by the how-to-navigate screen.
 */
internal object ComposableSingletonsHowToNavigateActivity {

    /**
     * The heading semantics let accessibility services announce the title as a heading, and its
     * look comes from the theme's title typography.
     */
    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_activity_howto),
            modifier = Modifier.semantics { this.heading() },
            style = CalnovoTheme.typography.title
        )
    }

    /**
     * The content description is resolved from resources at composition, giving screen readers the
     * standard up-navigation label for this icon.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.abc_action_bar_up_description)
        )
    }

}
