/*
 * Provides two Material buttons with a fixed size of 300 by 51 dp, one filled and one outlined,
 * both coloured from CalnovoTheme. MediumButton lets callers override the fill and label colours
 * and applies the theme button typography. OutlinedMediumButton paints its border and label in the
 * theme outline colour.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnovo.styles.CalnovoTheme

@Composable
fun MediumButton(
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color = CalnovoTheme.colors.buttonBackground,
    textColor: Color = CalnovoTheme.colors.buttonContent,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier.size(300.dp, 51.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
        ),
    ) {
        Text(
            text = text,
            style = CalnovoTheme.typography.button,
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun OutlinedMediumButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(300.dp, 51.dp),
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(CalnovoTheme.colors.outlineBorder)),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = CalnovoTheme.colors.outlineBorder,
        ),
    ) {
        // No colour or style is given, so the label takes the contentColor from
        // outlinedButtonColors.
        Text(text = text)
    }
}
