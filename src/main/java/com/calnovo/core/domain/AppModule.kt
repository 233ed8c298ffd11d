package com.calnovo.core.domain

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Base for helpers that work with a Context: they reach it as [context], can ask whether an app is
 * installed and can start activities.
 */
open class AppModule(val context: Context) {

    fun isPackageInstalled(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * A context that is no activity needs FLAG_ACTIVITY_NEW_TASK to start one.
     */
    fun startActivity(intent: Intent) {
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
