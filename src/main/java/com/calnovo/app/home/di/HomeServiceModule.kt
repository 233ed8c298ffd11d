/*
 * Provides a NetworkChangeReceiver2 built around the injected Service, which must implement
 * ConnectivityListener or the cast throws ClassCastException.
 */
package com.calnovo.app.home.di

import android.app.Service
import connectivity.ConnectivityListener
import connectivity.NetworkChangeReceiver2
import dagger.Module
import dagger.Provides

@Module
interface HomeServiceModule {

    companion object {

        @Provides
        fun provideReceiver(service: Service): NetworkChangeReceiver2 = NetworkChangeReceiver2(service as ConnectivityListener)
    }
}
