package com.calnovo.app.profile.account.devices

import android.content.Context
import app.product.model.ProductDetails
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.devicelimit.service.DeviceLimitService
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import analytics.AnalyticsTracker
import device.DeviceInfoProvider
import devicelimit.DeviceLimitInteractor
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StandInBackend
import token.TokenResponse
import user.session.UserSession

/**
 * The manage-devices screen against the stand-in backend: reader@example.com (user 5001) is signed
 * in on this device and on a tablet.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {

    @get:Rule
    val backend = StandInBackend()

    private val app get() = RuntimeEnvironment.getApplication()
    private val deviceInfo by lazy {
        DeviceInfoProvider(app, app.getSharedPreferences("devices-test", Context.MODE_PRIVATE))
    }

    /** Holds the user token of the last sign-in; the app's interceptors send it. */
    private val tokens = object : TokenRepository {
        var token: ApiToken? = null
        override fun getApiToken() = token
        override fun saveToken(apiToken: ApiToken) { token = apiToken }
        override fun clearToken() { token = null }
        override suspend fun fetchAnonymousToken(): TokenResponse = throw AssertionError("no anonymous token here")
        override suspend fun fetchUserToken(): TokenResponse = throw AssertionError("no renewal here")
        override suspend fun tracking(userId: Long, authorization: String): TokenResponse = throw AssertionError()
    }

    private val repository by lazy {
        val adapter = RetrofitAdapter(
            CalnovoApiConfiguration("stand-in-client", "stand-in-secret", 1, 1, 1, backend.server.baseUrl),
            ZinioLoggerImpl(app, 1),
            NetworkCache(app),
            AuthInterceptors(TokenInteractor(tokens)),
            OkHttpClient(),
        )
        DeviceLimitRepositoryImpl(DeviceLimitService(adapter, 1), deviceInfo)
    }
    private val interactor by lazy { DeviceLimitInteractor(repository) }

    private val session = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, method, _ ->
        if (method.name == "getUserId") 5001L else throw AssertionError("unexpected call ${method.name}")
    } as UserSession

    private val analytics = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, _, _ -> null } as AnalyticsTracker

    private fun signIn(device: ProductDetails) = runBlocking {
        TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
        val authApi = AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(app, 1)).authApi
        backend.token = authApi.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
        val jwt = backend.api(LoginApi::class.java).login(1, LoginRequest("reader@example.com", "reader", device)).data!!
        tokens.saveToken(ApiToken.create(jwt.accessToken, "bearer", null, ApiToken.Type.V3User))
    }

    private val thisDevice get() = deviceInfo.getDeviceInfo().run { ProductDetails(deviceType, deviceName, fingerprint, clientType) }
    private val tablet = ProductDetails("Tablet", "Galaxy Tab", "fingerprint-tablet", "Android App")

    @Before
    fun setUp() {
        signIn(tablet)
        signIn(thisDevice)
    }

    private fun DevicesViewModel.awaitLoaded(): DevicesViewModel {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (state !is DevicesViewModel.State.Loading) return this
            Thread.sleep(20)
        }
        throw AssertionError("the devices never loaded")
    }

    @Test
    fun listsThisDeviceApartFromTheOthers() {
        val vm = DevicesViewModel(interactor, AccountAnalytics(analytics), session).awaitLoaded()

        val content = vm.state as DevicesViewModel.State.Content
        assertTrue(content.myDevice.isSelf)
        assertEquals(deviceInfo.getDeviceId(), content.myDevice.fingerprint)
        assertEquals(listOf("fingerprint-tablet"), content.otherDevices.map { it.fingerprint })
        assertEquals(listOf("Galaxy Tab"), content.otherDevices.map { it.name })
    }

    @Test
    fun signingAnotherDeviceOutRemovesItFromTheAccount() {
        val vm = DevicesViewModel(interactor, AccountAnalytics(analytics), session).awaitLoaded()
        val other = (vm.state as DevicesViewModel.State.Content).otherDevices.single()

        vm.onSignOutClick(other)
        vm.onConfirmSignOutClick()

        repeat(200) {
            ShadowLooper.idleMainLooper()
            val state = vm.state
            if (state is DevicesViewModel.State.Content && state.otherDevices.isEmpty()) return
            Thread.sleep(20)
        }
        throw AssertionError("the tablet is still listed: ${vm.state}")
    }

    @Test
    fun signOutOfThisDeviceFreesItsPlace() {
        assertEquals(2, runBlocking { repository.getDevices(5001) }.size)

        assertTrue(runBlocking { interactor.signOutActualDevice(5001) })

        assertEquals(listOf("fingerprint-tablet"), runBlocking { repository.getDevices(5001) }.map { it.fingerprint })
    }
}
