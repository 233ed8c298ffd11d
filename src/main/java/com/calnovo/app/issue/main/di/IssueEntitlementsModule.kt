/*
 * Wires the entitlement mappers for Dagger. The issue mapper is a plain binding. The price and
 * subscription mappers are singletons picked by the same AppConfig flag, so both use either the
 * Google billing variants or the Braintree variants together.
 */
package com.calnovo.app.issue.main.di

import billing.GoogleBillingClient
import com.calnovo.app.issue.entitlements.mapper.BraintreePriceMapper
import com.calnovo.app.issue.entitlements.mapper.BraintreeSubscriptionMapper
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl
import com.calnovo.payments.domain.mapper.GooglePriceMapper
import com.calnovo.payments.domain.mapper.GoogleSubscriptionMapper
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import config.AppConfig
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

@Module
interface IssueEntitlementsModule {

    /**
     * Singleton scope means one IssueMapperImpl is shared across the component.
     */
    @Singleton
    @Binds
    fun provideIssueMapper(issueMapper: IssueMapperImpl): IssueMapper

    companion object {

        @Singleton
        @Provides
        fun provideSubscriptionMapper(
            configurationRepository: AppConfig, priceMapper: PriceMapper,
            googleIapRepository: Provider<GoogleBillingClient>,
        ): SubscriptionMapper {
            // GoogleBillingClient comes through a Provider, so it is only obtained on the Google
            // branch. The priceMapper passed in was chosen by the same flag in
            // providesPriceMapper.
            if (configurationRepository.isShareEnabled()) {
                return GoogleSubscriptionMapper(priceMapper, googleIapRepository.get())
            } else {
                return BraintreeSubscriptionMapper(priceMapper)
            }
        }

        @Singleton
        @Provides
        fun providesPriceMapper(
            configurationRepository: AppConfig,
            googleIapRepository: Provider<GoogleBillingClient>,
        ): PriceMapper {
            // The flag is read once, because the result is a singleton. Later changes to the
            // config do not swap the mapper within the same component.
            if (configurationRepository.isShareEnabled()) {
                return GooglePriceMapper(googleIapRepository.get())
            } else {
                return BraintreePriceMapper()
            }
        }
    }
}
