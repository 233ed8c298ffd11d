package com.calnovo.core.presentation.coroutine

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers background work runs on ([io]) and results are delivered on ([main]). Tests pass
 * their own.
 */
class CoroutineDispatchers(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) {
    @Inject
    constructor() : this(Dispatchers.IO, Dispatchers.Main)

    fun io(): CoroutineDispatcher = ioDispatcher

    fun main(): CoroutineDispatcher = mainDispatcher
}
