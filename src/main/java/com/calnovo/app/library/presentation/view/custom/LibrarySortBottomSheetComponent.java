package com.calnovo.app.library.presentation.view.custom;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface LibrarySortBottomSheetComponent {
    void injectLibrarySortBottomSheet(LibrarySortBottomSheet fragment);
}
