package com.calnovo.app.purchases

import analytics.AnalyticsTracker
import android.os.Looper
import app.configuration.ConfigurationRepositoryImpl
import app.librarysync.LibrarySyncService2
import app.network.AuthenticationService
import com.android.billingclient.api.StandInStore
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.purchases.StandInCommerce.Companion.fake
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor
import com.calnovo.payments.repository.GiapPaymentsRepository
import com.calnovo.services.model.response.DeviceDto
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceProvider
import server.StandInBackend
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class RestorePurchasesTest {

    @get:Rule
    val backend = StandInBackend()

    private val commerce by lazy { StandInCommerce(backend) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lateinit because the GiapManager built in setUp takes a lambda that reads this field. The
     * field is assigned in that same statement, before the lazy presenter first uses it.
     */
    private lateinit var store: GiapPaymentsRepository

    /** What the screen and the library sync were told, in order. */
    private val events = CopyOnWriteArrayList<String>()

    /**
     * Each callback appends a fixed label; showLoading records "loading" whatever the fullScreen
     * flag is.
     */
    private val view = object : RestorePurchasesView {
        override val sourceScreen = "Restore purchases"
        override fun showGoogleAccountsChooser() { events += "accounts chooser" }
        override fun onUnexpectedError() { events += "unexpected error" }
        override fun onNetworkError() { events += "network error" }
        override fun onRestorePurchasesCompleted() { events += "completed" }
        override fun showLoading(fullScreen: Boolean) { events += "loading" }
        override fun hideLoading() { events += "loaded" }
    }

    /** Only the reader's own Google account is registered. */
    private val accounts = fake<AuthenticationService> { name, args ->
        when (name) {
            "getZenithAccountId" -> if (args[0] == "reader@gmail.com") listOf(DeviceDto(userId = commerce.userId)) else emptyList()
            "mergeUsers" -> Unit
            else -> null
        }
    }

    /**
     * The reader counts as signed in with the seeded user id; members not listed return null.
     */
    private val session = fake<UserSession> { name, _ ->
        when (name) {
            "isUserLogged" -> true
            "getUserId" -> commerce.userId
            "getDeviceId" -> -1L
            else -> null
        }
    }

    /**
     * Records its first argument as well, which the no-purchases test expects to be false.
     */
    private val librarySync = fake<LibrarySyncService2> { name, args -> if (name == "saveSyncLibrary") events += "library synced ${args[0]}"; Unit }
    private val analytics = fake<AnalyticsTracker> { _, _ -> Unit }

    private val presenter by lazy {
        // One GoogleInAppPurchaseInteractor instance goes to both the restore interactor and the
        // presenter.
        val googleIap = GoogleInAppPurchaseInteractor(accounts, commerce.commerceService, store)
        RestorePurchasesPresenter(
            view,
            RestorePurchasesInteractor(googleIap, librarySync, analytics),
            googleIap,
            GuestUserMigrationInteractor(accounts, session, analytics),
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
        )
    }

    @Before
    fun setUp() {
        StandInStore.resetForTest()
        val config = ConfigurationRepositoryImpl(app.resources, null)
        store = GiapPaymentsRepository(ResourceProvider(app.resources), GiapManager(app) { store }, config)
        // Runs anything the construction posted to the main looper before the test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the screen hears how the restore ended. */
    private fun awaitEnd() {
        // Gives up after 20 seconds, so a flow that never ends fails at the assertion instead of
        // hanging; each pass idles the looper, then sleeps 20 ms for background work.
        val until = System.currentTimeMillis() + 20_000
        // Stops on "completed" or on either error label, since both error callbacks end in
        // "error".
        while (events.none { it == "completed" || it.endsWith("error") } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun restoreWithNoStorePurchasesGrantsNothingAndEnds() {
        // Copied into a set now, so later changes to the backend state cannot alter the snapshot.
        val libraryBefore = commerce.reader.library.keys.toSet()

        presenter.onGoogleAccountToRestoreSelected("reader@gmail.com")
        awaitEnd()

        // Order matters: the sync must happen between showing and hiding the loading state, and
        // completion must come only after loading is hidden.
        assertEquals(listOf("loading", "library synced false", "loaded", "completed"), events)
        assertEquals(libraryBefore, commerce.reader.library.keys.toSet())
    }

    @Test
    fun anUnregisteredGoogleAccountIsAnErrorAndRestoresNothing() {
        presenter.onGoogleAccountToRestoreSelected("stranger@gmail.com")
        awaitEnd()

        // The expected list has no library sync entry, so this test fails if a sync runs for an
        // unregistered account.
        assertEquals(listOf("loading", "loaded", "unexpected error"), events)
    }
}
