package com.calnovo.app.profile.followeditem.domain.interactor

import app.network.NewsstandsService
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import followitems.FollowItemEntity
import repository.NewsstandsRepository
import tracking.FollowTracker
import tracking.ResourceType
import user.session.UserSession
import javax.inject.Inject

/** Follows and unfollows resources for the signed-in user in the current newsstand. */
class FollowItemInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val userManagerRepository: UserSession,
    private val followTracker: FollowTracker
) {

    /** The user's follows of this resource: empty when it is not followed. */
    suspend fun getFollowStatus(resourceType: ResourceType, resourceId: Int): List<FollowItemEntity> =
        newsstandsService.getFollowedItems(
            newsstandsRepository.getCurrentNewsstandId(),
            userManagerRepository.getUserId(),
            resourceType.value,
            resourceId
        ).map(::toEntity)

    suspend fun addFollowItem(resourceType: ResourceType, resourceId: Int): List<FollowItemEntity> =
        newsstandsService.addFollowedItem(
            newsstandsRepository.getCurrentNewsstandId(),
            userManagerRepository.getUserId(),
            listOf(GenericResourceRequestDto(resourceType.value, resourceId))
        ).map(::toEntity).also { followTracker.trackFollowItem(resourceType, resourceId) }

    /**
     * Removes the follows by their ids; each of [resourceIds] is reported as unfollowed, or one
     * unfollow without an id when they are not known.
     */
    suspend fun deleteFollowItem(
        followItemIds: List<String>,
        resourceType: ResourceType,
        resourceIds: List<Int>? = null
    ): Boolean =
        newsstandsService.deleteFollowedItem(
            newsstandsRepository.getCurrentNewsstandId(),
            userManagerRepository.getUserId(),
            followItemIds
        ).also {
            resourceIds?.forEach { id -> followTracker.trackUnfollowItem(resourceType, id) }
                ?: followTracker.trackUnfollowItem(resourceType, null)
        }

    private fun toEntity(dto: GenericResourceDto) =
        FollowItemEntity(dto.id, dto.resourceType, dto.resourceId, dto.name, dto.image)
}
