/*
 * Exercises the web sign-in round trip. buildDeviceData produces the device JSON, submitPage posts
 * it with credentials to the backend's fh/login as the page would, and fromWebMessageData parses
 * the answer. The interactor is wired from LoginService, TokenInteractor and CommonLoginInteractor
 * over the reader's adapter and tokens, with silent instances for session, config, repository and
 * tracker. One test follows the answer through its callback and then reads the account and its
 * devices with the returned token. The other fills the account's device slots first and expects a
 * refusal.
 */
package com.calnovo.auth

import analytics.AnalyticsTracker
import android.content.Context
import app.product.model.ProductDetails
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.profile.SignedInReader
import com.calnovo.app.profile.SignedInReader.Companion.fake
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.auth.domain.CommonLoginInteractor
import com.calnovo.auth.fh.domain.FhLoginInteractor
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.devicelimit.api.DeviceLimitApi
import com.calnovo.services.login.service.LoginService
import com.calnovo.token.domain.TokenInteractor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.AppConfig
import device.DeviceInfoProvider
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parser.fromWebMessageData
import reflection.ReflectionManager
import repository.UserRepository
import server.StandInBackend
import user.session.UserSession

/**
 * The web sign-in against the stand-in backend's sign-in page: the page gets the device data the
 * app hands it, and its answer gives the app the account.
 */
@RunWith(RobolectricTestRunner::class)
class WebSignInTest {

    @get:Rule
    val backend = StandInBackend()

    private val app get() = RuntimeEnvironment.getApplication()
    private val reader by lazy { SignedInReader(backend, app) }
    /**
     * Lazy, so buildDeviceData and the later getDeviceId and getDeviceInfo calls read the same
     * preferences file and report the same device.
     */
    private val deviceInfo by lazy { DeviceInfoProvider(app, app.getSharedPreferences("web-sign-in", Context.MODE_PRIVATE)) }

    /**
     * The session and config built here are passed both to FhLoginInteractor and to the login and
     * analytics parts inside it, so all of them share one instance of each.
     */
    private val interactor by lazy {
        val session = silent<UserSession>()
        val config = silent<AppConfig>()
        FhLoginInteractor(
            LoginService(reader.adapter, 1),
            session,
            CommonLoginInteractor(
                TokenInteractor(reader.tokens), config, silent<UserRepository>(), session, silent<AnalyticsTracker>(),
                AnalyticsTrackerManager(session, config, ReflectionManager(), app)
            ),
            deviceInfo,
            1
        )
    }

    /** What the page does when the user submits the form: it posts the form and the device data. */
    private fun submitPage(deviceData: String, password: String = "reader"): Pair<Int, String> {
        // Sends the form's email and password, with the device data parsed back into JSON so it
        // travels as an object rather than as a string.
        val form = JsonObject().apply {
            addProperty("email", "reader@example.com")
            addProperty("password", password)
            add("device", JsonParser.parseString(deviceData))
        }
        val request = Request.Builder().url(backend.server.baseUrl + "fh/login")
            .post(form.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response after its code and body are read; the body is read in full as a
        // string.
        return OkHttpClient().newCall(request).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun theAnswerOfThePageOpensTheAccountOnThisDevice() {
        val (status, answer) = submitPage(interactor.buildDeviceData())
        assertEquals(200, status)

        val reply = fromWebMessageData(answer)!!
        // The reply's callback path is handed to fulfillmentHouseLogin; callback!! fails the test
        // if the answer has none.
        runBlocking { LoginService(reader.adapter, 1).fulfillmentHouseLogin(reply.callback!!) }

        // Sets the backend's token to the returned access token, so the calls below run as the
        // signed-in account.
        backend.token = reply.accessToken
        val account = runBlocking { backend.api(AuthenticationApi::class.java).userInfo(reply.userId.toLong()) }.data!!
        assertEquals("reader@example.com", account.email)
        val devices = runBlocking { backend.api(DeviceLimitApi::class.java).getUserDevicesList(1, account.id) }.data!!
        // The account must list exactly one device, whose fingerprint equals this device's id and
        // whose name equals this device's name.
        assertEquals(listOf(deviceInfo.getDeviceId()), devices.map { it.fingerprint })
        assertEquals(deviceInfo.getDeviceInfo().deviceName, devices.single().deviceName)
    }

    @Test
    fun aDeviceOverTheLimitIsRefused() {
        // Signs in two other devices first, so this device is the third and exceeds the limit.
        reader.signIn(ProductDetails("Tablet", "Galaxy Tab", "fingerprint-tablet", "Android App"))
        reader.signIn(ProductDetails("Phone", "Pixel", "fingerprint-phone", "Android App"))

        val (status, answer) = submitPage(interactor.buildDeviceData())

        assertEquals(403, status)
        assertTrue(answer, answer.contains("Device limit"))
        // The refusal body is not a sign-in message, so fromWebMessageData gives null.
        assertEquals(null, fromWebMessageData(answer))
    }
}
