/*
 * Hosts the sign-in flow and shows one cached welcome fragment, using the source screen and
 * forced-logout flag read from the launching intent on first creation. It finishes on success in
 * two cases: when a nested screen started with request code 1001 or 1006 returns RESULT_OK, or
 * when authenticationSuccess is called directly. On success it sets its own result to OK, asks the
 * presenter to merge the guest user for the source screen, and closes with a slide-down exit. Back
 * presses pop fragments until one remains, then close the screen the same way.
 */
package com.calnovo.app.profile.account.base.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.AuthenticationBinding
import com.calnovo.app.base.presentation.extension.replace
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment
import com.calnovo.sdk.R
import javax.inject.Inject

/*
 * Authentication container.
 *
 * Welcome screen is managed as a fragment, only one instance of it is created.
 */
class AuthenticationActivity : AuthenticationActivityBase() {

    @Inject
    override lateinit var presenter: AuthenticationPresenterContract

    private lateinit var authenticationActivityBinding: AuthenticationBinding
    /**
     * Created at most once, so later calls reuse it and ignore any new forced-logout flag.
     */
    private var welcomeAccountFragment: WelcomeAccountFragment? = null

    /**
     * Set only on first creation, so after recreation from saved state it keeps this empty
     * default.
     */
    private var sourceScreen = ""

    private fun closeAuthenticationScreen() {
        finish()
        // Passing zero gives the revealed screen no enter animation, while this screen slides out
        // downward.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    private fun goToWelcomeFragment(showDeviceLimitForcedLogout: Boolean) {
        if (welcomeAccountFragment == null) {
            welcomeAccountFragment =
                WelcomeAccountFragment.newInstance(
                    sourceScreen,
                    showDeviceLimitForcedLogout = showDeviceLimitForcedLogout
                )
        }
        replaceFragment(welcomeAccountFragment)
    }

    private fun replaceFragment(fragment: Fragment?) {
        val tag = fragment?.javaClass?.simpleName
        // With flags 0 this pops the entries above the one named by the fragment's class name and
        // keeps that entry. True means the fragment was already on the stack, so no replace is
        // needed.
        val isFragmentPopped = supportFragmentManager.popBackStackImmediate(tag, 0)
        if (!isFragmentPopped) {
            supportFragmentManager.replace(com.dennis.theweek.us.R.id.fragment_container, fragment, tag)
        }
    }

    fun authenticationSuccess() {
        // The result is set before finishing so the launching screen receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        presenter.mergeGuestUser(sourceScreen)
        closeAuthenticationScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any other request code or result code is ignored.
            RESULT_OK == resultCode && (
                requestCode == REQUEST_CODE_AUTHENTICATION_ACTIVITY ||
                    requestCode == REQUEST_CODE_AUTHENTICATION_DIALOG
                )
            -> authenticationSuccess()
        }
    }

    override fun onBackPressed() {
        // With two entries, back returns to the first one. With a single entry, the activity
        // closes instead of leaving an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            closeAuthenticationScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authenticationActivityBinding = AuthenticationBinding.inflate(this.layoutInflater)
        setContentView(authenticationActivityBinding.root)
        // Skipped on recreation, where the fragment manager restores the existing fragment.
        if (null == savedInstanceState) {
            sourceScreen = intent.extras?.let { bundle ->
                getSourceScreen(bundle)
            }.orEmpty()

            val shouldShowDeviceLimitLogOut = getShowDeviceLimitForcedLogOutDialog(intent)
            goToWelcomeFragment(shouldShowDeviceLimitLogOut)
        }
    }

    companion object {
        private const val EXTRA_SIGN_IN_PROCESS_SOURCE_SCREEN = "SIGN_IN_PROCESS_SOURCE_SCREEN"
        private const val EXTRA_OPEN_WELCOME = "OPEN_WELCOME"
        /**
         * Key for the forced-logout flag that getShowDeviceLimitForcedLogOutDialog reads, which
         * defaults to false when the extra is absent.
         */
        private const val EXTRA_SHOW_DEVICE_LIMIT_FORCED_LOGOUT_DIALOG = "CHANGE_PASSWORD_SCREEN"

        fun getCallingIntentWelcome(
            context: Context,
            sourceScreen: String,
            showDeviceLimitForcedLogout: Boolean = false
        ): Intent = Intent(context, AuthenticationActivity::class.java).apply {
            putExtra(EXTRA_SIGN_IN_PROCESS_SOURCE_SCREEN, sourceScreen)
            putExtra(EXTRA_OPEN_WELCOME, true)
            putExtra(
                EXTRA_SHOW_DEVICE_LIMIT_FORCED_LOGOUT_DIALOG,
                showDeviceLimitForcedLogout
            )
        }

        private fun getSourceScreen(bundle: Bundle): String {
            // Returns an empty string when the extra is missing.
            return bundle.getString(EXTRA_SIGN_IN_PROCESS_SOURCE_SCREEN, "")
        }

        const val REQUEST_CODE_AUTHENTICATION_ACTIVITY = 1001
        const val REQUEST_CODE_AUTHENTICATION_DIALOG = 1006

        private fun getShowDeviceLimitForcedLogOutDialog(intent: Intent): Boolean {
            return intent.getBooleanExtra(EXTRA_SHOW_DEVICE_LIMIT_FORCED_LOGOUT_DIALOG, false)
        }
    }
}
