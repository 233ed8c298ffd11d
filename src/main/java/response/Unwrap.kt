package response

import com.calnovo.core.domain.exception.CalnovoErrorType

/**
 * The payload of a successful response; a false status or a missing payload becomes an ApiError
 * with the server's code and message.
 */
fun <T, M> ApiResponse<T, M>.unwrap(): T {
    val payload = data
    if (status && payload != null) return payload
    throw CalnovoErrorType.ApiError(error?.code ?: 0, error?.message ?: "")
}

fun <T> ApiResult<T>.unwrapResult(): T = unwrap()
