/*
 * Launches a task in viewModelScope on the io dispatcher and routes its outcome to optional
 * callbacks: cancellations go to onCancel and other failures go to onError.
 */
package com.calnovo.app.base.presentation.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errorhandling.ZinioErrorHandler
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> ViewModel.runTask(
  task: suspend () -> T,
  onCancel: (() -> Unit)? = null,
  onSuccess: ((T) -> Unit)? = null,
  onError: ((Throwable) -> Unit)? = null,
  coroutineDispatchers: CoroutineDispatchers
) {
  viewModelScope.launch {
    // onSuccess is invoked inside this try, so an exception it throws is also routed through the
    // catches below.
    try {
      // Only task runs on the io dispatcher; onSuccess runs back in the viewModelScope context.
      withContext(coroutineDispatchers.io()) { task() }.run { onSuccess?.invoke(this) }
    } catch (ex: CancellationException) { //We should not call onError for the cancellation case
      onCancel?.invoke()
    } catch (ex: CalnovoErrorType.CancellationException) {
      onCancel?.invoke()
    } catch (ex: CalnovoException) {
      // A CalnovoException reaches onError unchanged, but the
      // CalnovoErrorType.CancellationException clause above is tried first.
      onError?.invoke(ex)
    } catch (ex: Throwable) {
      if (ex is Exception) {
        // Other Exceptions reach onError as whatever ZinioErrorHandler.handle returns.
        ZinioErrorHandler.handle(ex).run {
          onError?.invoke(this)
        }
      } else {
        // Throwables that are not Exceptions, such as Errors, are passed on unchanged.
        onError?.invoke(ex)
      }
    }
  }
}
