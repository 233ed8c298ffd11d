/*
 * Shows a short bookmark thumbnail animation whenever the view model emits a bookmark animation
 * event. The latest event is kept in Compose state. While it is non-null, a row places an animated
 * image, and a coroutine plays the enter transition, holds it, plays the exit and then clears the
 * event so nothing is drawn again.
 */
package com.calnovo.sdk.reader.presentation.components

import android.view.animation.BounceInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun PdfReaderBookmarkAnimation(
    viewModel: PdfReaderViewModel,
) {
    // Holds the event now being animated; null means the composable draws nothing.
    var bookmarkEvent by remember {
        mutableStateOf<PdfReaderViewModel.Event.ShowBookmarkAnimationEvent?>(null)
    }
    // Keyed on the view model, so collection restarts for a new instance; each matching event
    // replaces the stored one and other event types are dropped.
    LaunchedEffect(viewModel) {
        viewModel
            .events
            .filterIsInstance<PdfReaderViewModel.Event.ShowBookmarkAnimationEvent>()
            .onEach { event -> bookmarkEvent = event }
            .collect()
    }
    val currentBookmark = bookmarkEvent ?: return
    PdfReaderBookmarkAnimationRow {
        // Starts hidden so that setting the target to true plays the enter animation instead of
        // showing the image at once.
        val state = remember { MutableTransitionState(false) }
        LaunchedEffect(state) {
            state.targetState = true
            // The 500 ms enter animation is shorter than this 1000 ms hold, so the image is
            // normally fully shown before the exit starts.
            delay(1000)
            state.targetState = false
            // clear the event once the exit animation has finished
            snapshotFlow { state.currentState }
                .filter { !it }
                .take(1)
                .onEach { bookmarkEvent = null }
                .collect()
        }
        // The bounce interpolator serves as the tween easing, so scaling up from 0.75 bounces
        // before it settles.
        val bounceInterpolator = BounceInterpolator()
        // On exit the image slides right by 1.3 times its own width (130 px for a 100 px image)
        // while fading to 10% alpha.
        AnimatedVisibility(
            visibleState = state, enter = scaleIn(
                animationSpec = tween(durationMillis = 500, easing = bounceInterpolator::getInterpolation),
                initialScale = 0.75f
            ), exit = slideOutHorizontally(targetOffsetX = { fullWidth -> (fullWidth * 1.3f).toInt() }) + fadeOut(
                targetAlpha = .1f
            )
        ) {
            val width = dimensionResource(id = R.dimen.zsdk_bookmark_animation_portrait_width)
            val height = dimensionResource(id = R.dimen.zsdk_bookmark_animation_portrait_height)
            // Uses the event's file when it exists on disk, otherwise the bookmark's PDF
            // thumbnail, and recomputes only when the event changes.
            val bookmarkImageModel = remember(currentBookmark) {
                if (currentBookmark.file.exists()) currentBookmark.file else currentBookmark.bookmark.pdfThumbnail
            }
            GlideImage(bookmarkImageModel, null, modifier = Modifier.size(width, height))
        }
    }
}

@Composable
private fun PdfReaderBookmarkAnimationRow(content: @Composable () -> Unit) {
    // Weights 1, 1 and 2 add up to 4, so the image box takes a quarter of the row width, starting
    // a quarter of the way in.
    Row(
        modifier = Modifier.padding(bottom = 16.dp)
    ) {
        Spacer(Modifier.weight(1f))
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { content() }
        Spacer(Modifier.weight(2f))
    }
}
