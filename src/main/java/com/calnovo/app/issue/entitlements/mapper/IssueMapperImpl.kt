/*
 * Builds an IssueDetail from issue and publication response DTOs, and turns a Subscription back
 * into a SubscriptionDto. The public detail mapping first creates a base IssueDetail from the
 * issue alone, then overlays publication data, subscriptions, issue count and issue lists on it.
 * The base step keeps only the price for the configured distribution platform. Subscription prices
 * use the currency of the issue's first price, or else the current newsstand country's currency.
 * Private helpers convert products and issues between DTO and view forms.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import com.calnovo.payments.domain.mapper.formatPrice
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.PublicationIssueDto
import com.calnovo.services.model.response.SubscriptionDto
import config.AppConfig
import issue.IssueDetail
import issue.IssueView
import mappers.toDomainCategory
import app.environment.toPriceDdo
import app.environment.toPriceView
import app.environment.toSubscriptionView
import repository.NewsstandsRepository
import subscription.Subscription
import javax.inject.Inject

class IssueMapperImpl @Inject constructor(
  private val priceMapper: PriceMapper,
  private val configurationRepository: AppConfig,
  private val subscriptionMapper: SubscriptionMapper,
  private val newsstandsRepository: NewsstandsRepository,
  private val countryCurrencyInteractor: CountryCurrencyInteractor
) : IssueMapper {

  private fun mapToIssueView(
    issue: PublicationIssueDto,
    publicationDetails: PublicationDetailsDto
  ): IssueView = IssueView(
    issueId = issue.id,
    publicationId = publicationDetails.publicationId,
    issueName = issue.name,
    coverImage = issue.coverImage,
    publicationName = publicationDetails.name
  )

  /**
   * A null credits value is written as 0, and the Int id is widened to Long.
   */
  private fun mapToProductDto(product: ProductView) = ProductDto().apply {
    id = product.id.toLong()
    description = product.description
    code = product.code
    type = product.type.value
    name = product.name
    publicationId = product.publicationId
    issueId = product.issueId
    status = product.status
    availabilityDate = product.availabilityDate
    credits = product.credits ?: 0
  }

  /**
   * Reverses mapToProductDto, with two differences: credits are copied as-is, so null stays null,
   * and the type value is resolved through SubscriptionType.fromValue.
   */
  private fun mapToProductView(product: ProductDto): ProductView = ProductView().apply {
    id = product.id.toInt()
    description = product.description
    code = product.code
    type = SubscriptionType.fromValue(product.type)
    name = product.name
    publicationId = product.publicationId
    issueId = product.issueId
    status = product.status
    availabilityDate = product.availabilityDate
    credits = product.credits
  }

  override suspend fun mapToIssueDetailView(
    issueDetails: IssueDetailsDto,
    publicationDetails: PublicationDetailsDto
  ): IssueDetail =
    mapToIssueDetailView(issueDetails).apply {
      // The fields set from here on overwrite the values from the issue-only mapping, so the
      // publication's id and name win.
      this.publicationId = publicationDetails.publicationId
      this.publicationName = publicationDetails.name
      // Keeps the issue's own description unless it is empty or the literal placeholder text. For
      // example, an empty description yields the publication's description.
      this.issueDescription =
        if (this.issueDescription.isNotEmpty() &&
          this.issueDescription != "Please type the description of the issue"
        ) {
          this.issueDescription
        } else {
          publicationDetails.description
        }
      country = publicationDetails.country.name
      language = publicationDetails.locale.name
      frequency = publicationDetails.frequency
      publisher = publicationDetails.publisher.name
      // Falls back to the newsstand's currency when the first price has no display currency code
      val currency = issueDetails.priceDtos.firstOrNull()?.displayCurrency?.code
        ?: countryCurrencyInteractor.getCurrencyCode(
          newsstandsRepository.getCurrentNewsstand().countryCode
        )
      // The order matters here: subscriptions must be assigned before defaultSubscription, and
      // numIssues below reads defaultSubscription.
      val ddos = subscriptionMapper.mapToSubscriptionDdos(publicationDetails.subscriptionDtos, currency)
      subscriptions = ddos.map { it.toSubscriptionView() }
      // This is the first subscription flagged defaultProduct, or null when none is flagged.
      defaultSubscription = subscriptions.firstOrNull(Subscription::defaultProduct)

      // price comes from the base mapping and is null when no price matched the platform, which
      // gives 0. A coupon whose type equals 3 supplies the count through amountOne.toInt().
      // Otherwise the count is the default subscription's product credits, or 0 when that is
      // absent; for example, credits of 12 give 12.
      numIssues = price?.let {
        val coupon = it.coupon
        if (coupon != null && coupon.type == 3) {
          coupon.amountOne.toInt()
        } else {
          defaultSubscription?.product?.credits ?: 0
        }
      } ?: 0
      latestIssueId = publicationDetails.latestIssue.id
      latestIssueName = publicationDetails.latestIssue.name
      latestIssueCover = publicationDetails.latestIssue.coverImage
      val specialIssues = arrayListOf<IssueView>()
      val recentIssues = arrayListOf<IssueView>()
      // Only classifications 0 and 1 are kept, so recommendations, stories and any other codes are
      // dropped. Each list keeps the input order.
      publicationDetails.issues.forEach { dto ->
        val issue = mapToIssueView(dto, publicationDetails)
        when (dto.classification) {
          CODE_RECENT_ISSUES -> {
            recentIssues += issue
          }
          CODE_SPECIAL_ISSUES -> {
            specialIssues += issue
          }
        }
      }
      this.specialIssueList = specialIssues
      this.recentIssueList = recentIssues
      this.categories = publicationDetails.categories.map { it.toDomainCategory() }
    }

  /**
   * Sends exactly one price: the subscription's single price, converted through the domain price
   * model.
   */
  override fun mapToSubscriptionDto(subscription: Subscription): SubscriptionDto = SubscriptionDto().apply {
    productId = subscription.productId.toLong()
    product = mapToProductDto(subscription.product)
    prices = listOf(priceMapper.mapToPriceDto(subscription.price.toPriceDdo()))
    isAllowFreeTrial = subscription.isAllowFreeTrial
    promotionType = subscription.promotionType()
  }

  /**
   * Every price DTO is converted and given a priceText formatted from its currency code and
   * regular price; priceText is null when there is no currency code. The first price whose
   * distributionPlatform equals the configured one is kept, or null if none matches.
   */
  private suspend fun mapToIssueDetailView(issueDetails: IssueDetailsDto): IssueDetail = IssueDetail(
    issueId = issueDetails.id,
    issueName = issueDetails.name,
    issueDescription = issueDetails.description,
    coverImage = issueDetails.coverImage,
    type = issueDetails.type,
    issueLegacyId = issueDetails.legacyIssueId,
    price = issueDetails.priceDtos.map { priceMapper.mapToPriceDdo(it).toPriceView().apply { priceText = currencyCode?.formatPrice(regularPrice) } }
      .find { it.distributionPlatform == configurationRepository.getDistributionPlatform() },
    productView = mapToProductView(issueDetails.productDto)
  )
}
