/*
 * Rewrites HTTP 500 responses into a JSON failure body with status false, keeping the original
 * status code and headers, and logs each such case to analytics; every other response passes
 * through unchanged.
 */
package app.network

import app.analytics3.AnalyticsTracker
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ZenithExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val response = chain.proceed(originalRequest)

        // A server error is turned into a regular failure payload
        if (response.code == 500) {
            val mockedJson = JSONObject().apply {
                put("status", false)
                put("error", null)
                put("data", null)
            }

            val mockedResponseBody = mockedJson.toString()
                .toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // The original body is closed before it is swapped out so that the resources it holds
            // are freed, since the replacement body is built from an in-memory string.
            response.body?.close()
            val mockedResponse: Response = response.newBuilder()
                .body(mockedResponseBody)
                .build()

            AnalyticsTracker.logError("ZenithExceptionInterceptor", "Received 500 error from Zenith", null)
            return mockedResponse
        }

        return response
    }
}
