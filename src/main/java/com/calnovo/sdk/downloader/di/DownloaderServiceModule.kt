/*
 * Hilt bindings in the download service's scope. DownloaderServicePresenter is handed out wherever
 * the user-actions contract is requested. The running Service is cast to the service-actions
 * contract, and each binding is held once per service.
 */
package com.calnovo.sdk.downloader.di

import android.app.Service
import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract
import com.calnovo.sdk.downloader.presentation.DownloaderServicePresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped

@Module
@InstallIn(ServiceComponent::class)
abstract class DownloaderServiceModule {

    @Binds
    @ServiceScoped
    abstract fun bindPresenter(presenter: DownloaderServicePresenter): DownloaderServiceContract.UserActionsListener

    /**
     * The cast throws ClassCastException when the Service does not implement ServiceActions.
     */
    companion object {
        /** The download service is the presenter's view. */
        @Provides
        @ServiceScoped
        fun provideActions(service: Service): DownloaderServiceContract.ServiceActions =
            service as DownloaderServiceContract.ServiceActions
    }
}
