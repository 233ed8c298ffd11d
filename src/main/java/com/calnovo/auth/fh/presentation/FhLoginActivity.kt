/*
 * Shows the FH login Compose screen for the URL passed in its launch intent and reports success to
 * the caller. newIntent stores the URL under EXTRA_URL, and readUrl gets it back, returning ""
 * when the extras or the key are missing. A successful login sets RESULT_OK and finishes. Closing
 * the screen sets no result.
 */
package com.calnovo.auth.fh.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.setContentWithCalnovoTheme

class FhLoginActivity : FhLoginBaseActivity() {

    private val loginViewModel by viewModels<FhLoginViewModel>()
    /**
     * This is lazy so the intent is read on first use inside composition, not during construction.
     */
    private val fhLoginUrl by lazy { intent.extras.readUrl() }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        private fun Bundle?.readUrl() = this?.getString(EXTRA_URL) ?: ""

        fun newIntent(context: Context, fhLoginUrl: String) =
            Intent(context, FhLoginActivity::class.java).apply {
                putExtra(EXTRA_URL, fhLoginUrl)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentWithCalnovoTheme {
            val windowSize = rememberWindowSizeClass()

            FhLoginScreen(
                vm = loginViewModel,
                onClose = { onBackPressedDispatcher.onBackPressed() },
                windowSize = windowSize,
                url = fhLoginUrl,
                onLoginSuccess = {
                    setResult(RESULT_OK)
                    finish()
                }
            )
        }
    }
}
