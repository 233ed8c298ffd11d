package com.calnovo.app.search.main.presentation.view.fragment;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface SearchFragmentComponent {
    void injectSearchFragment(SearchFragment fragment);
}
