/*
 * Callback contract for saved articles: a login navigation hook plus three suspending operations
 * keyed by article id, seen from Java as methods taking a Continuation and returning Object.
 */
package com.calnovo.sdk.article.domain;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SavedArticleListener {

    void navigateToLogin();

    Object isSaved(String articleId, Continuation<? super Boolean> continuation);

    Object createSavedArticle(String articleId, Continuation<? super Unit> continuation);

    Object deleteSavedArticle(String articleId, Continuation<? super Unit> continuation);
}
