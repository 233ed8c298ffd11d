/*
 * Builds a DeviceInfo for the current device. Its fingerprint is the platform ANDROID_ID or, when
 * that is null or empty, a random UUID kept in shared preferences, so later calls return the same
 * value. The device type comes from a boolean resource, and the device name comes from the build
 * model.
 */
package device

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import com.dennis.theweek.us.R
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfoProvider @Inject constructor(val application: Application,
                                             private val sharedPreferences: SharedPreferences) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        var deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        if (deviceId.isNullOrEmpty()){
            Timber.e("Settings.Secure.ANDROID_ID not found")
            // Falls back to the stored UUID. A new one is created and saved only when none is
            // stored yet, and apply writes it asynchronously.
            deviceId = sharedPreferences.getString(RANDOM_UUID, null)
            if(deviceId.isNullOrEmpty()){
                deviceId =  UUID.randomUUID().toString()
                sharedPreferences.edit().putString(RANDOM_UUID, deviceId).apply()
            }
        }
        return deviceId
    }

    fun getDeviceInfo() = DeviceInfo(
            deviceType =  if(application.resources.getBoolean(R.bool.zsdk_isTablet)) TABLET else PHONE,
            deviceName =  Build.MODEL,
            clientType = ANDROID_APP,
            fingerprint = getDeviceId()
    )

    companion object{
        private const val RANDOM_UUID = "RANDOM_UUID"
        private const val TABLET = "Tablet"
        private const val PHONE = "Phone"
        private const val ANDROID_APP = "Android App"
    }
}
