package com.calnovo.app.profile.account.devices

import analytics.AnalyticsTracker
import android.content.Context
import app.product.model.ProductDetails
import com.calnovo.app.profile.SignedInReader
import com.calnovo.app.profile.SignedInReader.Companion.USER_ID
import com.calnovo.app.profile.SignedInReader.Companion.await
import com.calnovo.app.profile.SignedInReader.Companion.fake
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.services.devicelimit.service.DeviceLimitService
import device.DeviceInfoProvider
import devicelimit.DeviceLimitInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInBackend
import user.session.UserSession

/**
 * The manage-devices screen against the stand-in backend: the reader is signed in on this device
 * and on a tablet.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * The application is looked up on every access rather than held.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy so that it is built inside a test, after the backend rule has been applied.
     */
    private val reader by lazy { SignedInReader(backend, app) }
    private val deviceInfo by lazy {
        DeviceInfoProvider(app, app.getSharedPreferences("devices-test", Context.MODE_PRIVATE))
    }
    private val repository by lazy { DeviceLimitRepositoryImpl(DeviceLimitService(reader.adapter, 1), deviceInfo) }
    private val interactor by lazy { DeviceLimitInteractor(repository) }

    /**
     * The session fake answers getUserId with USER_ID; await blocks until the first load has
     * finished.
     */
    private fun viewModel() = DevicesViewModel(
        interactor, AccountAnalytics(silent<AnalyticsTracker>()), fake<UserSession>("getUserId" to USER_ID)
    ).also { vm -> await("the devices") { vm.state !is DevicesViewModel.State.Loading } }

    private val tablet = ProductDetails("Tablet", "Galaxy Tab", "fingerprint-tablet", "Android App")

    @Before
    fun signIn() {
        reader.signIn(tablet)
        // This device signs in second, with the fingerprint that deviceInfo.getDeviceId() returns
        // in the tests.
        reader.signIn(deviceInfo.getDeviceInfo().run { ProductDetails(deviceType, deviceName, fingerprint, clientType) })
    }

    @Test
    fun listsThisDeviceApartFromTheOthers() {
        val content = viewModel().state as DevicesViewModel.State.Content

        assertTrue(content.myDevice.isSelf)
        assertEquals(deviceInfo.getDeviceId(), content.myDevice.fingerprint)
        assertEquals(listOf("fingerprint-tablet"), content.otherDevices.map { it.fingerprint })
        assertEquals(listOf("Galaxy Tab"), content.otherDevices.map { it.name })
    }

    @Test
    fun signingAnotherDeviceOutRemovesItFromTheAccount() {
        val vm = viewModel()
        // The tablet is the only other device; choosing it and then confirming sends the sign-out.
        vm.onSignOutClick((vm.state as DevicesViewModel.State.Content).otherDevices.single())

        vm.onConfirmSignOutClick()

        await("the tablet to go") { (vm.state as? DevicesViewModel.State.Content)?.otherDevices?.isEmpty() == true }
        // The backend then lists this device alone.
        assertEquals(listOf(deviceInfo.getDeviceId()), runBlocking { repository.getDevices(USER_ID) }.map { it.fingerprint })
    }

    @Test
    fun signOutOfThisDeviceFreesItsPlace() {
        // After this device signs itself out, signing the tablet in again leaves the backend
        // listing the tablet alone.
        assertTrue(runBlocking { interactor.signOutActualDevice(USER_ID) })

        reader.signIn(tablet)
        assertEquals(listOf("fingerprint-tablet"), runBlocking { repository.getDevices(USER_ID) }.map { it.fingerprint })
    }
}
