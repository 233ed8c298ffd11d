/*
 * Callback for loading more articles while swiping: loadMore suspends with the swipe input and the
 * current id list, and resumes with a pair holding an id list and an integer.
 */
package com.calnovo.sdk.article.presentation;

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput;
import com.calnovo.sdk.article.domain.model.IssueArticleId;

import kotlin.Pair;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ArticleSwipeListener {
    Object loadMore(
            ArticleSwipeInput articleSwipeInput,
            List<IssueArticleId> articleIds,
            Continuation<? super Pair<? extends List<IssueArticleId>, Integer>> continuation
    );
}
