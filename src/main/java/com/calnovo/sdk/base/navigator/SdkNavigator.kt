/*
 * Builds intents for the SDK's screens and for external apps, and starts each one through the
 * application context. Reader navigation uses the issue's last reader mode when that format is
 * still allowed. Otherwise it falls back to createIntentDefaultReaderMode, which checks the
 * allowed formats and the SDK's default reader preference. The other methods open a URL, an email
 * chooser, the gallery, the how-to-navigate screen, or a reader at a given page, with no format
 * checks.
 */
package com.calnovo.sdk.base.navigator

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.gallery.presentation.GalleryActivity
import com.calnovo.sdk.gallery.presentation.model.GalleryImage
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity
import com.calnovo.sdk.reader.presentation.PdfReaderActivity
import com.calnovo.sdk.texttools.presentation.ReadMode
import javax.inject.Inject
import timber.log.Timber

class SdkNavigator @Inject constructor(private val application: Application) {

    fun navigateToReader(issueInformation: IssueInformation) {
        val lastReaderMode = issueInformation.lastReaderMode
        // Reopen the issue in the last used reader when that format is still allowed
        val nextActivityIntent: Intent = when {
            lastReaderMode == ReadMode.PDF && issueInformation.isAllowPdf -> {
                PdfReaderActivity.getCallingIntent(application, issueInformation)
            }
            lastReaderMode == ReadMode.TEXT && issueInformation.isAllowHtml -> {
                HtmlReaderActivity.getCallingIntent(application, issueInformation)
            }
            else -> {
                createIntentDefaultReaderMode(issueInformation)
            }
        }
        application.startActivity(nextActivityIntent)
    }

    private fun createIntentDefaultReaderMode(issueInformation: IssueInformation): Intent {
        val nextActivityIntent: Intent
        // The three checks are mutually exclusive, so else is reached only when neither format is
        // allowed. That case logs both ids and throws InternalError, which propagates out of
        // navigateToReader, and no activity is started.
        when {
            isAllowedHtmlAndPdf(issueInformation) -> {
                // Reached only when both formats are allowed, so the stored preference chooses
                // between two valid readers.
                val defaultReaderMode = CalnovoPro.sdk().preferences.defaultReaderMode
                when (defaultReaderMode) {
                    ReadMode.PDF -> {
                        nextActivityIntent =
                            PdfReaderActivity.getCallingIntent(application, issueInformation)
                    }
                    ReadMode.TEXT -> {
                        nextActivityIntent =
                            HtmlReaderActivity.getCallingIntent(application, issueInformation)
                    }
                }
            }
            isAllowedOnlyHtml(issueInformation) -> {
                nextActivityIntent =
                    HtmlReaderActivity.getCallingIntent(application, issueInformation)
            }
            isAllowedOnlyPdf(issueInformation) -> {
                nextActivityIntent =
                    PdfReaderActivity.getCallingIntent(application, issueInformation)
            }
            else -> {
                Timber.e(
                    "This file can not be opened, it does not allow pdf neither html types. " +
                            "IssueId: ${issueInformation.issueId} " +
                            "PublicationId ${issueInformation.publicationId}"
                )
                throw InternalError(
                    "This file can not be opened, it does not allow pdf neither html types."
                )
            }
        }
        return nextActivityIntent
    }

    private fun isAllowedHtmlAndPdf(
        issueInformation: IssueInformation
    ) = issueInformation.isAllowHtml && issueInformation.isAllowPdf

    private fun isAllowedOnlyHtml(
        issueInformation: IssueInformation
    ) = issueInformation.isAllowHtml && !issueInformation.isAllowPdf

    private fun isAllowedOnlyPdf(
        issueInformation: IssueInformation
    ) = !issueInformation.isAllowHtml && issueInformation.isAllowPdf

    fun navigateToUrl(url: String) {
        // An empty url is logged and nothing is started; any other string is parsed as given.
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Starting an activity from the Application context rather than from an Activity
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        } else {
            Timber.e("Navigation can not be executed, url is empty")
        }
    }

    fun sendEmailToRecipients(recipients: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "vnd.android.cursor.item/email"
            // The whole recipients string becomes the single entry of the address array, so
            // several addresses in one string are not split here.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipients))
        }
        val chooser =
            Intent.createChooser(
                intent,
                application.getString(R.string.zsdk_send_email_using)
            ).apply {
                // The flag is set on the chooser because the chooser is the intent started from
                // the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        application.startActivity(chooser)
    }

    fun navigateToGalleryActivity(galleryImageList: List<GalleryImage>, imageName: String) {
        application.startActivity(
            GalleryActivity.getCallingIntent(
                application,
                galleryImageList,
                imageName
            )
        )
    }

    fun navigateToHowToNavigate() {
        application.startActivity(HowToNavigateActivity.getCallingIntentNewTask(application))
    }

    /**
     * Opens the HTML reader directly at page, skipping the format checks of navigateToReader. Here
     * page comes before issueInformation, while navigateToPdfReader takes them in the reverse
     * order.
     */
    fun navigateToHtmlReader(
        page: Int,
        issueInformation: IssueInformation,
        isFromStart: Boolean,
        isFromNotification: Boolean
    ) {
        val intent = HtmlReaderActivity.getCallingIntent(
            application,
            page,
            issueInformation,
            isFromStart,
            isFromNotification
        )
        application.startActivity(intent)
    }

    fun navigateToPdfReader(
        issueInformation: IssueInformation,
        page: Int,
        isFromStart: Boolean,
        isFromNotification: Boolean
    ) {
        val intent = PdfReaderActivity.getCallingIntent(
            application,
            issueInformation,
            page,
            isFromStart,
            isFromNotification
        )
        application.startActivity(intent)
    }
}
