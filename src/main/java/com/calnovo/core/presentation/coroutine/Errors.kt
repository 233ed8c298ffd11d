package com.calnovo.core.presentation.coroutine

import com.calnovo.core.domain.exception.CalnovoErrorType
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException

/** The request never got an answer (no connection, unknown host, timeout, broken stream). */
fun Throwable.isNetworkError(): Boolean =
    this is CalnovoErrorType.NetworkError || this is IOException

/** The device could not reach the server at all: no connection or the host cannot be resolved. */
fun Throwable.isConnectionError(): Boolean {
    val reason = if (this is CalnovoErrorType.NetworkError) cause ?: this else this
    return reason is UnknownHostException || reason is ConnectException
}

/** The server answered with a 5xx status. */
fun Throwable.isServerError(): Boolean = httpCode() in 500..599

/** The server answered 404: what was asked for does not exist. */
fun Throwable.isNotFoundError(): Boolean = httpCode() == 404

/** The download was refused because it would run over mobile data. */
fun Throwable.isForbiddenError(): Boolean = this is CalnovoErrorType.MobileDataDownloadNotAllowed

private fun Throwable.httpCode(): Int? = when (this) {
    is CalnovoErrorType.ApiError -> errorCode
    is HttpException -> code()
    else -> null
}
