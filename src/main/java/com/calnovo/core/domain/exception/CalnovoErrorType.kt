package com.calnovo.core.domain.exception

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The kinds of failure that callers tell apart with `is` checks.
 */
sealed class CalnovoErrorType(
    message: String? = null,
    cause: Throwable? = null
) : CalnovoException(message, cause) {

    /** The request never got an answer: no connection, an unknown host, a timeout. */
    class NetworkError(cause: Throwable? = null) : CalnovoErrorType("Network error", cause)

    /** The server answered with an error status. */
    class ApiError(
        val errorCode: Int,
        val errorDescription: String
    ) : CalnovoErrorType("Api error $errorCode: $errorDescription")

    /**
     * The error body the identity service sends when it refuses a user; read from JSON, where
     * code 1020100051 marks a forced log out. Gson reads it through [Reader], as it may not look
     * into Throwable's own fields.
     */
    @JsonAdapter(AuthenticationException.Reader::class)
    class AuthenticationException(val code: Int = 0) : CalnovoErrorType("Authentication error $code") {
        internal class Reader : JsonDeserializer<AuthenticationException> {
            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): AuthenticationException {
                val code = json.takeIf { it.isJsonObject }?.asJsonObject?.get("code")
                return AuthenticationException(code?.takeIf { it.isJsonPrimitive }?.asInt ?: 0)
            }
        }
    }

    class InternalError(message: String) : CalnovoErrorType(message)

    /** The store returned a product without a price. */
    class EmptySku(message: String) : CalnovoErrorType(message)

    /** Content that should be on disk or in the database is not there. */
    class ContentError(message: String) : CalnovoErrorType(message)

    /** The app or the SDK was set up in a way that cannot work. */
    class ConfigurationError(message: String) : CalnovoErrorType(message)

    /** The work was stopped on purpose; callers treat it as a cancel, not as a failure. */
    class CancellationException : CalnovoErrorType("Cancelled")

    /** The installed version is below the minimum the backend accepts. */
    class AndroidVersionException : CalnovoErrorType("App version not supported")

    /** The reader checkout of the issue has expired and the library must be reloaded. */
    class CheckoutExpiredException : CalnovoErrorType("Checkout expired")

    /** The download needs Wi-Fi but the device is on mobile data. */
    class MobileDataDownloadNotAllowed : CalnovoErrorType("Download over mobile data not allowed")
}
