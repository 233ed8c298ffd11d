/*
 * Contract for follow and unfollow events; only unfollow accepts a null publication id.
 */
package tracking

import tracking.ResourceType

interface FollowTracker {

    fun trackFollowItem(
        resourceType: ResourceType,
        publicationId: Int
    )

    fun trackUnfollowItem(
        resourceType: ResourceType,
        publicationId: Int?
    )

}
