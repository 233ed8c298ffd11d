package com.calnovo.app.profile.account

import android.content.Context
import androidx.room.Room
import app.device.AppFacade
import app.product.model.ProductDetails
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.library.domain.SavedArticlesInteractor2
import com.calnovo.app.profile.SignedInReader
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.app.profile.account.userId.UserIdViewModel
import com.calnovo.app.profile.startStandInSdk
import com.calnovo.app.reader.SdkHostApplication
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.auth.domain.AuthRepositories
import com.calnovo.auth.domain.CommonLoginInteractor
import com.calnovo.configuration.data.user.UserManagerRepositoryImpl
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.UserRepositoryImpl
import com.calnovo.services.model.response.UserResponseDto
import com.calnovo.sdk.fake
import com.calnovo.services.devicelimit.service.DeviceLimitService
import com.calnovo.token.domain.TokenInteractor
import com.google.firebase.FirebaseApp
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer
import config.AppConfig
import fh.FhRepository
import device.DeviceInfoProvider
import devicelimit.DeviceLimitInteractor
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reflection.ReflectionManager
import resources.ResourceProvider
import server.StandInBackend
import shortcuts.LauncherShortcutsInteractor
import user.UserInformation

/**
 * Signing in with the stand-in backend shows the account; signing out clears what the session,
 * the tokens, the reader SDK, the library and the account's device list held of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkHostApplication::class)
class AccountTest {

    /**
     * Field initialisers run before JUnit applies rules, so anything that talks to the backend is
     * built lazily and only on first use inside a test.
     */
    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication() as SdkHostApplication
    private val reader by lazy { SignedInReader(backend, app) }
    /**
     * An in-memory database allows queries on the test thread; close() shuts it after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * User info always comes back as USER with a fixed email, so the stored user is predictable.
     */
    private val users = UserRepositoryImpl(database) { fake("userInfo" to { UserResponseDto(USER, "reader@example.com") }) }
    /**
     * Labels recorded in call order by the fakes below and by the SDK fakes started in init.
     */
    private val calls = mutableListOf<String>()
    /**
     * Only the device limit is switched on; the sign-in providers, saved articles and the trackers
     * are off.
     */
    private val config = fake<AppConfig>("hasDeviceLimit" to { true }, "hasBranchIo" to { false },
        "isDebugTrackerEnabled" to { false }, "isFirebaseAnalyticsEnabled" to { false }, "isDebugMode" to { false },
        "isSavedArticlesEnabled" to { false }, "hasAuth0SignIn" to { false }, "hasGigyaSignIn" to { false })
    private val session = UserManagerRepositoryImpl(app.getSharedPreferences("account-test", Context.MODE_PRIVATE), config, users)
    private val trackers = AnalyticsTrackerManager(session, config, ReflectionManager(), app)
    /**
     * Unconfined dispatchers run each coroutine on the calling thread until its first suspension.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val deviceInfo by lazy { DeviceInfoProvider(app, app.getSharedPreferences("account-devices", Context.MODE_PRIVATE)) }
    /**
     * The device repository talks through the signed-in reader's adapter, so it is lazy like
     * reader.
     */
    private val devices by lazy { DeviceLimitRepositoryImpl(DeviceLimitService(reader.adapter, 1), deviceInfo) }

    init {
        // The Firebase app that the analytics modules (Crashlytics) report to, which a device
        // starts from the manifest's provider before the application.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The first fake records "sdk data removed" and reports success. The second records "sdk
        // sign in" with its first argument, which after signIn() is USER, and records "sdk sign
        // out".
        app.startStandInSdk(
            fake("removeAllData" to { calls += "sdk data removed"; true }, "deleteExpiredIssues" to {}),
            fake("signIn" to { calls += "sdk sign in ${it[0]}" }, "signOut" to { calls += "sdk sign out" }),
        )
    }

    @After
    fun close() = database.close()

    /**
     * Turns the provider's own device info into ProductDetails, so the backend registers the same
     * fingerprint that deviceInfo reports for this device.
     */
    private fun thisDevice() = deviceInfo.getDeviceInfo().run { ProductDetails(deviceType, deviceName, fingerprint, clientType) }

    /**
     * The backend sign-in comes first and yields the tokens; decorateSignIn then stores the user
     * in the session and signs the SDK in.
     */
    private fun signIn() = runBlocking {
        reader.signIn(thisDevice())
        CommonLoginInteractor(TokenInteractor(reader.tokens), config, users, session, silent(), trackers)
            .decorateSignIn(UserInformation(USER, "reader@example.com"), "push-token")
    }

    /**
     * Each fake that records a label stands for one clean-up step of logout. The two
     * cleanUpPreferences fakes differ only in their label, one for the library and one for the
     * reader.
     */
    private fun account() = AccountInteractor(
        users, session, silent(), trackers, fake("clearRecentSearchHistory" to { calls += "searches cleared" }), config,
        CalnovoSdkInteractor(CalnovoSdkRepository(), fake(), session, fake(), LauncherShortcutsInteractor(fake()), fake(),
            fake(), dispatchers, ResourceProvider(app.resources), fake()),
        fake("deleteAll" to { calls += "library emptied"; true }),
        LauncherShortcutsInteractor(fake("removeAllShortcuts" to { calls += "shortcuts removed" })),
        fake("cleanUpPreferences" to { calls += "library preferences reset"; true }),
        fake("cleanUpPreferences" to { calls += "reader preferences reset"; true }),
        TokenInteractor(reader.tokens), DeviceLimitInteractor(devices),
        SavedArticlesInteractor2(fake("clearData" to { calls += "saved articles cleared" }), config, session),
        AccountAnalytics(silent()), AuthRepositories(setOf(FhRepository(FhWelcomeRenderer())), Optional.empty()),
        fake("clearState" to { calls += "sync state cleared" }),
    )

    /**
     * After sign-in the session is logged, the SDK saw one sign-in with USER, and the user-id
     * screen reads that same id through AppFacade.
     */
    @Test
    fun signingInShowsTheAccount() {
        signIn()

        assertTrue(session.isUserLogged())
        assertEquals(listOf("sdk sign in $USER"), calls)
        val facade = AppFacade(users, session, fake(), silent(), fake(), config, fake())
        assertEquals("$USER", UserIdViewModel(facade, AccountAnalytics(silent())).userId)
    }

    @Test
    fun signingOutClearsTheSessionAndFreesTheDevice() {
        signIn()
        // Drops the sign-in label so that what follows records logout alone.
        calls.clear()

        runBlocking {
            account().logoutUser()
            // The session reads the user that the database last reported; its report of the deletion comes after.
            withTimeout(5_000) { users.getUsers().first { it == null } }
        }

        assertFalse(session.isUserLogged())
        assertNull(reader.tokens.getApiToken())
        // containsAll checks each clean-up happened without fixing their order or ruling out
        // others.
        assertTrue(calls.containsAll(listOf("library emptied", "sdk data removed", "sdk sign out", "searches cleared",
            "shortcuts removed", "sync state cleared", "saved articles cleared", "library preferences reset")))
        // A later sign-in from a tablet leaves the backend listing the tablet alone, which shows
        // that logout removed this device from the account.
        reader.signIn(ProductDetails("Tablet", "Galaxy Tab", "fingerprint-tablet", "Android App"))
        assertEquals(listOf("fingerprint-tablet"), runBlocking { devices.getDevices(USER) }.map { it.fingerprint })
    }

    private companion object {
        /**
         * The id returned by the fake user info, which the session and the SDK sign-in both end up
         * with.
         */
        const val USER = 5001L
    }
}
