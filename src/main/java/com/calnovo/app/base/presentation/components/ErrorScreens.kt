/*
 * Builds full-screen error states. ErrorScreen stacks a title, an optional subtitle, an image that
 * fills the spare height and a button. Two wrappers fill that layout with string and drawable
 * resources, one for a lost network connection and one for an unexpected error, and pass the
 * caller's retry callback straight to the button. A preview shows the network variant inside the
 * app theme with an empty callback.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.styles.CalnovoTheme

@Composable
fun ErrorScreen(
    title: String,
    subtitle: String?,
    buttonText: String,
    imagePainter: Painter,
    onClickButton: () -> Unit
) {
    // Content starts at the top of the screen and is centered horizontally, with 16dp of padding
    // on each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 70.dp),
            style = CalnovoTheme.typography.headline
        )
        // A null subtitle adds no Text at all, so the image follows the title directly;
        // UnexpectedErrorScreen depends on this by passing null.
        subtitle?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = CalnovoTheme.typography.subtitle
            )
        }
        // weight(1f) gives the image all the height left after the texts, the button and the
        // bottom spacer, so it grows or shrinks with the screen. The title is reused as its
        // content description.
        Image(
            painter = imagePainter,
            contentDescription = title,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1f)
                .fillMaxWidth(1f)
        )
        MediumButton(
            text = buttonText,
            onClick = onClickButton
        )
        // Keeps the button off the bottom edge by a tenth of the column's available height.
        Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.1f))
    }
}

@Composable
fun NoNetworkConnectionScreen(onRetry: () -> Unit) {
    // Both wrappers share the same try-again button label and differ only in title, subtitle and
    // image.
    ErrorScreen(
        title = stringResource(id = R.string.generic_network_error_title),
        subtitle = stringResource(id = R.string.generic_network_error_message),
        buttonText = stringResource(id = R.string.attachment_upload_error_try_again),
        imagePainter = painterResource(id = R.drawable.empty_state_no_connection),
        onClickButton = onRetry
    )
}

@Preview
@Composable
fun NoNetworkConnectionScreenPreview() {
    CalnovoTheme {
        NoNetworkConnectionScreen {}
    }
}

@Composable
fun UnexpectedErrorScreen(onRetry: () -> Unit) {
    // Passes no subtitle, so the layout shows only the title above the image.
    ErrorScreen(
        title = stringResource(id = R.string.generic_error_title),
        subtitle = null,
        buttonText = stringResource(id = R.string.attachment_upload_error_try_again),
        imagePainter = painterResource(id = R.drawable.empty_state_generic_error),
        onClickButton = onRetry
    )
}
