/*
 * Writes each theme ordinal emitted by a flow into a Compose state as the matching ReaderTheme, so
 * readers of that state see the change.
 */
package com.calnovo.sdk.texttools.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderThemeCollector(private val state: MutableState<ReaderTheme>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        state.value = getReaderTheme(value)
    }
}
