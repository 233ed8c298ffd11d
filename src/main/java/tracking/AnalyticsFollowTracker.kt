/*
 * Reports follow and unfollow events to the AnalyticsTracker, each as an action string-resource id
 * plus a SparseArray of parameters keyed by string-resource ids. Both paths share mapTypeToParams
 * and differ only in the action id chosen for the resource type.
 */
package tracking

import android.util.SparseArray
import analytics.AnalyticsTracker
import com.dennis.theweek.us.R
import tracking.ResourceType
import javax.inject.Inject

class AnalyticsFollowTracker @Inject constructor(
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : FollowTracker {

    @Suppress("SpreadOperator")
    override fun trackFollowItem(resourceType: ResourceType, publicationId: Int) {
        val parameters = mapTypeToParams(resourceType, publicationId)
        calnovoAnalyticsRepository.trackAction(mapTypeToFollowAction(resourceType), parameters)
    }

    @Suppress("SpreadOperator")
    override fun trackUnfollowItem(resourceType: ResourceType, publicationId: Int?) {
        val parameters = mapTypeToParams(resourceType, publicationId)
        calnovoAnalyticsRepository.trackAction(mapTypeToUnfollowAction(resourceType), parameters)
    }

    private fun mapTypeToParams(
        resourceType: ResourceType,
        publicationId: Int?
    ): SparseArray<String> {
        val parameters = SparseArray<String>()
        // The source screen is added for every resource type, before the type-specific keys.
        parameters.put(com.calnovo.sdk.R.string.an_param_source_screen, resourceType.sourceScreen)
        when (resourceType) {
            is ResourceType.PublicationResource -> {
                parameters.put(com.calnovo.sdk.R.string.an_param_publication_name, resourceType.publicationName)
                parameters.put(
                    com.calnovo.sdk.R.string.an_param_category_id,
                    resourceType.categoryId.toString()
                )
                // publicationId is nullable here, so an unfollow with null sends the text "null"
                // as the publication id.
                parameters.put(com.calnovo.sdk.R.string.an_param_publication_id, publicationId.toString())
            }
        }
        return parameters
    }

    /**
     * Both mappers use when as an expression, so a new ResourceType subtype must get a branch here
     * and in mapTypeToUnfollowAction.
     */
    private fun mapTypeToFollowAction(resourceType: ResourceType) = when (resourceType) {
        is ResourceType.PublicationResource -> R.string.an_action_follow_publication
    }

    private fun mapTypeToUnfollowAction(resourceType: ResourceType) = when (resourceType) {
        is ResourceType.PublicationResource -> R.string.an_action_unfollow_publication
    }

}
