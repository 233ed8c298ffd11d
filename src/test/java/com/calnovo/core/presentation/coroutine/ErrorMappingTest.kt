/*
 * Checks how safeApiCall turns thrown exceptions into CalnovoErrorType values and how the
 * classifier extensions read them. For example, an unknown host becomes a network and connection
 * error, a plain IOException becomes a network error only, and HTTP codes map to ApiError with
 * not-found and server checks. Other exceptions become InternalError, and CalnovoErrorType values
 * pass through as the same object.
 */
package com.calnovo.core.presentation.coroutine

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.google.gson.Gson
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ErrorMappingTest {

    /**
     * Builds a retrofit HttpException for code with an empty body.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    /**
     * Runs safeApiCall with a block that throws error and returns whatever comes out. fail throws
     * an AssertionError, which the catch also returns, so a call that let the block succeed yields
     * that AssertionError and the type checks then fail.
     */
    private fun failureOf(error: Exception): Throwable = runBlocking {
        try {
            safeApiCall<Unit> { throw error }
            fail("safeApiCall let the call succeed")
            error
        } catch (e: Throwable) {
            e
        }
    }

    @Test
    fun backendFailuresComeOutAsTheirErrorType() {
        val offline = failureOf(UnknownHostException("no route"))
        assertTrue(offline is CalnovoErrorType.NetworkError)
        assertTrue(offline.isNetworkError())
        assertTrue(offline.isConnectionError())

        val notFound = failureOf(httpError(404))
        assertEquals(404, (notFound as CalnovoErrorType.ApiError).errorCode)
        assertTrue(notFound.isNotFoundError())
        assertFalse(notFound.isServerError())
        assertFalse(notFound.isNetworkError())

        // 503 is expected to count as a server error, unlike the 404 above.
        assertTrue(failureOf(httpError(503)).isServerError())
        assertTrue(failureOf(IllegalStateException("bad")) is CalnovoErrorType.InternalError)
    }

    @Test
    fun calnovoErrorsPassUnchanged() {
        val expired = CalnovoErrorType.CheckoutExpiredException()
        assertSame(expired, failureOf(expired))
    }

    @Test
    fun aTimeoutIsANetworkErrorButNoConnectionError() {
        val timeout = failureOf(IOException("timeout"))
        assertTrue(timeout.isNetworkError())
        assertFalse(timeout.isConnectionError())
    }

    @Test
    fun onlyMobileDataRefusalIsForbidden() {
        assertTrue(CalnovoErrorType.MobileDataDownloadNotAllowed().isForbiddenError())
        assertFalse(CalnovoErrorType.NetworkError().isForbiddenError())
    }

    @Test
    fun refusedSignInIsReadFromItsErrorBody() {
        // Gson fills the exception's code straight from the JSON error body, so the large number
        // 1020100051 must fit the code field.
        val refused = Gson().fromJson("""{"code":1020100051,"message":"device limit"}""", CalnovoErrorType.AuthenticationException::class.java)
        assertEquals(1020100051, refused.code)
    }
}
