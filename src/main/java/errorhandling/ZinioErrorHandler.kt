package errorhandling

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns any exception into the CalnovoException that callers check: a CalnovoException stays as
 * it is, an IOException is a network error, an HTTP error status an ApiError with its code, and
 * anything else an InternalError.
 */
object ZinioErrorHandler {

    fun handle(exception: Exception): CalnovoException = when (exception) {
        is CalnovoException -> exception
        is IOException -> CalnovoErrorType.NetworkError(exception)
        is HttpException -> CalnovoErrorType.ApiError(exception.code(), exception.message())
        else -> CalnovoErrorType.InternalError(exception.message ?: exception.javaClass.name)
    }
}
