/*
 * Builds SharingRepositoryInteractor over proxied AppConfig and AnalyticsTracker objects. It
 * checks that sharing an issue starts a chooser around a send intent whose text joins the
 * publication name, the issue name and the share URL, and that one analytics action is reported.
 * It also checks that the Branch SDK is set up only when the configuration enables it.
 */
package sharing

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor
import config.AppConfig
import io.branch.referral.Branch
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reflection.ReflectionManager
import share.ShareContent

@RunWith(RobolectricTestRunner::class)
class SharingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each trackAction call appends its first two arguments here; the share test compares the
     * whole list, so an extra or missing report fails it.
     */
    private val actions = mutableListOf<Pair<Any?, Any?>>()

    private val analytics = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, method, args ->
        if (method.name == "trackAction") actions += args[0] to args[1] else throw AssertionError("unexpected ${method.name}")
        // The tracker methods return nothing, so the proxy hands back null after recording.
        null
    } as AnalyticsTracker

    /**
     * The config proxy answers only hasBranchIo and getShareMagazineUrl; any other call throws
     * AssertionError and fails the test.
     */
    private fun sharing(branchEnabled: Boolean) = SharingRepositoryInteractor(
        ReflectionManager(),
        Proxy.newProxyInstance(AppConfig::class.java.classLoader, arrayOf(AppConfig::class.java)) { _, method, _ ->
            when (method.name) {
                "hasBranchIo" -> branchEnabled
                "getShareMagazineUrl" -> "http://localhost:8080/share/magazine/"
                else -> throw AssertionError("unexpected ${method.name}")
            }
        } as AppConfig,
        SharingAnalytics(analytics),
        app,
    )

    @Test
    fun anIssueIsSharedThroughTheShareSheetAndReported() {
        sharing(branchEnabled = false).sharingRepository.share(ShareContent(345, "June 2026", 12, "Science Monthly"))

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Publication name, a newline, the issue name, a newline, then the share URL with issue id
        // 345 appended, e.g. ".../share/magazine/" plus "345".
        assertEquals("Science Monthly\nJune 2026\nhttp://localhost:8080/share/magazine/345", send.getStringExtra(Intent.EXTRA_TEXT))
        // The ids reach analytics as strings: publication 12 and issue 345.
        assertEquals(
            listOf(SharingAnalytics.ActionShareIssue to mapOf("PublicationId" to "12", "IssueId" to "345")),
            actions,
        )
    }

    @Test
    fun branchStartsOnlyWhenTheConfigurationEnablesIt() {
        sharing(branchEnabled = false).initialize()
        // With Branch disabled, initialize leaves no Branch instance.
        assertNull(Branch.getInstance())

        // Branch reads its key from the manifest's meta-data.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("io.branch.sdk.BranchKey", "key_test_shell") }
        sharing(branchEnabled = true).initialize()
        assertNotNull(Branch.getInstance())
    }
}
