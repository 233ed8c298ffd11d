package com.calnovo.auth.domain

import androidx.compose.runtime.Composable

/**
 * Renders the clause displayed in the Reader for a given login state.
 */
interface ReaderClauseRenderer {
    /**
     * Must be called from composition. It draws whatever clause fits loginState.
     */
    @Composable
    fun renderClause(loginState: AuthLoginState)
    /**
     * Receives the clause text to render.
     */
    interface Callback {
        @Composable
        fun renderClause(clause: String)
    }
}
