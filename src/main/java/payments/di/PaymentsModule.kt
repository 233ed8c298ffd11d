/*
 * Supplies one app-wide GiapManager both as PaymentsManager and under its own type. The billing
 * client is passed as a Lazy, so it is created only when first needed.
 */
package payments.di

import android.app.Application
import billing.GoogleBillingClient
import com.calnovo.payments.domain.GiapManager
import dagger.Module
import dagger.Lazy
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import payments.PaymentsManager

@Module(includes = [PaymentsModule.Providers::class])
interface PaymentsModule {
    @Module
    companion object Providers {
        @Provides
        @Singleton
        fun provideBillingManager(
            application: Application,
            googleIapRepository: Lazy<GoogleBillingClient>
        ): PaymentsManager {
            return GiapManager(application, googleIapRepository)
        }

        @Provides
        @Singleton
        fun provideGiapManager(provider: Provider<PaymentsManager>): GiapManager {
            // The cast holds because provideBillingManager builds a GiapManager; the singleton
            // scope makes both types share one instance.
            return provider.get() as GiapManager
        }
    }
}
