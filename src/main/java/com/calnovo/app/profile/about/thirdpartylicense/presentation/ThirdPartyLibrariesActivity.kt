/*
 * Hosts the third-party library screen in the Calnovo theme. The toolbar's back action goes
 * through `onBackPressedDispatcher`, so registered back callbacks run before the default finish.
 * `getCallingIntent` builds the explicit intent other screens use to open it.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnovo.styles.setContentWithCalnovoTheme

internal class ThirdPartyLibrariesActivity : ThirdPartyLibrariesActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            ThirdPartyLibrariesScreen { onBackPressedDispatcher.onBackPressed() }
        }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ThirdPartyLibrariesActivity::class.java)
        }
    }
}
