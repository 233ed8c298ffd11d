package com.calnovo.auth.domain

/**
 * One way of signing in. The welcome screen draws each repository's option, and sign-out clears
 * what each one keeps.
 */
interface AuthRepository {

    /**
     * Draws this sign-in option on the welcome screen.
     */
    fun optionRenderer(): ReaderClauseRenderer

    /**
     * The clause shown under the options, or null when this way of signing in has none.
     */
    fun clauseRenderer(): ReaderClauseRenderer?

    /**
     * Forgets the sign-in session this way of signing in keeps of its own.
     */
    fun clear()
}
