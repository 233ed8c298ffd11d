/*
 * Mutable holder for a child's alignment, null until one is set.
 */
package com.calnovo.app.base.presentation.components.collapsingtoolbar

import androidx.compose.ui.Alignment

internal data class ScaffoldParentData(var alignment: Alignment? = null)
