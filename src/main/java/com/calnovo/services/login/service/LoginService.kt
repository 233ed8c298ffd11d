/*
 * Calls a caller-given path, resolved against the Retrofit base URL, through the dynamic-URL
 * endpoint of LoginApi and polls it with a suspending delay until the server accepts it.
 */
package com.calnovo.services.login.service

import com.calnovo.services.login.api.LoginApi
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import okhttp3.HttpUrl

open class LoginService @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int
) {
    private val api: LoginApi = retrofitAdapter.loginApi()
    private val baseUrl: HttpUrl = retrofitAdapter.retrofit().baseUrl()

    // Tries up to 4 times, waiting 5 seconds between attempts, until the server answers 200 or 202.
    suspend fun fulfillmentHouseLogin(path: String) {
        // Retrofit base URLs end in a slash, so one leading slash is dropped: base x/ and path /a
        // give x/a; only the first character goes, so //a stays /a.
        val cleanPath = if (path.startsWith("/")) path.removeRange(0..0).toString() else path
        repeat(4) { retryIndex ->
            val response = api.fulfillmentHouseLogin("${baseUrl.toString()}$cleanPath")
            if (response.code() == 200 || response.code() == 202) {
                return
            }
            // No delay follows the last attempt, and after it the method returns without error
            // even if no attempt got 200 or 202.
            if (retryIndex != 3) {
                delay(5000)
            }
        }
    }
}
