/*
 * Builds PdfReaderViewModel instances from ten injected providers. create only stores the
 * providers, get resolves every one of them on each call and passes the results to newInstance,
 * and newInstance is the one place that calls the view-model constructor. The parameter lists of
 * all three must therefore stay in the constructor's order. Every get call yields a new view model
 * built from freshly resolved dependencies.
 */
package com.calnovo.sdk.reader.presentation;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.domain.PdfReaderInteractor;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfReaderViewModel_Factory implements Factory<PdfReaderViewModel> {
  /**
   * None of these providers is cached by the factory itself; each one is called again for every
   * view model that get builds.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PdfReaderInteractor> interactorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<ReaderAnalytics> analyticsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public PdfReaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider,
      Provider<SdkNavigator> sdkNavigatorProvider, Provider<ReaderAnalytics> analyticsProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    // Assigned without null checks, so a null provider only fails when get calls it.
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorProvider = interactorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pdfPasswordRepositoryProvider = pdfPasswordRepositoryProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PdfReaderViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in constructor-parameter
    // order, each exactly once per view model.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), interactorProvider.get(), userRepositoryProvider.get(), pdfPasswordRepositoryProvider.get(), sdkNavigatorProvider.get(), analyticsProvider.get(), eventManagerProvider.get(), calnovoProPreferencesProvider.get(), dispatchersProvider.get());
  }

  /**
   * Nothing is resolved here, so the factory may be created before any of its dependencies are
   * built.
   */
  public static PdfReaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider,
      Provider<SdkNavigator> sdkNavigatorProvider, Provider<ReaderAnalytics> analyticsProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new PdfReaderViewModel_Factory(applicationProvider, savedStateHandleProvider, interactorProvider, userRepositoryProvider, pdfPasswordRepositoryProvider, sdkNavigatorProvider, analyticsProvider, eventManagerProvider, calnovoProPreferencesProvider, dispatchersProvider);
  }

  /**
   * Builds a view model directly from already-resolved values and skips the providers, for callers
   * that hold the dependencies themselves.
   */
  public static PdfReaderViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, PdfReaderInteractor interactor,
      UserRepository userRepository, PdfPasswordRepository pdfPasswordRepository,
      SdkNavigator sdkNavigator, ReaderAnalytics analytics, EventManager eventManager,
      CalnovoProPreferences calnovoProPreferences, CoroutineDispatchers dispatchers) {
    return new PdfReaderViewModel(application, savedStateHandle, interactor, userRepository, pdfPasswordRepository, sdkNavigator, analytics, eventManager, calnovoProPreferences, dispatchers);
  }
}
