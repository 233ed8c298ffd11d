/*
 * Collects app, device, locale, battery, storage and network details as display strings for
 * AppInformationRepository. The name, platform, build and locale values are read once when the
 * provider is built. The getters appVersion, batteryLevel, freeSpace, networkType and totalSpace
 * query the system again on each access. Missing data or a failed lookup falls back to
 * NOT_AVAILABLE, and both storage getters format their byte counts through getHumanReadableSize.
 */
package app.deviceinfo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import app.device.AppInformationRepository
import com.calnovo.sdk.R
import timber.log.Timber
import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

private const val NOT_AVAILABLE = "Not available"

class DeviceInfoProvider(private val context: Context) : AppInformationRepository {

    override val appName: String = context.getString(R.string.application_name)
    override val platform: String = context.getString(com.dennis.theweek.us.R.string.zendesk_platform)
    override val deviceInformation: String =
        "${Build.BRAND} ${Build.MODEL} ${Build.DEVICE}  ${Build.VERSION.RELEASE}"
    override val androidVersion: String = Build.VERSION.RELEASE
    override val deviceModel: String = Build.MODEL
    override val coreVersion: String = "1.58.0"
    override val countryCode: String = Locale.getDefault().country
    /**
     * Uppercased with the default locale's rules, so a language of "en" gives "EN".
     */
    override val language: String = Locale.getDefault().language.uppercase(Locale.getDefault())

    /**
     * Picks the unit from the base-1024 logarithm: 1,572,864 bytes gives 2 digit groups, and
     * 1,572,864 / 1,048,576 = 1.5, so the result is "1.5 MB". Sizes under 1024 bytes stay in B,
     * and zero or negative sizes give NOT_AVAILABLE.
     */
    private fun getHumanReadableSize(size: Long): String =
        if (size > 0) {
            val units: Array<String> = arrayOf("B", "kB", "MB", "GB", "TB")
            val digitGroups: Int = (log10(size.toDouble()) / log10(1024.0)).toInt()
            DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups] // ktlint-disable max-line-length
        } else {
            NOT_AVAILABLE
        }


    override val appVersion: String get() =
        try {
            // A null versionName and an unknown package both end as NOT_AVAILABLE.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: NOT_AVAILABLE
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d("PackageManager.NameNotFoundException: $e")
            NOT_AVAILABLE
        }

    override val batteryLevel: String get() {
        // A null receiver registers nothing and returns the last sticky battery broadcast, or null
        // when there is none.
        val intent: Intent? = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        intent?.let {
            val level: Int = it.getIntExtra("level", -1)
            val scale: Int = it.getIntExtra("scale", -1)

            // Missing extras default to -1 and fail this check; level 45 with scale 50 gives
            // "90%".
            if (level >= 0 && scale > 0) {
                return ((level.toFloat() / scale.toFloat()) * 100).roundToInt().toString() + "%"
            }
        }
        return NOT_AVAILABLE
    }





    override val freeSpace: String get() {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Blocks available to the app times the block size gives the free bytes on external
        // storage.
        return getHumanReadableSize(availableBlocks * blockSize)
    }


    override val networkType: String get() {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        var networkType: String? = activeNetworkInfo?.typeName
        val networkSubType: String? = activeNetworkInfo?.subtypeName
        // With no active network the type is null and NOT_AVAILABLE is returned; a subtype is
        // appended only when it is non-empty, as in "MOBILE : LTE".
        if (null != networkType) {
            if (null != networkSubType && networkSubType.isNotEmpty()) {
                networkType += " : $networkSubType"
            }
            return networkType
        } else {
            return NOT_AVAILABLE
        }
    }



    override val totalSpace: String get() {
        val path: File = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long = stat.blockSizeLong
        val totalBlocks: Long = stat.blockCountLong
        return getHumanReadableSize(totalBlocks * blockSize)
    }
}
