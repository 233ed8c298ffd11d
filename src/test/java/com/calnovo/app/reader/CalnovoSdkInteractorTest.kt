package com.calnovo.app.reader

import android.app.Application
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProAuth
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.CalnovoProReader
import com.calnovo.sdk.SdkManagerEntryPoint
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.fake
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import defaults.ZinioDefaults
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.calnovo.sdk.reader.presentation.ExternalArticleReaderActivity
import org.robolectric.annotation.Config
import resources.ResourceProvider
import shortcuts.LauncherShortcutsInteractor
import user.session.UserSession

/** An application whose graph is the test's: it hands the SDK its entry point. */
class SdkHostApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * lateinit: generatedComponent fails if it is called before the init block assigns this.
     */
    lateinit var component: Any
    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkHostApplication::class)
class CalnovoSdkInteractorTest {

    private val calls = mutableListOf<String>()
    /**
     * Read by the connectivity fake on each call, so changing it takes effect without rebuilding
     * the interactor.
     */
    private var online = true
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)

    private val interactor = CalnovoSdkInteractor(
        CalnovoSdkRepository(), fake(),
        fake<UserSession>(
            "getExpirationDate" to { Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)) },
            "countReviewPromptDay" to { calls += "review count" }
        ),
        fake<ConnectivityRepository>("isConnected" to { online }),
        LauncherShortcutsInteractor(fake("setLastReadIssueShortcut" to { calls += "shortcut ${it[0]}/${it[1]}" })),
        fake(), fake("trackReadEvent" to { calls += "recommender ${it[1]}" }), dispatchers,
        ResourceProvider(RuntimeEnvironment.getApplication().resources), fake()
    )

    /**
     * JUnit creates a new instance for each test method, so the component proxy is built and the
     * SDK initialised again for every test.
     */
    init {
        val app = RuntimeEnvironment.getApplication() as SdkHostApplication
        val reader = fake<CalnovoProReader>("openReader" to { calls += "open ${it[0]}" })
        // Every manager the entry point hands out is a fake; among the calls it serves, only
        // openReader on the reader logs anything.
        val entryPoint = fake<SdkManagerEntryPoint>(
            "calnovoProReader" to { reader }, "coroutineDispatchers" to { dispatchers },
            "userRepository" to { fake<UserRepository>("setProjectId" to {}, "setNewsstandId" to {}) },
            "contentManager" to { fake<CalnovoProContent>("deleteExpiredIssues" to {}) },
            "authManager" to { fake<CalnovoProAuth>() }, "engineManager" to { fake<CalnovoProEngine>() },
            "preferencesManager" to { fake<CalnovoProPreferences>() }
        )
        // The proxy implements both the entry point and Hilt's GeneratedComponent, and forwards
        // each call to entryPoint by reflection; args is null for no-argument calls, hence
        // orEmpty.
        app.component = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(SdkManagerEntryPoint::class.java, GeneratedComponent::class.java)) { _, method, args ->
            method.invoke(entryPoint, *args.orEmpty())
        }
        // Runs after component is assigned, so the application passed in already serves the proxy.
        CalnovoPro.initialize(app, CalnovoApiConfiguration("id", "secret", 1, 2, 3, "http://localhost"),
            CalnovoConfiguration.Builder(app).build(), ZinioDefaults.defaults())
    }

    @Test
    fun openingAnIssueRecordsItAsLastReadAndOpensItInTheSdkReader() = runBlocking {
        interactor.openReader(publicationId = 12, issueId = 34, checkOnline = true)

        // The exact order is asserted: shortcut, then reader, then recommender, then review count.
        assertEquals(listOf("shortcut 12/34", "open 34", "recommender 34", "review count"), calls)
    }

    @Test
    fun aWebArticleOpensInTheSdksWebReader() = runBlocking {
        interactor.openExternalArticle("http://localhost/article", "The Week", "Ann Author")

        // Robolectric records the intent the application started; its component and extras
        // identify the SDK activity, the URL and the title.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExternalArticleReaderActivity::class.java.name, started.component?.className)
        assertEquals("http://localhost/article", started.getStringExtra("URL"))
        assertEquals("The Week", started.getStringExtra("TITLE"))
    }

    @Test
    fun offlinePastTheGracePeriodTheIssueDoesNotOpen() {
        online = false

        assertThrows(CalnovoErrorType.CheckoutExpiredException::class.java) {
            runBlocking { interactor.openReader(12, 34, checkOnline = true) }
        }
        // calls stays empty: the shortcut, the reader, the recommender and the review count must
        // all be skipped when the check throws.
        assertEquals(emptyList<String>(), calls)
    }
}
