/*
 * Attaches collapsed and expanded alignments to a layout child as parent data. Any earlier parent
 * data is replaced, and only the progressListener of a CollapsingToolbarProgress is carried over.
 */
package com.calnovo.app.base.presentation.components.collapsingtoolbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

class CollapsingToolbarModifier(
    private val whenCollapsed: Alignment,
    private val whenExpanded: Alignment
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any? {
        // This is null when there is no earlier parent data or when it is of another type.
        val progressListener = (parentData as? CollapsingToolbarProgress)?.progressListener
        return CollapsingToolbarData(
            whenCollapsed,
            whenExpanded,
            progressListener
        )
    }
}
