package localytics

import android.app.Application
import android.net.Uri
import com.localytics.androidx.Localytics
import user.session.UserSession
import java.util.Locale

/**
 * Starts Localytics for the app: signed-in users are known by their customer id, and an in-app
 * message's link that names an issue to download starts that download instead of opening.
 */
object LocalyticsInitializer {

    const val PARAM_DOWNLOAD_ISSUE = "download_issue"

    fun initialize(application: Application, userManagerRepository: UserSession, onDownloadIssue: (Int) -> Unit) {
        Localytics.autoIntegrate(application)
        if (userManagerRepository.isUserLogged()) {
            Localytics.setCustomerId(String.format(Locale.ROOT, "user_%1\$d", userManagerRepository.getUserId()))
        }
        Localytics.setCallToActionListener { url ->
            val issueId = Uri.parse(url).getQueryParameter(PARAM_DOWNLOAD_ISSUE)?.toIntOrNull()
            if (issueId != null) onDownloadIssue(issueId)
            issueId == null
        }
    }
}
