package ui.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Helper class that suspends callers of [waitFinalLazyListSetting] until [release] signals
 * that the lazy list state has been set.
 */
@OptIn(ExperimentalFoundationApi::class)
private class AwaitLazyListStateSet {
    private var continuation: Continuation<Unit>? = null
    private var resumed: Boolean = false

    /**
     * Resumes the caller suspended in [waitFinalLazyListSetting], if any. Only the first call
     * has an effect.
     */
    fun release() {
        // The flag makes release idempotent and makes later waits return at once.
        if (resumed) return
        resumed = true
        continuation?.resume(Unit)
        continuation = null
    }

    /**
     * call to suspend function until [release] gets called.
     */
    suspend fun waitFinalLazyListSetting() {
        if (resumed) return
        // A second waiter replaces the stored continuation. The previous waiter is resumed only
        // after this one is released.
        val oldContinuation: Continuation<Unit>? = continuation
        suspendCoroutine<Unit> { continuation = it }
        oldContinuation?.resume(Unit)
    }
}
