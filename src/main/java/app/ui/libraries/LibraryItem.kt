package app.ui.libraries

import androidx.compose.ui.platform.z0_2
import app.ui.theme.h1_2
import app.ui.theme.y2_2
import k0.m_2
import k0.o2_2
import k0.s1_2
import n1.w_2
import q.n_2
import u.l0_2
import u.n0_2
import u.o_2
import u.u0_2
import u.w0_2
import u.x0_2
import u.y0_2

/**
 * Bits 2, 4 and 8 of defaultMask mark showDescription, showVersion and showLicenses as left at
 * their default, and each of them then defaults to true.
 */
fun LibraryItem(
    library: vb.c_2,
    showDescription: Boolean,
    showVersion: Boolean,
    showLicenses: Boolean,
    colors: LibrarySyncView?,
    padding: LibraryItemSpacing?,
    contentPadding: n0_2?,
    onClick: () -> Unit,
    parentComposer: k0.k_2,
    changed: Int,
    defaultMask: Int
) {
    val composer = parentComposer.h(379661018)
    val withDescription = if ((defaultMask and 2) != 0) true else showDescription
    val withVersion = if ((defaultMask and 4) != 0) true else showVersion
    val withLicenses = if ((defaultMask and 8) != 0) true else showLicenses
    val itemColors: LibrarySyncView
    var dirty: Int
    // When colors is defaulted, it comes from LibraryItemDefaults and that parameter's bits are
    // cleared in the change mask, because the value did not come from the caller.
    if ((defaultMask and 0x10) != 0) {
        itemColors = LibraryItemDefaults.colors(0L, 0L, 0L, 0L, composer, 24576, 15)
        dirty = changed and 0xe000.inv()
    } else {
        // If the default bit is clear, colors must be non-null or !! throws. The same applies to
        // padding and contentPadding below.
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
    // Unlike colors and padding, a defaulted contentPadding clears no change bits.
    val itemContentPadding = if ((defaultMask and 0x40) != 0) LibraryItemDefaults.contentPadding() else contentPadding!!
    if (m_2.O()) {
        m_2.Z(379661018, dirty, -1, "com.mikepenz.aboutlibraries.ui.compose.Library (SharedLibraries.kt:49)")
    }
    val typography = h1_2.a.c(composer, 8)
    val modifier = v0.h_2.r0
    val backgroundModifier = q.g_2.b(y0_2.n(modifier, 0.0f, 1, null), itemColors.backgroundColor(), null, 2, null)
    // Remembered click handler
    composer.z(1157296644)
    val invalid = composer.P(onClick)
    var value = composer.A()
    // The click lambda is rebuilt only when onClick differs from the remembered value or nothing
    // is remembered yet. Otherwise the same instance is reused.
    if (invalid || value === k0.k_2.a.a()) {
        value = { onClick() }
        composer.r(value)
    }
    composer.O()
    val clickable = l0_2.h(n_2.e(backgroundModifier, false, null, null, value as () -> Unit, 7, null), itemContentPadding)
    // Outer column
    composer.z(-1113031299)
    val arrangement = u.c_2.a
    val start = arrangement.f()
    val alignment = v0.b_2.a
    val columnPolicy = o_2.a(start, alignment.k(), composer, 0)
    composer.z(1376089335)
    val localDensity = composer.m(z0_2.e())
    val localLayoutDirection = composer.m(z0_2.j())
    val node = p1.g_2.o0
    val columnFactory = node.a()
    val columnContent = w_2.a(clickable)
    // The applier type is checked before a node is emitted.
    if (composer.j() !is k0.f_2) {
        k0.i_2.c()
    }
    composer.F()
    // A node is created from the factory on the first composition. Later passes reuse the existing
    // one.
    if (composer.f()) {
        composer.u(columnFactory)
    } else {
        composer.q()
    }
    composer.G()
    val columnUpdater = o2_2.a(composer)
    o2_2.b(columnUpdater, columnPolicy, node.d())
    o2_2.b(columnUpdater, localDensity, node.b())
    o2_2.b(columnUpdater, localLayoutDirection, node.c())
    composer.c()
    columnContent.invoke(s1_2.a(s1_2.b(composer)), composer, 0)
    composer.z(2058660585)
    composer.z(276693241)
    // Row with name and version
    val vertical = alignment.i()
    val top = arrangement.d()
    composer.z(-1989997546)
    val rowPolicy = u0_2.a(top, vertical, composer, 54)
    composer.z(1376089335)
    val localDensity2 = composer.m(z0_2.e())
    val localLayoutDirection2 = composer.m(z0_2.j())
    val rowFactory = node.a()
    val rowContent = w_2.a(modifier)
    if (composer.j() !is k0.f_2) {
        k0.i_2.c()
    }
    composer.F()
    if (composer.f()) {
        composer.u(rowFactory)
    } else {
        composer.q()
    }
    composer.G()
    val rowUpdater = o2_2.a(composer)
    o2_2.b(rowUpdater, rowPolicy, node.d())
    o2_2.b(rowUpdater, localDensity2, node.b())
    o2_2.b(rowUpdater, localLayoutDirection2, node.c())
    composer.c()
    rowContent.invoke(s1_2.a(s1_2.b(composer)), composer, 0)
    composer.z(2058660585)
    composer.z(-326682743)
    val rowScope = x0_2.a
    val name = library.d()
    val nameModifier = w0_2.a_2.a(rowScope, l0_2.h(modifier, spacing.namePadding()), 1.0f, false, 2, null)
    val nameStyle = typography.e()
    val textColor = itemColors.contentColor()
    val overflow = g2.r_2.a.b()
    y2_2.d(name, nameModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, null, nameStyle, composer, 0, 3120, 22520)
    val version = library.a()
    composer.z(-1845583377)
    // The version text appears only when the library has a version and withVersion is on. A null
    // version hides it even when the flag is set.
    if (version != null && withVersion) {
        val versionModifier = l0_2.h(modifier, spacing.versionPadding())
        val versionStyle = typography.b()
        y2_2.d(version, versionModifier, itemColors.contentColor(), 0L, null, null, null, 0L, null, g2.i_2.g(g2.i_2.b.a()), 0L, 0, false, 0, null, versionStyle, composer, 0, 0, 32248)
    }
    // Groups close in reverse order of opening: the version group, two row groups, the row node
    // via s(), then the two outer row groups. A mismatch corrupts the slot layout.
    composer.O()
    composer.O()
    composer.O()
    composer.s()
    composer.O()
    composer.O()
    val description = yb.a_2.a(library)
    composer.z(-1845582985)
    // The description is drawn only when withDescription is on and the t check passes for its
    // text.
    if (withDescription && !ak.h_2.t(description)) {
        val descriptionStyle = typography.b()
        y2_2.d(description, null, itemColors.contentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, descriptionStyle, composer, 0, 0, 32762)
    }
    composer.O()
    // License badges
    if (withLicenses && !library.c().isEmpty()) {
        composer.z(-1989997546)
        val licensesPolicy = u0_2.a(arrangement.e(), alignment.l(), composer, 0)
        composer.z(1376089335)
        val localDensity3 = composer.m(z0_2.e())
        val localLayoutDirection3 = composer.m(z0_2.j())
        val licensesFactory = node.a()
        val licensesContent = w_2.a(modifier)
        if (composer.j() !is k0.f_2) {
            k0.i_2.c()
        }
        composer.F()
        if (composer.f()) {
            composer.u(licensesFactory)
        } else {
            composer.q()
        }
        composer.G()
        val licensesUpdater = o2_2.a(composer)
        o2_2.b(licensesUpdater, licensesPolicy, node.d())
        o2_2.b(licensesUpdater, localDensity3, node.b())
        o2_2.b(licensesUpdater, localLayoutDirection3, node.c())
        composer.c()
        licensesContent.invoke(s1_2.a(s1_2.b(composer)), composer, 0)
        composer.z(2058660585)
        composer.z(-326682743)
        val iterator = library.c().iterator()
        while (iterator.hasNext()) {
            val license = iterator.next()
            // Each license gets its own badge, in the order of library.c().
            val badgeModifier = l0_2.h(v0.h_2.r0, spacing.badgePadding())
            val badgeContentColor = itemColors.badgeContentColor()
            val badgeColor = itemColors.badgeBackgroundColor()
            val badgeContent: w0_2.(k0.k_2, Int) -> Unit = { badgeComposer, number ->
                if ((number and 0x51) == 16 && badgeComposer.i()) {
                    badgeComposer.I()
                } else {
                    if (m_2.O()) {
                        m_2.Z(-873782793, number, -1, "com.mikepenz.aboutlibraries.ui.compose.Library.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SharedLibraries.kt:107)")
                    }
                    val licenseModifier = l0_2.h(v0.h_2.r0, spacing.badgeContentPadding())
                    y2_2.d(license.c(), licenseModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, badgeComposer, 0, 0, 65532)
                    if (m_2.O()) {
                        m_2.Y()
                    }
                }
            }
            // The key given to r0.c_2.b matches the trace key inside badgeContent.
            f0.g_2.a(badgeModifier, badgeColor, badgeContentColor, r0.c_2.b(composer, -873782793, true, badgeContent) as (w0_2, k0.k_2, Int) -> Unit, composer, 3072, 0)
        }
        composer.O()
        composer.O()
        composer.s()
        composer.O()
        composer.O()
    }
    // This closes the outer column in reverse order: two content groups, the column node, then the
    // two groups opened before it.
    composer.O()
    composer.O()
    composer.s()
    composer.O()
    composer.O()
    if (m_2.O()) {
        m_2.Y()
    }
    // The restart call passes the resolved values but leaves defaultMask unchanged. Defaulted
    // parameters are therefore resolved again on restart rather than taken from these arguments.
    val scope = composer.k()
    if (scope != null) {
        scope.a { nextComposer: k0.k_2, _: Int ->
            LibraryItem(library, withDescription, withVersion, withLicenses, itemColors, spacing, itemContentPadding, onClick, nextComposer, changed or 1, defaultMask)
        }
    }
}
