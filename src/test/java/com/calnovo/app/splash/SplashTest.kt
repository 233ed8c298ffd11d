package com.calnovo.app.splash

import android.app.Activity
import app.deeplink.DeepLinkNavigator
import app.version.MinCoreVersion
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.base.navigator.ExternalNavigator
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.library.domain.SavedArticlesInteractor2
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.profile.account.forcelogout.ForceLogOutInteractor
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.app.profile.startStandInSdk
import com.calnovo.app.reader.SdkHostApplication
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.splash.domain.SplashAnalyticsTracker
import com.calnovo.app.splash.domain.SplashInteractor
import com.calnovo.app.splash.domain.SplashRemoteIdHandler
import com.calnovo.app.splash.presentation.activity.SplashView
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.auth.domain.AuthRepositories
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor
import com.calnovo.sdk.fake
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer
import devicelimit.DeviceLimitInteractor
import fh.FhRepository
import home.HomeNavigator
import java.io.IOException
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import shortcuts.LauncherShortcutsInteractor
import newsstandselector.NewsstandSelectorAnalytics
import onboardingnavigation.OnboardingNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reflection.ReflectionManager
import resources.ResourceProvider

/** The splash checks (SplashInteractor) and what the splash screen does with their outcome. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkHostApplication::class)
class SplashTest {

    /**
     * The cast holds because the Robolectric config makes SdkHostApplication the application.
     */
    private val app = RuntimeEnvironment.getApplication() as SdkHostApplication
    /**
     * A real activity is needed: navigation commands run against it, and Robolectric records the
     * activities it starts.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Shared by all four navigators, so every navigation the presenter asks for lands in the one
     * channel that start drains.
     */
    private val dispatcher = NavigationDispatcher()
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val dialogs = mutableListOf<String>()
    /**
     * This flag and the two below are read by the fakes on each call, so a test changes them
     * before start to steer the checks.
     */
    private var seenOnboarding = false
    /**
     * 1.0.0 is below the core version 1.2.0 reported further down, so the version check passes
     * unless a test raises it.
     */
    private var minVersion = "1.0.0"
    private var hasNewsstand = true

    /**
     * A signed-out session; onboarding-seen comes from the flag, and setOnboardingSeen is accepted
     * and ignored.
     */
    private val session = fake<user.session.UserSession>(
        "isEligibleForTrial" to { false }, "isUserLogged" to { false }, "getPaymentCountryCode" to { "" },
        "getLocale" to { "en_US" }, "getDeviceId" to { -1L }, "getUserId" to { -1L },
        "isOnboardingSeen" to { seenOnboarding }, "setOnboardingSeen" to {},
    )
    private val config = fake<config.AppConfig>(
        "isManualForceSignOutEnabled" to { false }, "hasOpenIdSignIn" to { false },
        "getAuthOptions" to { emptyList<String>() }, "getOnboardingCardCount" to { 3 }, "hasBranchIo" to { false },
    )
    /**
     * The same instance is passed to the splash interactor and to the account interactor inside
     * the force-logout check.
     */
    private val sdkInteractor = CalnovoSdkInteractor(CalnovoSdkRepository(), fake(), session, fake(),
        LauncherShortcutsInteractor(fake()), config, fake(), dispatchers, ResourceProvider(app.resources), fake())

    private val interactor = SplashInteractor(
        fake(),
        fake<app.network.CoreVersionSource>("getMinCoreVersion" to { MinCoreVersion(minVersion) }),
        fake<repository.NewsstandsRepository>("hasNewsstands" to { hasNewsstand }, "getCurrentNewsstandId" to { 7 },
            "fetchNewsstandInfo" to { throw IOException("backend unreachable") }),
        sdkInteractor, session, config, SplashAnalyticsTracker(silent()), NewsstandSelectorAnalytics(silent()),
        PaymentProfileMatchCountryInteractor(fake(), session), ResourceProvider(app.resources),
        GuestUserMigrationInteractor(fake(), session, silent()), SplashRemoteIdHandler(fake()),
        fake<app.device.AppInformationRepository>("getCoreVersion" to { "1.2.0" }), 1,
        fake<app.environment.EnvironmentInfo>("getLocalEnvironmentShortName" to { "test" }),
        ForceLogOutInteractor(
            AccountInteractor(fake(), session, silent(), AnalyticsTrackerManager(session, config, ReflectionManager(), app),
                fake(), config, sdkInteractor, fake(), LauncherShortcutsInteractor(fake()), fake(), fake(),
                TokenInteractor(fake()), DeviceLimitInteractor(fake()), SavedArticlesInteractor2(fake(), config, session),
                AccountAnalytics(silent()), AuthRepositories(setOf(FhRepository(FhWelcomeRenderer())), Optional.empty()), fake()),
            config, session, AccountAnalytics(silent())),
    )

    /**
     * The view is not opened from a push notification, and it records each dialog it is asked to
     * show.
     */
    private val view = fake<SplashView>("isOpenedFromPushNotification" to { false },
        "showInvalidVersionDialog" to { dialogs += "version" }, "showRetryDialog" to { dialogs += "retry" })

    /** Runs the checks and returns the screen they open, or null. */
    private fun start(): String? {
        app.startStandInSdk(fake("deleteExpiredIssues" to { Unit }), preferences = fake("setNewsstandId" to {}),
            engine = fake("startDownloader" to {}))
        SplashPresenterImpl(view, interactor, DeepLinkNavigator(app, dispatcher), OnboardingNavigator(activity, dispatcher),
            HomeNavigator(app, dispatcher), ExternalNavigator(app, dispatcher), dispatchers).getInitialData()
        // Drains the channel without suspending: tryReceive fails once the channel is empty,
        // getOrNull turns that into null, and the elvis breaks the loop; each command runs against
        // the activity.
        while (true) dispatcher.navigationCommands.tryReceive().getOrNull()?.invoke(activity) ?: break
        // null when nothing was started, which the two dialog tests expect.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun firstLaunchOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, start())
        // The first launch must open onboarding without showing any dialog.
        assertEquals(emptyList<String>(), dialogs)
    }

    @Test
    fun laterLaunchOpensHome() {
        seenOnboarding = true
        assertEquals(HomeActivity::class.java.name, start())
    }

    @Test
    fun versionBelowTheMinimumShowsTheVersionDialog() {
        minVersion = "1.3.0"
        // A minimum above 1.2.0 opens no screen and shows the version dialog exactly once.
        assertEquals(null, start())
        assertEquals(listOf("version"), dialogs)
    }

    @Test
    fun failedNewsstandCheckOffersRetry() {
        hasNewsstand = false
        // With no newsstands, the splash opens nothing and offers a retry exactly once.
        assertEquals(null, start())
        assertEquals(listOf("retry"), dialogs)
    }
}
