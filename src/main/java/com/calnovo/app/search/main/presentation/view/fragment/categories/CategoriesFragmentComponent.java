package com.calnovo.app.search.main.presentation.view.fragment.categories;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface CategoriesFragmentComponent {
    void injectCategoriesFragment(CategoriesFragment fragment);
}
