/*
 * Gives a child a ScaffoldParentData with this alignment. If a ScaffoldParentData is already
 * present it is returned unchanged, so this modifier's alignment is ignored.
 */
package com.calnovo.app.base.presentation.components.collapsingtoolbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal class ScaffoldAlignmentModifier(
    private val alignment: Alignment
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any? =
        (parentData as? ScaffoldParentData) ?: ScaffoldParentData(alignment)
}
