package com.calnovo.app.article.presentation.view.fragment;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ArticlesPageFragmentComponent {
    void injectArticlesPageFragment(ArticlesPageFragment fragment);
}
