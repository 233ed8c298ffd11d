/*
 * Decides where to send the user when a login needs retrying, and opens the FH login screen when
 * there is no session. If a session exists, the caller's logged-in redirect runs. Otherwise the FH
 * login activity is launched for a result when a login URL is configured, and the default redirect
 * runs when it is not. The URL is read once at construction, so later configuration changes are
 * not seen. The launch is deferred through the NavigationDispatcher, whose emitted block receives
 * the object that starts the activity.
 */
package com.calnovo.auth.fh.navigation

import android.app.Application
import android.content.Intent
import com.dennis.theweek.us.R
import com.calnovo.auth.domain.LoginListener
import com.calnovo.auth.fh.presentation.FhLoginActivity
import config.AppConfig
import com.calnovo.core.navigation.NavigationDispatcher
import user.session.UserSession
import javax.inject.Inject
import timber.log.Timber

class FhNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher,
    private val userManagerRepository: UserSession,
    configurationRepository: AppConfig
) : LoginListener {

    /**
     * An empty string here means no FH login is configured, and both entry points then skip the
     * launch.
     */
    private val fhLoginUrl = configurationRepository.getFhLoginUrl()

    private companion object {
        private const val REQUEST_CODE_FH = 1001
    }

    override fun showRetryOptions(loggedRedirect: () -> Unit, defaultRedirect: () -> Unit) {
        if (userManagerRepository.isUserLogged()) {
            loggedRedirect()
        } else {
            // The emptiness check is repeated here so this path can fall back to defaultRedirect
            // instead of only logging.
            if (fhLoginUrl.isNotEmpty()) {
                launchFhLogin()
            } else {
                defaultRedirect()
                Timber.w("fhLoginUrl not found")
            }
        }
    }

    fun launchFhLogin() {
        if (fhLoginUrl.isNotEmpty()) {
            launchIntent(
                intent = FhLoginActivity.newIntent(
                    context = application,
                    fhLoginUrl = fhLoginUrl
                ),
                requestCode = REQUEST_CODE_FH,
                enterAnimation = R.anim.slide_in_bottom,
                exitAnimation = R.anim.fade_out
            )
        } else {
            Timber.w("fhLoginUrl not found")
        }
    }

    private fun launchIntent(intent: Intent, requestCode: Int, enterAnimation: Int, exitAnimation: Int) {
        dispatcher.emit {
            // Together these flags bring an existing FhLoginActivity back to the top instead of
            // stacking a second copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            // The result returns under REQUEST_CODE_FH (1001), and it is RESULT_OK only after a
            // successful login.
            it.startActivityForResult(intent, requestCode)
            // Called right after the start so the slide-in and fade-out apply to this transition.
            it.overridePendingTransition(enterAnimation, exitAnimation)
        }
    }
}
