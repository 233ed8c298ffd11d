package com.calnovo.app.article.presentation.view;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ArticlesActivityComponent {
    void injectArticlesActivity(ArticlesActivity articlesActivity);
}
