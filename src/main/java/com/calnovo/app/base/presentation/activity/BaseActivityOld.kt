/*
 * Older base activity with the same portrait lock and resumed-only command loop as BaseActivity,
 * plus its own back handling for screens opened from a deep link. When the launching intent
 * carries IS_DEEPLINK set to true, back opens HomeActivity on the shop menu item and finishes this
 * screen. Without that extra, or when it is false, the default back behaviour runs.
 */
package com.calnovo.app.base.presentation.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.ui.util.isTablet

import com.dennis.theweek.us.R
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.core.navigation.NavigationDispatcher

import javax.inject.Inject

import kotlinx.coroutines.launch

abstract class BaseActivityOld : AppCompatActivity() {

    @Inject lateinit var navigationDispatcher: NavigationDispatcher

    companion object {
        /**
         * Boolean intent extra that marks a screen as launched from a deep link; when it is absent
         * it reads as false.
         */
        const val EXTRA_IS_DEEPLINK = "IS_DEEPLINK"
    }

    private fun lockOrientationOnPhone() {
        if (!this.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onBackPressed() {
        if (intent.getBooleanExtra(EXTRA_IS_DEEPLINK, false)) {
            val intent = HomeActivity.getCallingIntent(this, R.id.menu_shop)
            // CLEAR_TOP together with NEW_TASK brings an existing HomeActivity forward by closing
            // the activities above it, instead of stacking another instance on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Finishes this screen explicitly, so it is also removed when no HomeActivity was
            // below it in the task.
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
        // Launched once; the block stops on pause and restarts on each resume, so commands are
        // never run against a paused activity.
        lifecycleScope.launch {
            // Runs queued navigation commands against this activity while it is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                for (command in navigationDispatcher.navigationCommands) {
                    command(this@BaseActivityOld)
                }
            }
        }
    }
}
