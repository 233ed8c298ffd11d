package app.error

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException

/** Sorts a failure into what a screen shows for it. */
object CalnovoErrorHandler {

    /**
     * An error the server answered gives [onApiError] its code and description; a request that
     * got no answer goes to [onNetworkError]; anything else to [onUnexpectedError].
     */
    fun handle(
        exception: CalnovoException,
        onApiError: (Int, String) -> Unit,
        onUnexpectedError: () -> Unit,
        onNetworkError: () -> Unit
    ) = when (exception) {
        is CalnovoErrorType.ApiError -> onApiError(exception.errorCode, exception.errorDescription)
        is CalnovoErrorType.NetworkError -> onNetworkError()
        else -> onUnexpectedError()
    }
}
