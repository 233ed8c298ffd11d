/*
 * Base activity that locks phones to portrait and, while it is resumed, runs commands from the
 * injected NavigationDispatcher against itself. Injection must finish before the activity resumes,
 * because the coroutine started in onCreate reads the lateinit dispatcher at that point.
 */
package com.calnovo.app.base.presentation.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.ui.util.isTablet

import com.calnovo.core.navigation.NavigationDispatcher

import javax.inject.Inject

import kotlinx.coroutines.launch

open class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var navigationDispatcher: NavigationDispatcher

    /**
     * Tablets keep whatever orientation they request, and every other device is pinned to
     * portrait.
     */
    private fun lockOrientationOnPhone() {
        if (!this.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
        // Launched once in onCreate; repeatOnLifecycle cancels the block when the activity drops
        // below RESUMED and starts it again on the next resume.
        lifecycleScope.launch {
            // Runs queued navigation commands against this activity while it is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                for (command in navigationDispatcher.navigationCommands) {
                    command(this@BaseActivity)
                }
            }
        }
    }
}
