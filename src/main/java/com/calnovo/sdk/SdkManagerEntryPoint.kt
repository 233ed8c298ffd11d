/*
 * This is a Hilt entry point on the singleton component, so CalnovoPro can fetch these bindings
 * through EntryPoints.get from the application, without being injected itself.
 */
package com.calnovo.sdk

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What [CalnovoPro] takes from the host's dependency graph. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SdkManagerEntryPoint {
    /**
     * The first five bindings are the SDK parts that CalnovoPro.sdk() assembles into Sdk on every
     * call.
     */
    fun authManager(): CalnovoProAuth
    fun contentManager(): CalnovoProContent
    fun engineManager(): CalnovoProEngine
    fun preferencesManager(): CalnovoProPreferences
    fun calnovoProReader(): CalnovoProReader
    fun databaseRepository(): DatabaseRepository
    fun fileSystemRepository(): FileSystemRepository
    /**
     * initialize uses the user repository and the coroutine dispatchers.
     */
    fun userRepository(): UserRepository
    fun coroutineDispatchers(): CoroutineDispatchers
}
