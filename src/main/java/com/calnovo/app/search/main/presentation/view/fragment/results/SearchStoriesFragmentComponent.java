package com.calnovo.app.search.main.presentation.view.fragment.results;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface SearchStoriesFragmentComponent {
    void injectSearchStoriesFragment(SearchStoriesFragment fragment);
}
