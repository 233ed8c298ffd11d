/*
 * Builds themed Material top app bars with a title and one navigation button. Every public variant
 * ends in the private builder, which sets the colors, the elevation and the accessibility label;
 * the resource-id overloads resolve their string first.
 */
package com.calnovo.app.base.presentation.components

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovo.styles.CalnovoTheme
import app.resources2.StringResources

@Composable
fun ToolbarWithBack(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onBack: () -> Unit
) {
    // Resolves the string, then defers to the String overload, which supplies the back arrow.
    ToolbarWithBack(modifier, stringResource(id = title), onBack)
}

@Composable
fun ToolbarWithClose(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onClose: () -> Unit
) {
    // Unlike the back variant, this goes straight to the builder with the close icon.
    ToolbarWithNavigationIcon(modifier, stringResource(id = title), Icons.Default.Close, onClose)
}

@Composable
private fun ToolbarWithNavigationIcon(
    modifier: Modifier,
    title: String,
    icon: ImageVector,
    onNavigationIcon: () -> Unit
) {
    TopAppBar(
        title = {
            Text(text = title, style = CalnovoTheme.typography.toolbarTitle)
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationIcon) {
                // The content description is the same resource whatever icon is passed in.
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(StringResources.a11y_back_button_search)
                )
            }
        },
        backgroundColor = CalnovoTheme.colors.topBar,
        elevation = 2.dp
    )
}

/**
 * For titles already available as text; the resource-id back overload also lands here.
 */
@Composable
fun ToolbarWithBack(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit
) {
    ToolbarWithNavigationIcon(modifier, title, Icons.Default.ArrowBack, onBack)
}
