/*
 * Supplies the table-of-contents contract view for dependency injection by taking an Android View
 * from its provider on each get call and passing it to the companion module's provide method,
 * whose result must not be null.
 */
package com.calnovo.sdk.toc.di;

import android.view.View;

import com.calnovo.sdk.toc.presentation.TocContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_Companion_ProvideView$readersdk_releaseFactory implements Factory<TocContract.View> {
  private final Provider<View> viewProvider;

  public TocModule_Companion_ProvideView$readersdk_releaseFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TocContract.View get() {
    return provideView$readersdk_release(viewProvider.get());
  }

  public static TocModule_Companion_ProvideView$readersdk_releaseFactory create(
      Provider<View> viewProvider) {
    return new TocModule_Companion_ProvideView$readersdk_releaseFactory(viewProvider);
  }

  public static TocContract.View provideView$readersdk_release(View view) {
    // checkNotNullFromProvides throws if the module method returns null, so a null view fails here
    // instead of reaching whatever depends on it.
    return Preconditions.checkNotNullFromProvides(TocModule.Companion.provideView$readersdk_release(view));
  }
}
