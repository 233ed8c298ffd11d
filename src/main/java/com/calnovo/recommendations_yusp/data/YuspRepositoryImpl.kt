/*
 * Each tracking method builds its event through event(), which stamps the user id and device id
 * read at that moment, copies in only the fields of that event type, and posts it through send().
 * Recommendations are fetched with the same ids and mapped to RecommendationItemDto. Every network
 * call is wrapped in safeApiCall and goes through one Retrofit client built on first use.
 */
package com.calnovo.recommendations_yusp.data

import com.calnovo.core.presentation.coroutine.safeApiCall
import com.dennis.theweek.us.R
import device.DeviceInfoProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import recommendation.RecommendationItemDto
import recommendations.YuspRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import user.session.UserSession

/**
 * The app's client of the Yusp recommender (at the yusp_host setting): each event it is told goes
 * to the recommender with the user and the device, and an item's recommendations in a scenario
 * come from it.
 */
class YuspRepositoryImpl(
    private val userSession: UserSession,
    private val deviceInfoProvider: DeviceInfoProvider,
) : YuspRepository {

    /**
     * The client is built on the first call rather than in the constructor, so the host string is
     * read from resources only when the recommender is first needed; Kotlin's default lazy runs
     * the block once even under concurrent first calls. Connect and read each wait at most
     * TIMEOUT_SECONDS (20).
     */
    private val api: YuspApi by lazy {
        Retrofit.Builder()
            .baseUrl(deviceInfoProvider.application.getString(R.string.yusp_host))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build(),
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YuspApi::class.java)
    }

    override suspend fun getRecommendations(itemId: Int, count: Int, page: Int, scenario: String): List<RecommendationItemDto> {
        // The count and page arguments become the API's limit and page query values.
        val answer = safeApiCall {
            // The ids are read on each call, so a change of signed-in user is picked up by the
            // next request.
            api.getRecommendations(scenario, itemId, userSession.getUserId(), deviceInfoProvider.getDeviceId(), count, page)
        }
        // Each item gets the answer's own recommendationId, so a later trackRecClickEvent can
        // report it back; for example, an answer with id "r1" and three items yields three DTOs,
        // all carrying "r1". The integer publication id is turned into a String for the DTO.
        return answer.items.map {
            RecommendationItemDto(it.id, it.name, it.publicationId.toString(), it.publicationName, it.coverImage, answer.recommendationId)
        }
    }

    override suspend fun trackReadEvent(publicationId: Int, issueId: Int) =
        send(event(READ).copy(publicationId = publicationId, issueId = issueId))

    override suspend fun trackViewEvent(publicationId: Int) = send(event(VIEW).copy(publicationId = publicationId))

    override suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
        send(event(BUY_INIT).copy(publicationId = publicationId, issueId = issueId, productType = productType))

    override suspend fun trackBuyEvent(publicationId: Int, issueId: Int, price: Double, currencyCode: String) =
        send(event(BUY).copy(publicationId = publicationId, issueId = issueId, price = price, currencyCode = currencyCode))

    override suspend fun trackSubscribeEvent(publicationId: Int, priceSubscription: Double, currencyCode: String, credits: Int) =
        send(event(SUBSCRIBE).copy(publicationId = publicationId, price = priceSubscription, currencyCode = currencyCode, credits = credits))

    override suspend fun trackRecClickEvent(scenario: String, publicationId: Int, recommendationId: String?) =
        send(event(REC_CLICK).copy(scenario = scenario, publicationId = publicationId, recommendationId = recommendationId))

    override suspend fun trackShowRecommendActionEvent(scenario: String, publicationIds: List<Int>) =
        send(event(REC_SHOW).copy(scenario = scenario, publicationIds = publicationIds))

    /**
     * Only type, user and device are set here. The other fields stay null, and the default Gson
     * that GsonConverterFactory.create() uses leaves null fields out of the JSON, so each event
     * sends only what its copy() sets.
     */
    private fun event(type: String) = YuspEvent(type, userSession.getUserId(), deviceInfoProvider.getDeviceId())

    /**
     * The result of safeApiCall is dropped, so the addEvent Response is not inspected here.
     */
    private suspend fun send(event: YuspEvent) {
        safeApiCall { api.addEvent(event) }
    }

    /**
     * The event type constants are the values sent in the type field.
     */
    companion object {
        private const val TIMEOUT_SECONDS = 20L
        private const val VIEW = "VIEW"
        private const val READ = "READ"
        private const val BUY_INIT = "BUY_INIT"
        private const val BUY = "BUY"
        private const val SUBSCRIBE = "SUBSCRIBE"
        private const val REC_CLICK = "REC_CLICK"
        private const val REC_SHOW = "REC_SHOW"
    }
}
