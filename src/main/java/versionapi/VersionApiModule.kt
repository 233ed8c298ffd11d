package versionapi

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.version.VersionApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The version API, made by the app's Retrofit adapter. */
@Module
open class VersionApiModule {

    @Provides
    @Singleton
    fun provideVersionApi(retrofitAdapter: RetrofitAdapter): VersionApi =
        retrofitAdapter.createApi(VersionApi::class.java)
}
