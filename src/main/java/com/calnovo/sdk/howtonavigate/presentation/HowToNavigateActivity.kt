package com.calnovo.sdk.howtonavigate.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.calnovo.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HowToNavigateActivity : Hilt_HowToNavigateActivity() {

    override val isFullscreen by lazy { intent.getFromReader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fromReader = intent.getFromReader()
        // The theme must be set before super.onCreate to take effect: opaque when opened from the
        // reader, translucent otherwise.
        setTheme(if (fromReader) R.style.Theme_Calnovo else R.style.Theme_Calnovo_Translucent)
        super.onCreate(savedInstanceState)
        setContent {
            HowToNavigateScreen(fromReader) { finish() }
        }
    }

    companion object {
        private const val EXTRA_FROM_READER = "FROM_READER"

        /**
         * A missing extra counts as true, so intents from getCallingIntentNewTask are treated as
         * coming from the reader.
         */
        fun Intent.getFromReader(): Boolean {
            return getBooleanExtra(EXTRA_FROM_READER, true)
        }

        fun getCallingIntent(context: Context, fromReader: Boolean = true): Intent {
            return Intent(context, HowToNavigateActivity::class.java).apply {
                putExtra(EXTRA_FROM_READER, fromReader)
            }
        }

        fun getCallingIntentNewTask(context: Context): Intent {
            return Intent(context, HowToNavigateActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        }
    }

}
