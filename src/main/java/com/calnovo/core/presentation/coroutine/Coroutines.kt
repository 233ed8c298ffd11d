package com.calnovo.core.presentation.coroutine

import errorhandling.ZinioErrorHandler
import com.calnovo.core.domain.exception.CalnovoErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [task] on the io dispatcher and hands its result to [onSuccess], or its failure to
 * [onError], on the main dispatcher. A cancelled task (through [CoroutineTask.cancel] or a
 * [CalnovoErrorType.CancellationException] thrown by the task) calls neither.
 */
fun <T> launchTask(
    task: suspend () -> T,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
): CoroutineTask = launchIn(CoroutineScope(SupervisorJob() + dispatchers.main()), task, onSuccess, onError, dispatchers)

internal fun <T> launchIn(
    scope: CoroutineScope,
    task: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    dispatchers: CoroutineDispatchers
): CoroutineTask = CoroutineTask(scope.launch(dispatchers.main()) {
    val result = try {
        withContext(dispatchers.io()) { task() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: CalnovoErrorType.CancellationException) {
        return@launch
    } catch (e: Throwable) {
        onError(e)
        return@launch
    }
    onSuccess(result)
})

/**
 * Runs a backend call; whatever it throws comes out as a CalnovoException (see
 * [ZinioErrorHandler.handle]), so callers only need to tell the [CalnovoErrorType]s apart.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): T =
    try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw ZinioErrorHandler.handle(e)
    }
