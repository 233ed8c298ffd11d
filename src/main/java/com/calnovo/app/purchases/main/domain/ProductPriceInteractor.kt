/*
 * Works out a displayable price for a product from the current newsstand, a country code and a
 * currency, then fetches product details from the newsstands service and maps the first price
 * entry to a PriceView. Both public methods follow the same path. They first get a currency for
 * the newsstand's own country. They then pass a country code and that currency to the interactor
 * to get the currency that is sent. Finally they call getPrice with the newsstand id. The
 * free-trial variant takes its country from the user's remote identifier and its locale from the
 * session.
 */
package com.calnovo.app.purchases.main.domain

import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.ProductDetailsDto
import issue.PriceView
import app.network.NewsstandsService
import app.environment.toPriceView
import sh.NewsstandInfo
import repository.NewsstandsRepository
import user.session.UserSession
import javax.inject.Inject

class ProductPriceInteractor @Inject constructor(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandsService: NewsstandsService,
    private val userManagerRepository: UserSession,
    private val priceMapper: PriceMapper,
) {
    /**
     * Locale and extra default to empty strings and are passed to getPrice unchanged.
     */
    suspend fun getProductPrice(productId: Long, sku: String, locale:String = "", extra:String = ""): PriceView {
        val newsstandInfo = getCurrencyCode(newsstandsRepository.getCurrentNewsstand())
        val countryCode = countryCurrencyInteractor.getCountryCode()
        val newsstandInfoAndCurrency: NewsstandAndCurrency =
            getAssociatedCountryCurrencyCode(countryCode, newsstandInfo)
        val productDetails: ProductDetailsDto = newsstandsService.getPrice(
            newsstandInfoAndCurrency.newsstandInfo.id,
            productId,
            sku,
            locale,
            newsstandInfoAndCurrency.currencyCode,
            extra,
        )
        // Only the first price entry is used, so an empty priceDtos list throws
        // IndexOutOfBoundsException.
        return priceMapper.mapToPriceDdo(productDetails.priceDtos[0]).toPriceView()
    }

    suspend fun getFreeTrialProductPrice(productId: Long, mode: PurchaseMode): PriceView {
        // The country comes from the session's remote identifier, not from getCountryCode as in
        // getProductPrice.
        val countryCodeForToken = countryCurrencyInteractor.getCountryCodeForToken(userManagerRepository.getRemoteIdentifier())
        val newsstandInfo = getCurrencyCode(newsstandsRepository.getCurrentNewsstand())
        val newsstandInfoAndCurrency: NewsstandAndCurrency =
            getAssociatedCountryCurrencyCode(countryCodeForToken, newsstandInfo)
        // The third argument here is the token country code, and extra is always empty.
        val productDetails: ProductDetailsDto = newsstandsService.getPrice(
            newsstandInfoAndCurrency.newsstandInfo.id,
            productId,
            countryCodeForToken,
            userManagerRepository.getLocale(),
            newsstandInfoAndCurrency.currencyCode,
            "",
        )
        // The when is exhaustive over both purchase modes, and each one picks its own mapper for
        // the same first entry.
        return when (mode) {
            PurchaseMode.SINGLE_ISSUE -> {
                priceMapper.mapToPriceDdo(productDetails.priceDtos[0]).toPriceView()
            }
            PurchaseMode.SUBSCRIPTION -> {
                priceMapper.mapToSubscriptionPriceDdo(productDetails.priceDtos[0]).toPriceView()
            }
        }
    }

    /**
     * Pairs the newsstand with the currency the interactor returns for the newsstand's own country
     * code.
     */
    private suspend fun getCurrencyCode(newsstandInfo: NewsstandInfo): NewsstandAndCurrency =
        NewsstandAndCurrency(
            newsstandInfo = newsstandInfo,
            currencyCode = countryCurrencyInteractor.getCurrencyCode(newsstandInfo.countryCode),
        )

    private suspend fun getAssociatedCountryCurrencyCode(
        countryCode: String,
        infoAndCurrency: NewsstandAndCurrency,
    ): NewsstandAndCurrency {
        // Keeps the newsstand and replaces only the currency with the interactor's result for the
        // given country and the earlier currency.
        return countryCurrencyInteractor.getCurrencyCode(countryCode, infoAndCurrency.currencyCode).let {
            NewsstandAndCurrency(infoAndCurrency.newsstandInfo, it)
        }
    }

    data class NewsstandAndCurrency(
        val newsstandInfo: NewsstandInfo,
        val currencyCode: String,
    )
}
