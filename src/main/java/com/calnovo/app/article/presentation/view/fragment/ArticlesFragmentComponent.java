package com.calnovo.app.article.presentation.view.fragment;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ArticlesFragmentComponent {
    void injectArticlesFragment(ArticlesFragment fragment);
}
