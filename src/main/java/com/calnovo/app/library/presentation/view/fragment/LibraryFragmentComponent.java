package com.calnovo.app.library.presentation.view.fragment;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface LibraryFragmentComponent {
    void injectLibraryFragment(LibraryFragment fragment);
}
