/*
 * Connects the SDK's saved-article callbacks to the app. Save, unsave and save-state calls go to
 * SavedArticlesInteractor, which is resolved lazily on first use. Login requests open the
 * authentication welcome screen.
 */
package com.calnovo.app.article.domain

import android.app.Application
import android.content.Intent
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.sdk.article.domain.SavedArticleListener
import javax.inject.Inject

class SavedArticlesListener @Inject constructor(
    private val application: Application,
    private val interactor: dagger.Lazy<SavedArticlesInteractor>,
) : SavedArticleListener {
    override suspend fun createSavedArticle(pArticleId: String) {
        interactor.get().createSavedArticle(pArticleId)
    }

    override suspend fun deleteSavedArticle(pArticleId: String) {
        interactor.get().deleteSavedArticle(pArticleId)
    }

    override suspend fun isSaved(pArticleId: String): Boolean {
        return interactor.get().isSaved(pArticleId)
    }

    /**
     * Starting an activity from the Application context rather than from an activity needs
     * FLAG_ACTIVITY_NEW_TASK, so that flag is set on the intent before it is launched.
     */
    override fun navigateToLogin() {
        application.startActivity(
            AuthenticationActivity.getCallingIntentWelcome(
                application,
                "saved_article_button"
            )
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        )
    }
}
