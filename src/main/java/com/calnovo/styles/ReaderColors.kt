package com.calnovo.styles

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * This local has no default, so reading it outside ReaderTheme throws.
 */
val LocalReaderColors = staticCompositionLocalOf<ReaderColors> { error("ReaderTheme must be provided") }
