/*
 * Signs a reader in on the StandInBackend rule's server, then reads two articles through an
 * ArticleInteractor wired to that server's API. The before-step puts a client token in
 * backend.token and then overwrites it with the login token. The interceptor reads backend.token
 * on every request, so each interactor call carries the login token. The test lowers the metered
 * paywall to one free article. It expects the first article whole and the second only as a preview
 * written to disk. It also expects the second article, asked for with false as the last argument,
 * to throw.
 */
package com.calnovo.sdk.article

import app.product.model.ProductDetails
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.article.data.ArticleServiceImpl
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.base.data.api.BooleanTypeAdapter
import com.calnovo.sdk.base.data.api.CalnovoApi
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.data.network.IssueServiceImpl
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthRetrofit
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInBackend

/** Single articles fetched for the article reader from the stand-in backend, by a reader who holds no issue. */
@RunWith(RobolectricTestRunner::class)
class ArticleFromBackendTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * The interactor gets this same instance, so the test can read back the preview file the
     * interactor writes.
     */
    private val files by lazy { FileSystemRepositoryImpl(RuntimeEnvironment.getApplication()) }

    private val interactor by lazy {
        // Built on first use inside the test, after signIn has run. The header is added per
        // request from the current backend.token. Gson reads primitive booleans with
        // BooleanTypeAdapter and dates with the API's pattern.
        val api = Retrofit.Builder()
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
        // The user repository answers getNewsstandId with 10 and getUserId with 5001.
        ArticleInteractor(
            fake<UserRepository>("getNewsstandId" to { 10 }, "getUserId" to { 5001L }),
            IssueServiceImpl(api, 2),
            ArticleServiceImpl(api),
            files
        )
    }

    @Before
    fun signIn() = runBlocking {
        TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
        val auth = AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(RuntimeEnvironment.getApplication(), 1)).authApi
        // The client token stays in backend.token only until the login call below replaces it.
        backend.token = auth.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
        backend.token = backend.api(LoginApi::class.java)
            .login(1, LoginRequest("reader@example.com", "reader", ProductDetails("Phone", "Pixel", "fp", "Android App")))
            .data!!.accessToken
        // Gives the method a Unit result, compiled as void, which JUnit requires of a @Before
        // method.
        Unit
    }

    @Test
    fun aPaidArticleIsWholeWhileTheMeteredPaywallsFreeArticlesLastThenOnlyItsPreviewOrFails() = runBlocking {
        // Changed in the server's project state before any read, so only one article is free.
        backend.server.state.project.getAsJsonObject("metered_paywall").addProperty("max_free_articles", 1)
        val free = interactor.getArticleData(1001, 50003, true)
        val article = interactor.getArticleData(1001, 50002, true)

        assertTrue(free is ArticleInformation.Full)
        // Worked case: a limit of 1 minus the one read leaves 0, and access is still granted for
        // that read.
        assertEquals(listOf(true, 0, 1), free.meteredPaywall!!.let { listOf(it.hasAccess, it.freeArticlesLeft, it.maxNumberFreeArticles) })
        assertTrue(article is ArticleInformation.Preview)
        assertFalse(article.meteredPaywall!!.hasAccess)
        // The preview is written to the file system, and its text ends with a closing paragraph
        // tag.
        assertTrue(files.getPreviewArticleFile(1001, 50002).readText().endsWith("</p>"))
        // A saved preview does not count as a downloaded article.
        assertFalse(interactor.isArticleDownloaded(100, 1001, 50002))
        // With false as the last argument, the same article throws CalnovoException instead of
        // giving a preview.
        assertThrows(CalnovoException::class.java) { runBlocking { interactor.getArticleData(1001, 50002, false) } }
        Unit
    }
}
