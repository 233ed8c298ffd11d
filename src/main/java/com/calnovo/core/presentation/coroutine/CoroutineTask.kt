package com.calnovo.core.presentation.coroutine

import kotlinx.coroutines.Job

/**
 * A piece of work started by [launchTask] or a presenter's runTask, kept so that it can be
 * cancelled; a cancelled task calls none of its callbacks.
 */
class CoroutineTask(private val job: Job) {

    val isActive: Boolean
        get() = job.isActive

    fun cancel() {
        job.cancel()
    }
}
