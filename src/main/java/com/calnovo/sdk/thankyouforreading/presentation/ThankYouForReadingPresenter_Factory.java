/*
 * Creates ThankYouForReadingPresenter instances for Dagger from five Providers: view, interactor,
 * CalnovoProPreferences, UserRepository and CoroutineDispatchers. create() bundles the providers.
 * get() resolves each one in field order and hands the values to newInstance(), which calls the
 * constructor. The factory holds no other state, so every get() returns a new presenter.
 */
package com.calnovo.sdk.thankyouforreading.presentation;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.thankyouforreading.domain.ThankYouForReadingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThankYouForReadingPresenter_Factory implements Factory<ThankYouForReadingPresenter> {
  /**
   * Field, constructor and argument order all follow the presenter constructor's parameter order,
   * because get() passes the values by position.
   */
  private final Provider<ThankYouForReadingContract.View> viewProvider;

  private final Provider<ThankYouForReadingInteractor> interactorProvider;

  private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  public ThankYouForReadingPresenter_Factory(Provider<ThankYouForReadingContract.View> viewProvider,
      Provider<ThankYouForReadingInteractor> interactorProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  public static ThankYouForReadingPresenter_Factory create(
      Provider<ThankYouForReadingContract.View> viewProvider,
      Provider<ThankYouForReadingInteractor> interactorProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new ThankYouForReadingPresenter_Factory(viewProvider, interactorProvider, calnovoProPreferencesProvider, userRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Builds a presenter from dependencies the caller already holds. The arguments reach the
   * constructor unchanged.
   */
  public static ThankYouForReadingPresenter newInstance(ThankYouForReadingContract.View view,
      ThankYouForReadingInteractor interactor, CalnovoProPreferences calnovoProPreferences,
      UserRepository userRepository, CoroutineDispatchers calnovoCoroutineDispatchers) {
    return new ThankYouForReadingPresenter(view, interactor, calnovoProPreferences, userRepository, calnovoCoroutineDispatchers);
  }

  @Override
  public ThankYouForReadingPresenter get() {
    // The providers are asked left to right. If one throws, the later providers are skipped and no
    // presenter is built.
    return newInstance(viewProvider.get(), interactorProvider.get(), calnovoProPreferencesProvider.get(), userRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
