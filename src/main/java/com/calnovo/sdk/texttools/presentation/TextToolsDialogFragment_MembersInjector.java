/*
 * Fills the presenter field of a TextToolsDialogFragment from a Provider of
 * TextToolsContract.ViewActions when Dagger injects the fragment's members.
 */
package com.calnovo.sdk.texttools.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TextToolsDialogFragment_MembersInjector implements MembersInjector<TextToolsDialogFragment> {
  private final Provider<TextToolsContract.ViewActions> presenterProvider;

  public TextToolsDialogFragment_MembersInjector(
      Provider<TextToolsContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextToolsDialogFragment> create(
      Provider<TextToolsContract.ViewActions> presenterProvider) {
    return new TextToolsDialogFragment_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the fragment's presenter field directly, so that field must not be private. Any
   * earlier value is overwritten.
   */
  public static void injectPresenter(TextToolsDialogFragment instance,
      TextToolsContract.ViewActions presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TextToolsDialogFragment instance) {
    // Asks the provider for a presenter each time this runs. Injecting the same fragment twice
    // replaces the first presenter.
    injectPresenter(instance, presenterProvider.get());
  }
}
