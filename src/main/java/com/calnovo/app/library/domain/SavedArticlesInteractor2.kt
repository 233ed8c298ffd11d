/*
 * Wraps saved-article repository calls for the current session user, gating sync and refresh on
 * the saved-articles configuration flag. syncSavedArticles also requires a logged-in user,
 * refreshSavedArticles checks only the flag, and clearData and subscribeToSavedArticles check
 * neither.
 */
package com.calnovo.app.library.domain

import kotlinx.coroutines.flow.Flow
import sh.SavedArticle
import repository.SavedArticlesRepository
import config.AppConfig
import user.session.UserSession
import javax.inject.Inject

class SavedArticlesInteractor2 @Inject constructor(
    private val repository: SavedArticlesRepository,
    private val configurationRepository: AppConfig,
    private val userManagerRepository: UserSession,
) {

    suspend fun syncSavedArticles(shouldRefresh: Boolean = false) {
        // Saved articles sync only when saved articles are enabled, and only for a
        // logged-in user.
        if (!configurationRepository.isSavedArticlesEnabled()) return
        userManagerRepository.takeIf { it.isUserLogged() }?.let {
            repository.syncSavedArticles(it.getUserId(), shouldRefresh)
        }
    }

    suspend fun refreshSavedArticles() {
        if (!configurationRepository.isSavedArticlesEnabled()) return
        repository.syncSavedArticlesEvents(userManagerRepository.getUserId())
    }

    suspend fun clearData() {
        repository.clearData()
    }

    /**
     * The user id is read once at call time, so the returned flow stays bound to that user.
     */
    fun subscribeToSavedArticles(): Flow<List<SavedArticle>> =
        repository.subscribeSavedArticles(userManagerRepository.getUserId())
}
