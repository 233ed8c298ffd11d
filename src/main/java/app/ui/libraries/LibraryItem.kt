/*
 * Draws one library entry as a full-width clickable column. The column holds a row with the name
 * and an optional version, an optional description, and an optional row of license badges. The
 * function drives the Compose composer directly, so every start of a group or node must be matched
 * by its end call, in reverse order, on every branch. defaultMask chooses which parameters fall
 * back to defaults, and the restart scope reruns the function when it is recomposed.
 */
package app.ui.libraries

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.layout.materializerOf
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * changed is used here only to build dirty for the trace event and is passed back on restart. Each
 * defaultMask bit sends one parameter to its default.
 */
fun LibraryItem(
    library: com.mikepenz.aboutlibraries.entity.Library,
    showDescription: Boolean,
    showVersion: Boolean,
    showLicenses: Boolean,
    colors: LibrarySyncView?,
    padding: LibraryItemSpacing?,
    contentPadding: PaddingValues?,
    onClick: () -> Unit,
    parentComposer: androidx.compose.runtime.Composer,
    changed: Int,
    defaultMask: Int
) {
    val composer = parentComposer.startRestartGroup(379661018)
    // Bits 2, 4 and 8 force description, version and licenses on regardless of the passed flags.
    // Bits 0x10, 0x20 and 0x40 take colors, spacing and content padding from LibraryItemDefaults.
    // For example, defaultMask 0x12 shows the description and uses default colors while keeping
    // the other passed values.
    val withDescription = if ((defaultMask and 2) != 0) true else showDescription
    val withVersion = if ((defaultMask and 4) != 0) true else showVersion
    val withLicenses = if ((defaultMask and 8) != 0) true else showLicenses
    val itemColors: LibrarySyncView
    var dirty: Int
    if ((defaultMask and 0x10) != 0) {
        itemColors = LibraryItemDefaults.colors(0L, 0L, 0L, 0L, composer, 24576, 15)
        // Defaulted colors clear the 0xe000 bits of dirty, so changed 0xFFFFF becomes 0xF1FFF.
        dirty = changed and 0xe000.inv()
    } else {
        // With bit 0x10 clear, colors must be non-null or the assertion throws; padding and
        // contentPadding follow the same rule for their bits.
        itemColors = colors!!
        dirty = changed
    }
    val spacing: LibraryItemSpacing
    if ((defaultMask and 0x20) != 0) {
        spacing = LibraryItemDefaults.padding(null, null, null, null, composer, 24576, 15)
        dirty = dirty and 0x70000.inv()
    } else {
        spacing = padding!!
    }
    val itemContentPadding = if ((defaultMask and 0x40) != 0) LibraryItemDefaults.contentPadding() else contentPadding!!
    // Paired with the traceEventEnd near the end of the function, under the same isTraceInProgress
    // check.
    if (isTraceInProgress()) {
        androidx.compose.runtime.traceEventStart(379661018, dirty, -1, "com.mikepenz.aboutlibraries.ui.compose.Library (SharedLibraries.kt:49)")
    }
    val typography = MaterialTheme.typography
    val modifier = androidx.compose.ui.Modifier
    // Background, click handling and then content padding are chained in that order, so the
    // padding lies inside the clickable colored area.
    val backgroundModifier = modifier.fillMaxWidth().background(itemColors.backgroundColor())
    // Remembered click handler
    composer.startReplaceableGroup(1157296644)
    // The stored click lambda is rebuilt only when onClick changed or nothing is stored yet;
    // otherwise the same instance is reused, and clickable sees an unchanged handler.
    val invalid = composer.changed(onClick)
    var value = composer.rememberedValue()
    if (invalid || value === androidx.compose.runtime.Composer.Empty) {
        value = { onClick() }
        composer.updateRememberedValue(value)
    }
    composer.endReplaceableGroup()
    val clickable = backgroundModifier.clickable(onClick = value as () -> Unit).padding(itemContentPadding)
    // Outer column
    composer.startReplaceableGroup(-1113031299)
    val arrangement = androidx.compose.foundation.layout.Arrangement
    val start = arrangement.Top
    val alignment = androidx.compose.ui.Alignment
    // Children stack from the top and align to the start edge.
    val columnPolicy = columnMeasurePolicy(start, alignment.Start, composer, 0)
    composer.startReplaceableGroup(1376089335)
    val localDensity = composer.consume(LocalDensity)
    val localLayoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
    val node = androidx.compose.ui.node.ComposeUiNode
    val columnFactory = node.Constructor
    val columnContent = materializerOf(clickable)
    // Composition stops here if the composer's applier is not an Applier, before any node is
    // created.
    if (composer.applier !is androidx.compose.runtime.Applier<*>) {
        androidx.compose.runtime.invalidApplier()
    }
    composer.startReusableNode()
    // On first composition a new layout node is created; on recomposition the node already at this
    // position is reused and only updated.
    if (composer.inserting) {
        composer.createNode(columnFactory)
    } else {
        composer.useNode()
    }
    composer.disableReusing()
    val columnUpdater = Updater<androidx.compose.ui.node.ComposeUiNode>(composer)
    // Measure policy, density and layout direction are written onto the node while reusing is
    // disabled, then reusing is turned back on.
    columnUpdater.set(columnPolicy, node.SetMeasurePolicy)
    columnUpdater.set(localDensity, node.SetDensity)
    columnUpdater.set(localLayoutDirection, node.SetLayoutDirection)
    composer.enableReusing()
    // Applies the clickable modifier chain to the column node before its children are emitted.
    columnContent.invoke(SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(276693241)
    // Row with name and version
    val vertical = alignment.CenterVertically
    val top = arrangement.SpaceBetween
    composer.startReplaceableGroup(-1989997546)
    // Name and version sit at opposite ends and are vertically centered.
    val rowPolicy = rowMeasurePolicy(top, vertical, composer, 54)
    composer.startReplaceableGroup(1376089335)
    val localDensity2 = composer.consume(LocalDensity)
    val localLayoutDirection2 = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
    val rowFactory = node.Constructor
    val rowContent = materializerOf(modifier)
    if (composer.applier !is androidx.compose.runtime.Applier<*>) {
        androidx.compose.runtime.invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(rowFactory)
    } else {
        composer.useNode()
    }
    composer.disableReusing()
    val rowUpdater = Updater<androidx.compose.ui.node.ComposeUiNode>(composer)
    rowUpdater.set(rowPolicy, node.SetMeasurePolicy)
    rowUpdater.set(localDensity2, node.SetDensity)
    rowUpdater.set(localLayoutDirection2, node.SetLayoutDirection)
    composer.enableReusing()
    rowContent.invoke(SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-326682743)
    val rowScope = RowScopeInstance
    val name = library.name
    // weight(1f) gives the name all the width the version leaves, which keeps the version at the
    // end edge.
    val nameModifier = with(rowScope) { modifier.padding(spacing.namePadding()).weight(1.0f) }
    val nameStyle = typography.h6
    val textColor = itemColors.contentColor()
    val overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
    // The name stays on one unwrapped line and is cut with an ellipsis when too long.
    Text(name, nameModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, null, nameStyle, composer, 0, 3120, 22520)
    val version = library.artifactVersion
    composer.startReplaceableGroup(-1845583377)
    // A null artifactVersion hides the version even when withVersion is true.
    if (version != null && withVersion) {
        val versionModifier = modifier.padding(spacing.versionPadding())
        val versionStyle = typography.body2
        Text(version, versionModifier, itemColors.contentColor(), 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, null, versionStyle, composer, 0, 0, 32248)
    }
    // Groups close in reverse order of opening: the version group, two row groups, the row node
    // via endNode(), then the two outer row groups. A mismatch corrupts the slot layout.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    val description = library.author
    composer.startReplaceableGroup(-1845582985)
    // The description is drawn only when withDescription is on and its text is not blank.
    if (withDescription && !description.isBlank()) {
        val descriptionStyle = typography.body2
        Text(description, null, itemColors.contentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, descriptionStyle, composer, 0, 0, 32762)
    }
    composer.endReplaceableGroup()
    // License badges
    if (withLicenses && !library.licenses.isEmpty()) {
        composer.startReplaceableGroup(-1989997546)
        val licensesPolicy = rowMeasurePolicy(arrangement.Start, alignment.Top, composer, 0)
        composer.startReplaceableGroup(1376089335)
        val localDensity3 = composer.consume(LocalDensity)
        val localLayoutDirection3 = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
        val licensesFactory = node.Constructor
        val licensesContent = materializerOf(modifier)
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(licensesFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val licensesUpdater = Updater<androidx.compose.ui.node.ComposeUiNode>(composer)
        licensesUpdater.set(licensesPolicy, node.SetMeasurePolicy)
        licensesUpdater.set(localDensity3, node.SetDensity)
        licensesUpdater.set(localLayoutDirection3, node.SetLayoutDirection)
        composer.enableReusing()
        licensesContent.invoke(SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-326682743)
        val iterator = library.licenses.iterator()
        while (iterator.hasNext()) {
            val license = iterator.next()
            // Each license gets its own badge, in the order of library.licenses.
            val badgeModifier = androidx.compose.ui.Modifier.padding(spacing.badgePadding())
            val badgeContentColor = itemColors.badgeContentColor()
            val badgeColor = itemColors.badgeBackgroundColor()
            val badgeContent: RowScope.(androidx.compose.runtime.Composer, Int) -> Unit = { badgeComposer, number ->
                if ((number and 0x51) == 16 && badgeComposer.skipping) {
                    badgeComposer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(-873782793, number, -1, "com.mikepenz.aboutlibraries.ui.compose.Library.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SharedLibraries.kt:107)")
                    }
                    val licenseModifier = androidx.compose.ui.Modifier.padding(spacing.badgeContentPadding())
                    Text(license.name, licenseModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, badgeComposer, 0, 0, 65532)
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                }
            }
            // The key given to composableLambda matches the trace key inside badgeContent.
            androidx.compose.material.Badge(badgeModifier, badgeColor, badgeContentColor, androidx.compose.runtime.internal.composableLambda(composer, -873782793, true, badgeContent) as (RowScope, androidx.compose.runtime.Composer, Int) -> Unit, composer, 3072, 0)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    // These close the outer column in reverse order: its two content groups, the column node, then
    // the density group and the outer column group.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    if (isTraceInProgress()) {
        androidx.compose.runtime.traceEventEnd()
    }
    // A scope comes back only when this call can be recomposed. The scope reruns LibraryItem with
    // the resolved values, the lowest changed bit set and the same defaultMask, so masked
    // parameters are taken from defaults again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
            LibraryItem(library, withDescription, withVersion, withLicenses, itemColors, spacing, itemContentPadding, onClick, nextComposer, changed or 1, defaultMask)
        }
    }
}
