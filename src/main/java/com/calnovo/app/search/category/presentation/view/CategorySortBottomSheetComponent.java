package com.calnovo.app.search.category.presentation.view;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface CategorySortBottomSheetComponent {
    void injectCategorySortBottomSheet(CategorySortBottomSheet fragment);
}
