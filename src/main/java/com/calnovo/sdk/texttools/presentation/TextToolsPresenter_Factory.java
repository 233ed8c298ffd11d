/*
 * Creates TextToolsPresenter instances for Dagger. get() resolves the view from its Provider, and
 * newInstance() passes that view to the presenter constructor.
 */
package com.calnovo.sdk.texttools.presentation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TextToolsPresenter_Factory implements Factory<TextToolsPresenter> {
  private final Provider<TextToolsContract.View> viewProvider;

  public TextToolsPresenter_Factory(Provider<TextToolsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static TextToolsPresenter_Factory create(
      Provider<TextToolsContract.View> viewProvider) {
    return new TextToolsPresenter_Factory(viewProvider);
  }

  /**
   * Builds a presenter from a view the caller already holds, without going through the Provider.
   */
  public static TextToolsPresenter newInstance(TextToolsContract.View view) {
    return new TextToolsPresenter(view);
  }

  @Override
  public TextToolsPresenter get() {
    // Each call builds a new presenter. Whether it gets the same view as earlier calls depends on
    // how the view provider is scoped.
    return newInstance(viewProvider.get());
  }
}
