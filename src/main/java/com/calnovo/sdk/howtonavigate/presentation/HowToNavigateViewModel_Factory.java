/*
 * Builds HowToNavigateViewModel instances for Dagger. get() pulls the Application and the
 * ReaderCustomizationInteractor from their providers and passes them to newInstance, which calls
 * the constructor. create() wraps the two providers. newInstance can be called directly when both
 * arguments are already at hand.
 */
package com.calnovo.sdk.howtonavigate.presentation;

import android.app.Application;

import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToNavigateViewModel_Factory implements Factory<HowToNavigateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  public HowToNavigateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
  }

  /**
   * Each call asks both providers again and returns a new view model. Whether the arguments are
   * shared between calls depends on the providers' scopes.
   */
  @Override
  public HowToNavigateViewModel get() {
    return newInstance(applicationProvider.get(), readerCustomizationInteractorProvider.get());
  }

  public static HowToNavigateViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    return new HowToNavigateViewModel_Factory(applicationProvider, readerCustomizationInteractorProvider);
  }

  public static HowToNavigateViewModel newInstance(Application application,
      ReaderCustomizationInteractor readerCustomizationInteractor) {
    return new HowToNavigateViewModel(application, readerCustomizationInteractor);
  }
}
