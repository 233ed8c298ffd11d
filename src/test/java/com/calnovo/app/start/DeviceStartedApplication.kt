package com.calnovo.app.start

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.calnovo.app.CalnovoApplication
import com.calnovo.token.data.AndroidKeyStoreStandIn
import org.robolectric.Robolectric

/**
 * The manifest's application, started as a device starts it: the manifest's content providers
 * (Firebase's start among them) are installed before onCreate, which Robolectric leaves out, and
 * the device's key store is there (a stand-in in memory).
 */
class DeviceStartedApplication : CalnovoApplication() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        super.onCreate()
    }
}
