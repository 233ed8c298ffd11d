/*
 * Calls the SDK's issue service and PDF password repository against the StandInBackend rule's
 * server. Before each test it signs a reader in and posts an order for user 5001. The before-step
 * takes a client token and replaces it with the login token. sdkApi's interceptor reads
 * backend.token on every request, so the SDK calls carry the login token. One test reads an
 * issue's details and content. The other fetches the PDF password, stops the server and fetches it
 * again, which can now only come from the passwords kept in memory.
 */
package com.calnovo.sdk.downloader

import app.product.model.ProductDetails
import com.calnovo.sdk.base.data.api.BooleanTypeAdapter
import com.calnovo.sdk.base.data.api.CalnovoApi
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.data.network.IssueServiceImpl
import com.calnovo.sdk.fake
import com.calnovo.sdk.pdfpassword.data.PdfPasswordRepositoryImpl
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthRetrofit
import com.google.gson.GsonBuilder
import java.net.URL
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInBackend

/** The SDK's calls for an issue's details, content and PDF password, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class IssueContentFromBackendTest {

    @get:Rule
    val backend = StandInBackend()

    /** The SDK's API, read with the SDK's own JSON rules (numbers as booleans, the API's dates). */
    private val sdkApi by lazy {
        // Built on first use inside a test, after the before-step; the header comes from
        // backend.token for each request.
        Retrofit.Builder()
            .baseUrl(backend.server.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "bearer ${backend.token}").build())
            }.build())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
                        .create()
                )
            )
            .build()
            .create(CalnovoApi::class.java)
    }

    @Before
    fun signInAndBuyIssue1001() = runBlocking {
        // Points token handling at this server before the client token is asked for.
        TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
        val auth = AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(RuntimeEnvironment.getApplication(), 1)).authApi
        backend.token = auth.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
        // Replaces the client token with the signed-in user's token for all later calls.
        backend.token = backend.api(LoginApi::class.java)
            .login(1, LoginRequest("reader@example.com", "reader", ProductDetails("Phone", "Pixel", "fp", "Android App")))
            .data!!.accessToken
        // Placed as the signed-in user; the order's response is not checked.
        backend.api(CommerceApi::class.java).postOrder(
            RegularOrderRequestDto(
                OrderRequestDto().apply {
                    // The same user id that the password repository's user fake reports.
                    userId = 5001
                    paymentHandler = "braintree"
                    paymentMethodNonce = "fake-valid-nonce"
                    currencyCode = "USD"
                }
            ).apply { items = listOf(OrderRequestDto.Items().apply { productId = 10010; priceId = 100101 }) }
        )
        // Makes the method return Unit, compiled as void, as JUnit requires of @Before methods.
        Unit
    }

    @Test
    fun anIssuesDetailsAndContentAreRead() = runBlocking {
        val service = IssueServiceImpl(sdkApi, 2)

        // Newsstand 10, with user 5001 for the content call.
        val details = service.getIssueDetail(10, 1001)
        val content = service.getIssueContent(10, 1001, 5001)

        // Compared as one list, so a failure shows all four values together.
        assertEquals(listOf(1001, 100, "The Week No. 1", true), listOf(details.id, details.publicationId, details.name, details.hasPdf))
        assertEquals(8, content.pages.size)
        // Only the path of the page URL is compared, since its host and port depend on the server
        // the rule started.
        assertEquals("1" to "/files/1001/page-1.pdf", content.pages.first().folioNumber to URL(content.pages.first().src).path)
        assertEquals(50001, content.stories.first().id)
    }

    @Test
    fun thePdfPasswordIsFetchedOnceAndKept() = runBlocking {
        // Memory behind the EncryptedPreferences fake, keyed by issue id; it keeps what
        // savePdfPasswords stores.
        val kept = mutableMapOf<Int, List<String>>()
        val repository = PdfPasswordRepositoryImpl(
            sdkApi,
            fake<UserRepository>("getNewsstandId" to { 10 }, "getUserId" to { 5001L }),
            fake<EncryptedPreferences>(
                "getPdfPasswords" to { args -> kept[args[0] as Int] },
                "savePdfPasswords" to { args -> @Suppress("UNCHECKED_CAST") kept.put(args[0] as Int, args[1] as List<String>) }
            )
        )

        assertEquals(listOf("pw-1001"), repository.getPdfPassword(1001))
        // With the server stopped, the second fetch can succeed only from the saved passwords.
        backend.server.stop()
        assertEquals(listOf("pw-1001"), repository.getPdfPassword(1001))
    }
}
