package com.calnovo.app.issue.entitlements.validation.subscription

import app.network.NewsstandsService
import com.calnovo.services.model.response.BundleStatus
import com.calnovo.services.model.response.LibraryIssueItemDto
import repository.NewsstandsRepository
import user.session.UserSession
import javax.inject.Inject

/**
 * Access (all-you-can-read) subscriptions lend issues as checkouts, so the user's checkouts tell
 * whether they hold such access now (a checkout still out) or held it once (one given back).
 */
class AccessSubscriptionValidationInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val userManagerRepository: UserSession
) {

    /**
     * One status per checkout in the user's library: empty when they never had access, null when
     * nobody is signed in.
     */
    suspend fun getBundleStatuses(): List<BundleStatus>? {
        if (!userManagerRepository.isUserLogged()) return null
        return getLibrary().filter(LibraryIssueItemDto::isCheckout).map {
            if (it.checkout?.isCheckedOut == true) BundleStatus.ACTIVE else BundleStatus.INACTIVE
        }
    }

    /** Every page of the user's library, read until a page comes back empty. */
    suspend fun getLibrary(): List<LibraryIssueItemDto> {
        val newsstandId = newsstandsRepository.getCurrentNewsstandId()
        val userId = userManagerRepository.getUserId()
        val items = mutableListOf<LibraryIssueItemDto>()
        var page = 1
        while (true) {
            val next = newsstandsService.getLibraryIssues(newsstandId, userId, page++, null)
            if (next.isEmpty()) return items
            items += next
        }
    }
}
