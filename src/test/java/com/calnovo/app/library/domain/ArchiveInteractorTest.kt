package com.calnovo.app.library.domain

import analytics.AnalyticsTracker
import androidx.room.Room
import app.library.analytics.LibraryAnalyticsTracker
import app.network.ArchiveNetworkRepository
import app.product.model.ProductDetails
import com.calnovo.app.library.domain.mapper.mapToIssueItem
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.LibraryIssueRepositoryImpl
import com.calnovo.domain.model.EntitlementStatus
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.services.service.ArchiveNetworkServiceImpl
import com.calnovo.services.service.EntitlementServiceImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInBackend
import sh.LibraryIssue
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class ArchiveInteractorTest {

    @get:Rule
    val backend = StandInBackend()

    private val application = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = LibraryIssueRepositoryImpl(database)

    @After
    fun close() = database.close()

    /**
     * A dynamic-proxy fake of an interface that answers by method name only and ignores the
     * arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Answers only the sign-in check and the user id; any other call throws, so the test fails if
     * the interactor needs more of the session.
     */
    private val session = proxy<UserSession> { name ->
        when (name) {
            "isUserLogged" -> true
            "getUserId" -> READER
            else -> throw AssertionError("unexpected call $name")
        }
    }

    /**
     * Every analytics call returns Unit and records nothing.
     */
    private val analytics = LibraryAnalyticsTracker(proxy<AnalyticsTracker> { Unit })

    /** The app's services as the seed's reader, against the stand-in backend. */
    private val adapter by lazy {
        // Runs on first use, once the rule has started the backend, and blocks until the user
        // token is back.
        val userToken = runBlocking {
            TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
            val authApi = AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(application, 1)).authApi
            // The client-credentials token is handed to the backend before backend.api makes the
            // login call.
            backend.token = authApi.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
            // The login response must carry data; !! throws otherwise.
            backend.api(LoginApi::class.java)
                .login(1, LoginRequest("reader@example.com", "reader", ProductDetails("Phone", "Pixel", "fp", "Android App")))
                .data!!.accessToken
        }
        // Only getApiToken answers, with the user token as a V3User bearer token; every other call
        // returns Unit, so nothing is saved or cleared.
        val tokens = proxy<TokenRepository> { name ->
            if (name == "getApiToken") ApiToken.create(userToken, "bearer", null, ApiToken.Type.V3User) else Unit
        }
        // Wired as in the app, so requests carry the user token through the auth interceptors.
        RetrofitAdapter(
            CalnovoApiConfiguration("stand-in-client", "stand-in-secret", 10, 2, 1, backend.server.baseUrl),
            ZinioLoggerImpl(application, 1),
            NetworkCache(application),
            AuthInterceptors(TokenInteractor(tokens)),
            OkHttpClient(),
        )
    }
    /**
     * Lazy because it uses the lazy adapter.
     */
    private val newsstands by lazy { NewsstandsServiceImpl(adapter, 1, 2, 3) }

    /** Lends an issue on the stand-in and stores it in the library as the sync would. */
    private fun lentIssue(): LibraryIssue = runBlocking {
        // Checks out issue 1004 of publication 200 for READER on the backend.
        EntitlementServiceImpl(adapter, 1).checkoutEntitlement(READER, 200, 1004, true)
        // single() throws unless the library lists exactly one entry.
        val entry = newsstands.getLibraryIssues(10, READER, 1, null).single()
        // The fields are copied from the backend entry; checkout, publication and accessType must
        // be present, or !! throws.
        LibraryIssue(
            entry.id, entry.legacyIssueId, 0, entry.checkout!!.id.toInt(), entry.publication!!.id,
            entry.publication!!.name.orEmpty(), entry.name.orEmpty(), true, entry.coverImage, Date(1), Date(2), Date(3),
            false, true, true, true, false, false, entry.accessType!!, entry.status, EntitlementStatus.VALID.ordinal, true,
        ).also { repository.saveLibraryIssue(it) }
    }

    @Test
    fun archivingAnIssueReachesTheBackendAndIsMarkedSynced() = runBlocking {
        val issue = lentIssue()
        // Uses the real network service, so the change reaches the backend.
        val interactor = ArchiveInteractor(ArchiveNetworkServiceImpl(newsstands), repository, analytics, session)

        // toggleArchive returns true when the change is applied.
        assertTrue(interactor.toggleArchive(listOf(issue.mapToIssueItem()), isArchived = true))

        // The backend's checkout now reports archived as 1.
        assertEquals(1, newsstands.getLibraryIssues(10, READER, 1, null).single().checkout!!.archived)
        // The local row is archived and, because the request went through, marked synced.
        repository.getIssue(issue.issueId, issue.publicationId)!!.let {
            assertTrue(it.isArchived)
            assertTrue(it.isSynced)
        }

        // Unarchiving clears the flag on both sides.
        interactor.toggleArchive(listOf(issue.mapToIssueItem()), isArchived = false)

        assertEquals(0, newsstands.getLibraryIssues(10, READER, 1, null).single().checkout!!.archived)
        assertFalse(repository.getIssue(issue.issueId, issue.publicationId)!!.isArchived)
    }

    @Test
    fun anArchiveChangeMadeOfflineIsSentOnTheNextSync() = runBlocking {
        val issue = lentIssue()
        var online = false
        // Delegates to the real service while online, and throws a NetworkError before that, so
        // the requests fail as if offline.
        val network = object : ArchiveNetworkRepository {
            val real = ArchiveNetworkServiceImpl(newsstands)
            override suspend fun deleteArchived(archiveIssues: List<com.calnovo.services.model.response.ArchiveIssueDto>) =
                if (online) real.deleteArchived(archiveIssues) else throw CalnovoErrorType.NetworkError()
            override suspend fun putArchived(archiveIssues: List<com.calnovo.services.model.response.ArchiveIssueDto>) =
                if (online) real.putArchived(archiveIssues) else throw CalnovoErrorType.NetworkError()
        }
        val interactor = ArchiveInteractor(network, repository, analytics, session)

        // The toggle still reports true while offline.
        assertTrue(interactor.toggleArchive(listOf(issue.mapToIssueItem()), isArchived = true))
        // The local change is kept but left unsynced, and the backend's flag is still 0.
        assertFalse(repository.getIssue(issue.issueId, issue.publicationId)!!.isSynced)
        assertEquals(0, newsstands.getLibraryIssues(10, READER, 1, null).single().checkout!!.archived)

        // With the network back, syncArchived sends the pending change, and the row and the
        // backend then agree.
        online = true
        interactor.syncArchived()

        assertTrue(repository.getIssue(issue.issueId, issue.publicationId)!!.isSynced)
        assertEquals(1, newsstands.getLibraryIssues(10, READER, 1, null).single().checkout!!.archived)
    }

    private companion object {
        /**
         * The seed user's id, equal to SignedInReader.USER_ID.
         */
        const val READER = 5001L
    }
}
