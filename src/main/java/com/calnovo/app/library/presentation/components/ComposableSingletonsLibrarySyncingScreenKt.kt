/*
 * Provides a top bar lambda and a body lambda for the syncing screen. The body takes PaddingValues
 * and stacks three items centred on screen: an icon, a large circular progress indicator and a
 * line of text. The syncing_library string is used twice, once as the icon's accessibility
 * description and once as the visible text.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R

object `ComposableSingletons$LibrarySyncingScreenKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        LibraryUnloggedTopBar()
    }

    /**
     * The PaddingValues argument is never applied, so the content is centred in the full space
     * without an offset for any bars. fillMaxSize takes all the space, then wrapContentSize
     * shrinks the column to its children and centres it. In the other order, nothing would be
     * centred.
     */
    @JvmField
    var lambda_2: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize().wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(
                8.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No tint is passed, so the icon uses Material3's default content colour.
            Icon(
                painter = painterResource(id = R.drawable.empty_state_downloading),
                contentDescription = stringResource(
                    R.string.syncing_library,
                ),
            )

            // No progress value is given, so the indicator is indeterminate, at a fixed 200.dp
            // square.
            CircularProgressIndicator(
                Modifier
                    .size(
                        200.dp,
                    ),
            )
            // 20.dp of horizontal padding plus centred alignment keeps wrapped lines of the
            // message away from the screen edges.
            Text(
                text = stringResource(
                    R.string.syncing_library,
                ),
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
