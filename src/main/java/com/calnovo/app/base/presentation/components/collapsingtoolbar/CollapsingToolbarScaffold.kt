package com.calnovo.app.base.presentation.components.collapsingtoolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout

/** How the top bar answers the body's scrolling. */
enum class ScrollStrategy {
    /**
     * Scrolling the content up first pushes the top bar out of sight; scrolling down brings it
     * back at once, wherever the content is.
     */
    EnterAlways
}

/**
 * How far the top bar is pushed up, in pixels (0 shows it whole, minus its height hides it);
 * kept across recompositions and configuration changes.
 */
@Stable
class CollapsingToolbarScaffoldState(internal val offsetY: MutableState<Int>) {
    val toolbarOffset: Int
        get() = offsetY.value
}

@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState {
    val offsetY = rememberSaveable { mutableStateOf(0) }
    return remember(offsetY) { CollapsingToolbarScaffoldState(offsetY) }
}

/**
 * A screen with a top bar that collapses as its content scrolls, the content below the bar and a
 * snackbar host at the bottom.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier = Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    snackbarHost: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit,
    body: @Composable () -> Unit
) {
    val toolbarHeight = remember { mutableStateOf(0) }
    val scroller = remember(state) { CollapsingOffsetScroller(state.offsetY) }
    val connection = remember(state, scrollStrategy) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only EnterAlways exists: the bar moves with every vertical scroll, within its
                // height, before the content does.
                val current = state.offsetY.value
                val target = (current + available.y).coerceIn(-toolbarHeight.value.toFloat(), 0f)
                val delta = target - current
                scroller.doScroll(delta)
                return Offset(0f, delta)
            }
        }
    }

    Layout(
        modifier = modifier.nestedScroll(connection),
        content = {
            Box { topBar() }
            Box { body() }
            Box { snackbarHost() }
        }
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val bar = measurables[0].measure(looseConstraints)
        toolbarHeight.value = bar.height
        val offset = state.offsetY.value.coerceIn(-bar.height, 0)
        val visibleBar = bar.height + offset
        // In a parent of unbounded height the body takes its own height below the bar.
        val content = if (constraints.hasBoundedHeight) {
            val bodyHeight = (constraints.maxHeight - visibleBar).coerceAtLeast(0)
            measurables[1].measure(looseConstraints.copy(minHeight = bodyHeight, maxHeight = bodyHeight))
        } else {
            measurables[1].measure(looseConstraints)
        }
        val snackbar = measurables[2].measure(looseConstraints)
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else maxOf(bar.width, content.width)
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else visibleBar + content.height
        layout(width, height) {
            content.place(0, visibleBar)
            bar.place(0, offset)
            snackbar.place((width - snackbar.width) / 2, height - snackbar.height)
        }
    }
}
