package initialization

import android.app.Application
import app.startup.AppInitializer
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor
import com.calnovo.sdk.base.data.api.NetworkCache

/**
 * Runs the application's start-up work once, from CalnovoApplication.onCreate: first every
 * [AppInitializer] (the legacy database migration and the saved-articles set-up), then the
 * trackers, the reader SDK, sharing and the library sync service.
 */
class Initializer internal constructor(
    private val appInitializers: Set<@JvmSuppressWildcards AppInitializer>,
    private val calnovoApplicationInteractor: CalnovoApplicationInteractor,
    private val networkCache: NetworkCache,
) {

    fun init(application: Application) {
        appInitializers.forEach { it.init(application) }
        // The reader's HTTP cache is opened here, before the reader SDK makes its first request.
        networkCache.get()
        calnovoApplicationInteractor.initializeAnalytics()
        calnovoApplicationInteractor.initializeReaderSDK()
        calnovoApplicationInteractor.initializeSharingRepository()
        calnovoApplicationInteractor.initializeSyncLibraryService()
    }
}
