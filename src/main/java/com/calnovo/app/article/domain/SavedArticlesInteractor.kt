/*
 * Saves and unsaves articles for the current user. Each change is written through the repository,
 * which is then asked to sync saved-article events for that user. The save-state query passes no
 * user id.
 */
package com.calnovo.app.article.domain

import repository.SavedArticlesRepository
import user.session.UserSession
import java.util.UUID
import javax.inject.Inject

class SavedArticlesInteractor @Inject constructor(
    private val repository: SavedArticlesRepository,
    private val userManagerRepository: UserSession,
) {
    suspend fun createSavedArticle(pArticleId: String) {
        val userId = userManagerRepository.getUserId()
        // No logged-in user
        if (userId == 0L) return
        // A new random id is made on every save and handed to the repository along with the
        // article id.
        val localId = UUID.randomUUID()
        repository.saveArticle(userId, pArticleId, localId)
        repository.syncSavedArticlesEvents(userId)
    }

    suspend fun deleteSavedArticle(pArticleId: String) {
        val userId = userManagerRepository.getUserId()
        // No logged-in user
        if (userId == 0L) return
        repository.unsaveArticle(userManagerRepository.getUserId(), pArticleId)
        repository.syncSavedArticlesEvents(userId)
    }

    suspend fun isSaved(pArticleId: String) = repository.isSaved(pArticleId)
}
