/*
 * Sealed pair of text modes with fixed integer types: PDF 0, HTML 1.
 */
package com.calnovo.sdk.base.presentation.events

sealed class TextMode(val type: Int) {
    object PDF : TextMode(0)
    object HTML : TextMode(1)
}
