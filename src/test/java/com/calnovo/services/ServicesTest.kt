/*
 * Each test first signs in through the login API, then calls one group of services and checks the
 * results against the backend's state. The signed-in token lives in the tokens object. signIn
 * replaces it, and renewals go through fetchUserToken with whatever device is current, so
 * switching device changes which device a renewal claims to be. Configuration, the auth client and
 * the adapter are lazy and are built on first use inside a test. Configuring TokenConfig is a side
 * effect of first touching authRetrofit.
 */
package com.calnovo.services

import app.product.model.ProductDetails
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.dennis.theweek.us.R
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.devicelimit.service.DeviceLimitService
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.savedarticles.response.convert
import com.calnovo.services.savedarticles.services.SavedArticlesService
import com.calnovo.services.service.ArchiveNetworkServiceImpl
import com.calnovo.services.service.CommerceServiceImpl
import com.calnovo.services.service.EntitlementServiceImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import com.calnovo.token.data.TokenCallback
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import java.util.UUID
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import response.unwrap
import server.Entitlement
import server.StandInBackend
import java.util.Date
import token.RenewalRequest
import token.TokenResponse

/**
 * The app's services over the real RetrofitAdapter, token interceptors and TokenInteractor,
 * against the stand-in backend. Tokens are kept in memory: the encrypted store of
 * TokenRepositoryImpl needs the Android keystore, which Robolectric lacks.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * This is a getter, so each use reads the application Robolectric currently holds.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val phone = ProductDetails("Phone", "Pixel", "fingerprint-a", "Android App")
    private val tablet = phone.copy(deviceType = "Tablet", fingerprint = "fingerprint-b")
    /**
     * This is the device that login and renewal send. signIn sets it, and the device-limit test
     * switches it back to phone.
     */
    private var device = phone

    /** The app's backend setting (its resources), with the host of this test's server. */
    private val configuration by lazy {
        CalnovoApiConfiguration(
            app.getString(R.string.zenith_client_id), app.getString(R.string.zenith_client_secret), 10,
            app.resources.getInteger(R.integer.zenith_application_id), app.resources.getInteger(R.integer.zenith_project_id),
            backend.server.baseUrl,
        )
    }

    private val authRetrofit by lazy {
        // TokenConfig is global, so this call points auth requests at this test's server with the
        // configured client, project and application.
        configuration.run { TokenConfig.configure(host, clientId, clientSecret, projectId, applicationId) }
        AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(app, 1))
    }

    private val tokens = object : TokenRepository {
        var token: ApiToken? = null
        override fun getApiToken() = token
        override fun saveToken(apiToken: ApiToken) { token = apiToken }
        override fun clearToken() { token = null }
        // Anonymous tokens come from the client-credentials grant.
        override suspend fun fetchAnonymousToken() = authRetrofit.authApi.clientToken(TokenConfig.clientId, TokenConfig.clientSecret, "client_credentials")
        override suspend fun fetchUserToken(): TokenResponse =
            authRetrofit.authApi.renewalToken(1, RenewalRequest(device), token!!.tokenType).unwrap()
        // Throws UnsupportedOperationException if it is ever reached.
        override suspend fun tracking(userId: Long, authorization: String): TokenResponse = throw UnsupportedOperationException()
    }

    /**
     * Records the session's user id each time a device-limit sign-out is reported.
     */
    private val forcedLogOuts = mutableListOf<Long>()
    private val session = object : TokenCallback {
        // userId here is the session's own property, 5001, which is the same reader the service
        // calls use.
        override suspend fun onDeviceLimitForcedLogOut() { forcedLogOuts += userId }
        override suspend fun onUserTokenPermanentlyExpired() = Unit
        override suspend fun onTrackingResult(status: Int) = Unit
        override val isUserLogged = true
        override val userId = 5001L
    }

    private val adapter by lazy {
        RetrofitAdapter(
            configuration,
            ZinioLoggerImpl(app, 1), NetworkCache(app), AuthInterceptors(TokenInteractor(tokens)), OkHttpClient(),
        )
    }
    private val newsstands by lazy { NewsstandsServiceImpl(adapter, 1, 2, 3) }

    /** Signs the reader in on [device]; the token is saved already expired when [expired]. */
    private fun signIn(on: ProductDetails = phone, expired: Boolean = false) = runBlocking {
        device = on
        // Clearing first drops any token left from an earlier sign-in in the same test.
        tokens.clearToken()
        val jwt = adapter.loginApi().login(1, LoginRequest("reader@example.com", "reader", on)).unwrap()
        // An expiresIn of -1 saves a token that has already expired. A missing token type falls
        // back to "bearer".
        tokens.saveToken(ApiToken.create(jwt.accessToken, jwt.tokenType ?: "bearer", if (expired) -1 else jwt.expiresIn, ApiToken.Type.V3User))
    }

    @Test
    fun anExpiredUserTokenIsRenewedBeforeTheCall() = runBlocking {
        signIn(expired = true)
        val signedIn = tokens.token!!.accessToken

        // An empty library is enough here. The check is that the expired token was replaced before
        // the call, with a new access token that keeps the V3User type.
        val library = newsstands.getLibraryIssues(10, 5001, 1, null)

        assertTrue(library.isEmpty())
        assertNotEquals(signedIn, tokens.token!!.accessToken)
        assertEquals(ApiToken.Type.V3User, tokens.token!!.type)
    }

    @Test
    fun theLibraryFromTheDateOfTheLastSyncAsTheAppSendsItHasOnlyWhatCameInSince() = runBlocking {
        signIn()
        val reader = backend.server.state.userById(5001)
        // Issue 1001 is entitled with a Date(0) timestamp, while 1003 is entitled afterwards
        // through entitle. Only 1003 comes back from a sync dated 2000.
        reader.library[1001] = Entitlement(backend.server.state.newId(), 1001, 100, Date(0))
        backend.server.state.entitle(reader, backend.server.state.issue(1003))

        // The sync date is sent in "yyyy-MM-dd HH:mm:ss" form.
        assertEquals(listOf(1003), newsstands.getLibraryIssues(10, 5001, 1, "2000-01-01 00:00:00").map { it.id })
    }

    @Test
    fun newsstandAndItsStorefront() = runBlocking {
        signIn()

        val newsstand = newsstands.getNewsstands().first()
        val storefront = newsstands.getStorefront(newsstand.id)

        assertEquals("US", newsstand.countryCode)
        assertEquals(listOf(1003, 1006, 1009), storefront.lists.first { it.code == "latest_issues" }.items!!.map { it.issueId })
    }

    @Test
    fun issueAndPublicationDetails() = runBlocking {
        signIn()

        // The issue and the publication are fetched with the same arguments apart from their ids,
        // 1001 and 100.
        val issue = newsstands.getIssue(10, 1001, 3, "US", null, "USD", null)
        val publication = newsstands.getPublication(10, 100, 3, "US", null, "USD", null)

        assertEquals(10010L, issue.productDto.id)
        assertEquals(4.99, issue.priceDtos.first().displayPrice, 0.0)
        assertEquals(1003, publication.latestIssue.id)
        assertEquals(3, publication.subscriptionDtos.first().product.type)
        assertEquals(listOf("News", "Politics"), publication.categories.map { it.name })
    }

    @Test
    fun aFailedCallComesAsItsApiError() = runBlocking {
        signIn()
        try {
            // Issue 9999 is unknown to the backend, and the failure arrives as
            // CalnovoErrorType.ApiError carrying the status code.
            newsstands.getIssue(10, 9999, 3, "US", null, "USD", null)
            fail("An unknown issue should fail")
        } catch (error: CalnovoErrorType.ApiError) {
            assertEquals(404, error.errorCode)
        }
    }

    @Test
    fun aRemovedDeviceIsForcedToSignOut() = runBlocking {
        // The phone signs in with an expired token that is kept aside. The tablet then signs in
        // and becomes the current device.
        signIn(phone, expired = true)
        val phoneToken = tokens.token!!
        signIn(tablet)
        val devices = DeviceLimitService(adapter, 1)

        assertEquals(2, devices.getProjectConfiguration().maxDevices)
        // The tablet, which signed in last, is listed before the phone.
        assertEquals(listOf("fingerprint-b", "fingerprint-a"), devices.getUserDevicesList(5001).map { it.fingerprint })
        // Removing fingerprint-a takes the phone off the user's devices.
        assertTrue(devices.deleteDeviceAccess(5001, "fingerprint-a"))

        // Back on the phone, whose token has expired: its renewal is refused and the session told.
        device = phone
        // Restoring the phone's expired token and device makes the next call try to renew as the
        // phone. Registering the callback first lets the refusal reach it.
        tokens.saveToken(phoneToken)
        TokenConfig.registerTokenCallback(session)
        try {
            // The phone's renewal is refused, so the call is made anonymously and the backend
            // answers 403.
            devices.getUserDevicesList(5001)
            fail("An anonymous token should not list the user's devices")
        } catch (error: CalnovoErrorType.ApiError) {
            assertEquals(403, error.errorCode)
        }
        // The callback was told exactly once, for user 5001, and the stored token has become
        // anonymous.
        assertEquals(listOf(5001L), forcedLogOuts)
        assertEquals(ApiToken.Type.V3Anonymous, tokens.token!!.type)
    }

    @Test
    fun anOrderFillsTheLibraryAndTheIssueCanBeArchived() = runBlocking {
        signIn()
        // The order is for product 10010 at price 100101, for user 5001, in USD.
        val order = RegularOrderRequestDto(
            OrderRequestDto().apply {
                userId = 5001
                paymentHandler = "braintree"
                paymentMethodNonce = "fake-valid-nonce"
                currencyCode = "USD"
            },
        ).apply { items = listOf(OrderRequestDto.Items().apply { productId = 10010; priceId = 100101 }) }

        // Placing the order entitles the reader, so the library then holds exactly one issue,
        // 1001.
        val placed = CommerceServiceImpl(adapter, 1, 2).postOrder(order)
        val entry = newsstands.getLibraryIssues(10, 5001, 1, null).single()
        // Archives that entitlement by its id. The last library read expects archived to be 1.
        ArchiveNetworkServiceImpl(newsstands).putArchived(listOf(ArchiveIssueDto(entry.entitlement!!.id, 1, 1001, 1)))

        assertEquals(4.99, placed.total, 0.0)
        assertEquals(1001, entry.id)
        // Entitlement is checked per issue: 1001 was bought, while 1002 under the same 100 was
        // not.
        assertTrue(newsstands.getEntitlementVerification(5001, 1001, 100)!!.isAllow)
        assertFalse(newsstands.getEntitlementVerification(5001, 1002, 100)!!.isAllow)
        assertEquals(1, newsstands.getLibraryIssues(10, 5001, 1, null).single().entitlement!!.archived)
    }

    @Test
    fun aCheckoutLendsTheIssue() = runBlocking {
        signIn()

        // Checks out issue 1004 (under 200) for user 5001 with the flag true. A status of 1 and a
        // checked-out library entry are expected.
        val lent = EntitlementServiceImpl(adapter, 1).checkoutEntitlement(5001, 200, 1004, true)
        val entry = newsstands.getLibraryIssues(10, 5001, 1, null).single()

        assertEquals(1, lent.status)
        assertTrue(entry.isCheckout)
        assertEquals(true, entry.checkout!!.isCheckedOut)
    }

    @Test
    fun savedArticlesAndTheirEvents() = runBlocking {
        signIn()
        val saved = SavedArticlesService(adapter, 1)
        val first = UUID.randomUUID()
        val second = UUID.randomUUID()

        saved.createUserArticle(5001, "1001-50001", first)
        saved.createUserArticle(5001, "1001-50002", second)
        // Two creates and one delete leave one saved article but three events, one per action.
        saved.deleteUserArticle(5001, first)

        // convert maps the response item to the app model, whose uuid is held as a string.
        val kept = saved.listUserArticles(5001, 0, 100).data!!.single().convert()
        assertEquals(second.toString(), kept.uuid)
        assertEquals("The Week story 1.2", kept.title)
        assertEquals(3, saved.getUserArticlesEvents(5001, null, 0, 100).data!!.size)
    }
}
