package com.calnovo.app.search.category.presentation.activity;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface CategoryIssueListActivityComponent {
    void injectCategoryIssueListActivity(CategoryIssueListActivity activity);
}
