package com.calnovo.services

import app.devices.DeviceResponse
import app.product.model.ProductDetails
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.EntitlementApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.devicelimit.api.DeviceLimitApi
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.services.model.request.CheckoutRequestDto
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.savedarticles.api.SavedArticlesApi
import com.calnovo.services.savedarticles.request.CreateUserSavedArticleRequest
import com.calnovo.services.savedarticles.response.SavedArticleEventDto
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthRetrofit
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import response.ApiResponse
import retrofit2.HttpException
import server.StandInBackend
import token.RenewalRequest

@RunWith(RobolectricTestRunner::class)
class BackendApiTest {

    @get:Rule
    val backend = StandInBackend()

    private val phone = ProductDetails("Phone", "Pixel", "fingerprint-a", "Android App")

    private val authApi by lazy {
        TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
        AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(RuntimeEnvironment.getApplication(), 1)).authApi
    }

    private fun signIn(device: ProductDetails = phone, email: String = "reader@example.com"): String = runBlocking {
        backend.token = authApi.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
        backend.api(LoginApi::class.java).login(1, LoginRequest(email, "reader", device)).data!!.accessToken
            .also { backend.token = it }
    }

    private fun <T> httpError(call: suspend () -> T): HttpException = runBlocking {
        try {
            call()
            fail("The call should have failed")
            throw AssertionError()
        } catch (e: HttpException) {
            e
        }
    }

    private fun HttpException.body(): ApiResponse<*, *> =
        Gson().fromJson(response()!!.errorBody()!!.string(), ApiResponse::class.java)

    @Test
    fun signInThenRenewalReplacesTheUserToken() {
        val first = signIn()

        val renewed = runBlocking { authApi.renewalToken(1, RenewalRequest(phone), "bearer $first") }.data!!.accessToken

        val users = backend.api(AuthenticationApi::class.java)
        assertEquals(401, httpError { users.userInfo(5001) }.code())
        backend.token = renewed
        assertEquals("reader@example.com", runBlocking { users.userInfo(5001) }.data!!.email)
    }

    @Test
    fun unknownClientGetsNoToken() {
        assertEquals(401, httpError { authApi.clientToken("stand-in-client", "wrong", "client_credentials") }.code())
    }

    @Test
    fun newsstandStorefrontListsIssues() = runBlocking {
        signIn()
        val api = backend.api(NewsstandsApi::class.java)

        val newsstand = api.getNewsstands(null, 1, 100).data!!.first()
        val storefront = api.getStorefront(newsstand.id, 15, "android").data!!

        val latest = storefront.lists.first { it.code == "latest_issues" }
        assertEquals(listOf(1003, 1006, 1009), latest.items!!.map { it.issueId })
    }

    @Test
    fun issueAndPublicationDetails() = runBlocking {
        signIn()
        val api = backend.api(NewsstandsApi::class.java)

        val issue = api.getIssue(10, 1001, 3, "US", null, "USD", 15, null).data!!
        val publication = api.getPublication(10, 100, 3, "US", null, "USD", 15, null).data!!

        assertEquals(10010L, issue.productDto.id)
        assertEquals(4.99, issue.priceDtos.first().displayPrice, 0.0)
        assertEquals("The Week", publication.name)
        assertEquals(1003, publication.latestIssue.id)
        assertEquals(3, publication.subscriptionDtos.first().product.type)
        assertEquals(listOf("News", "Politics"), publication.categories.map { it.name })
    }

    @Test
    fun unknownIssueAnswersAnErrorEnvelope() {
        signIn()
        val api = backend.api(NewsstandsApi::class.java)

        val error = httpError { api.getIssue(10, 9999, 3, "US", null, "USD", 15, null) }

        assertEquals(404, error.code())
        val body = error.body()
        assertFalse(body.status)
        assertEquals(404, body.error!!.code)
    }

    @Test
    fun deviceLimitRefusesAThirdDeviceUntilOneIsRemoved() {
        val tablet = phone.copy(deviceType = "Tablet", fingerprint = "fingerprint-b")
        val third = phone.copy(fingerprint = "fingerprint-c")
        val phoneToken = signIn(phone)
        val tabletToken = signIn(tablet)

        val refused = httpError { signIn(third) }
        assertEquals(403, refused.code())
        assertEquals(1020100050, refused.body().error!!.code)

        backend.token = phoneToken
        val devices = backend.api(DeviceLimitApi::class.java)
        val listed: List<DeviceResponse> = runBlocking { devices.getUserDevicesList(1, 5001) }.data!!
        assertEquals(listOf("fingerprint-b", "fingerprint-a"), listed.map { it.fingerprint })
        assertTrue(runBlocking { devices.deleteDeviceAccess(1, 5001, "fingerprint-b") }.isSuccessful)

        val forced = httpError { authApi.renewalToken(1, RenewalRequest(tablet), "bearer $tabletToken") }
        assertEquals(1020100051, forced.body().error!!.code)
        signIn(third)
    }

    @Test
    fun orderPutsTheIssueInTheLibraryAndArchiveMarksIt() = runBlocking {
        signIn()
        val order = RegularOrderRequestDto(
            OrderRequestDto().apply {
                userId = 5001
                paymentHandler = "braintree"
                paymentMethodNonce = "fake-valid-nonce"
                currencyCode = "USD"
            },
        ).apply { items = listOf(OrderRequestDto.Items().apply { productId = 10010; priceId = 100101 }) }

        val placed = backend.api(CommerceApi::class.java).postOrder(order).data!!
        val newsstands = backend.api(NewsstandsApi::class.java)
        val entry = newsstands.getLibraryIssues(10, 5001, 1, "-entitled_at", 100, null, 1).data!!.single()
        newsstands.putArchived(listOf(ArchiveIssueDto(entry.entitlement!!.id, 1, 1001, 1)))

        assertEquals(4.99, placed.total, 0.0)
        assertEquals(1001, entry.id)
        assertEquals(1, newsstands.getLibraryIssues(10, 5001, 1, "-entitled_at", 100, null, 1).data!!.single().entitlement!!.archived)
    }

    @Test
    fun checkoutLendsAnIssue() = runBlocking {
        signIn()

        val lent = backend.api(EntitlementApi::class.java).checkout(1, 5001, CheckoutRequestDto(200, 1004, true)).data!!
        val entry = backend.api(NewsstandsApi::class.java).getLibraryIssues(10, 5001, 1, "-entitled_at", 100, null, 1).data!!.single()

        assertEquals(1, lent.status)
        assertTrue(entry.isCheckout)
        assertEquals(true, entry.checkout!!.isCheckedOut)
    }

    @Test
    fun savedArticleEventsFollowSavesAndRemovals() = runBlocking {
        signIn()
        val api = backend.api(SavedArticlesApi::class.java)

        api.createUserArticle(1, 5001, CreateUserSavedArticleRequest("uuid-1", "1001-50001"))
        api.createUserArticle(1, 5001, CreateUserSavedArticleRequest("uuid-2", "1001-50002"))
        api.deleteUserArticle(1, 5001, "uuid-1")

        assertEquals(listOf("uuid-2"), api.listUserArticles(1, 5001, 0, 100).data!!.map { it.uuid })
        val events = api.listUserArticlesEvents(1, 5001, null, 0, 100).data!!
        assertEquals(
            listOf(SavedArticleEventDto.Action.UserArticleCreated, SavedArticleEventDto.Action.UserArticleCreated, SavedArticleEventDto.Action.UserArticleRemoved),
            events.map { it.action },
        )
    }
}
