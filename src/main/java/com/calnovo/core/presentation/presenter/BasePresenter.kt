package com.calnovo.core.presentation.presenter

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.launchIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base of the presenters: runs their background work through [runTask] and cancels whatever is
 * still running when the screen is destroyed, so no callback reaches a dead view.
 */
abstract class BasePresenter : BasePresenter2 {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    /**
     * Runs [task] on the io dispatcher, then [doOnSuccess] with its result or [doOnError] with its
     * failure on the main dispatcher.
     */
    fun <T> runTask(
        task: suspend () -> T,
        doOnSuccess: (T) -> Unit = {},
        doOnError: (Throwable) -> Unit = {},
        dispatchers: CoroutineDispatchers
    ): CoroutineTask = launchIn(scope, task, doOnSuccess, doOnError, dispatchers)

    fun cancelTask(task: CoroutineTask) {
        task.cancel()
    }

    override fun onDestroy() {
        job.cancelChildren()
    }
}
