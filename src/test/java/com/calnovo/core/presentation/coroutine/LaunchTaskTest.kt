/*
 * Checks that launchTask and BasePresenter.runTask send a task's result to the success callback
 * and its exception to the error callback. They also check that neither callback runs once the job
 * is cancelled, the task throws CalnovoErrorType.CancellationException, or the presenter is
 * destroyed. Both dispatchers are Unconfined, so each assertion can follow the call directly with
 * no waiting. The success and error fields record what the callbacks got, and JUnit's fresh
 * instance per test keeps them null at the start.
 */
package com.calnovo.core.presentation.coroutine

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTaskTest {

    // Unconfined runs each step at once on the calling thread, so the callbacks have run (or will
    // never run) by the time launchTask returns or the deferred is completed.
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)

    private var success: Any? = null
    private var error: Throwable? = null

    /**
     * Wraps launchTask so every test records through the same two fields; it returns the job,
     * which the cancellation test keeps to check isActive and cancel it.
     */
    private fun <T> launch(task: suspend () -> T) = launchTask(
        task = task,
        onSuccess = { success = it },
        onError = { error = it },
        dispatchers = dispatchers
    )

    @Test
    fun resultReachesOnSuccess() {
        launch { 42 }
        assertEquals(42, success)
        assertNull(error)
    }

    @Test
    fun failureReachesOnError() {
        val failure = CalnovoErrorType.ContentError("missing")
        launch<Int> { throw failure }
        assertSame(failure, error)
        assertNull(success)
    }

    @Test
    fun cancelledTaskCallsNothing() {
        val gate = CompletableDeferred<Int>()
        // The gate keeps the task suspended in await, so the job is still active when it is
        // cancelled.
        val task = launch { gate.await() }
        assertTrue(task.isActive)

        task.cancel()
        // Completing the gate after cancel checks that a late result is dropped and not delivered
        // to either callback.
        gate.complete(1)

        assertFalse(task.isActive)
        assertNull(success)
        assertNull(error)
    }

    @Test
    fun cancellationThrownByTheTaskIsNoError() {
        // The task throws the app's own cancellation type; the test expects it to reach neither
        // callback.
        launch<Int> { throw CalnovoErrorType.CancellationException() }
        assertNull(success)
        assertNull(error)
    }

    @Test
    fun destroyedPresenterDeliversNothing() {
        val presenter = object : BasePresenter() {}
        val gate = CompletableDeferred<Int>()
        presenter.runTask(
            task = { gate.await() },
            doOnSuccess = { success = it },
            doOnError = { error = it },
            dispatchers = dispatchers
        )

        // onDestroy runs while the task is still waiting on the gate, so its result arrives only
        // after destruction.
        presenter.onDestroy()
        gate.complete(1)

        assertNull(success)
        assertNull(error)
    }
}
