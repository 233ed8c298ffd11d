package com.calnovo.app.profile

import com.calnovo.app.reader.SdkHostApplication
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
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.fake
import dagger.hilt.internal.GeneratedComponent
import defaults.ZinioDefaults
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers

/**
 * Starts the reader SDK on the test's application with the parts a test gives; a part it leaves
 * out fails on any use. The content part must answer deleteExpiredIssues, which the start calls.
 */
fun SdkHostApplication.startStandInSdk(
    content: CalnovoProContent,
    auth: CalnovoProAuth = fake(),
    preferences: CalnovoProPreferences = fake(),
    engine: CalnovoProEngine = fake(),
) {
    val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
    val entryPoint = fake<SdkManagerEntryPoint>("contentManager" to { content }, "authManager" to { auth },
        "engineManager" to { engine }, "preferencesManager" to { preferences },
        "calnovoProReader" to { fake<CalnovoProReader>() }, "coroutineDispatchers" to { dispatchers },
        "userRepository" to { fake<UserRepository>("setProjectId" to {}, "setNewsstandId" to {}) })
    component = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(SdkManagerEntryPoint::class.java, GeneratedComponent::class.java)) { _, method, args ->
        method.invoke(entryPoint, *args.orEmpty())
    }
    CalnovoPro.initialize(this, CalnovoApiConfiguration("id", "secret", 1, 2, 3, "http://localhost"),
        CalnovoConfiguration.Builder(this).build(), ZinioDefaults.defaults())
}
