/*
 * Supplies TextToolsContract.View for Dagger by resolving the current Fragment and passing it to
 * TextToolsDialogModule.Companion.bindView.
 */
package com.calnovo.sdk.texttools.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.texttools.presentation.TextToolsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextToolsDialogModule_Companion_BindViewFactory implements Factory<TextToolsContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public TextToolsDialogModule_Companion_BindViewFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static TextToolsContract.View bindView(Fragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers of this
    // binding never get a null view.
    return Preconditions.checkNotNullFromProvides(TextToolsDialogModule.Companion.bindView(fragment));
  }

  public static TextToolsDialogModule_Companion_BindViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new TextToolsDialogModule_Companion_BindViewFactory(fragmentProvider);
  }

  @Override
  public TextToolsContract.View get() {
    // Resolves the fragment again on every call and caches no result.
    return bindView(fragmentProvider.get());
  }
}
