/*
 * Fills a ThankYouForReadingFragment's presenter and eventManager fields from two Providers when
 * Dagger injects its members. The static setters let each field be assigned separately.
 */
package com.calnovo.sdk.thankyouforreading.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ThankYouForReadingFragment_MembersInjector implements MembersInjector<ThankYouForReadingFragment> {
  private final Provider<ThankYouForReadingContract.ViewActions> presenterProvider;

  private final Provider<EventManager> eventManagerProvider;

  public ThankYouForReadingFragment_MembersInjector(
      Provider<ThankYouForReadingContract.ViewActions> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<ThankYouForReadingFragment> create(
      Provider<ThankYouForReadingContract.ViewActions> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    return new ThankYouForReadingFragment_MembersInjector(presenterProvider, eventManagerProvider);
  }

  /**
   * Assigns the field directly, so eventManager must not be private. Any previous value is
   * replaced.
   */
  public static void injectEventManager(ThankYouForReadingFragment instance,
      EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  /**
   * Assigns the presenter field directly and overwrites whatever it held before.
   */
  public static void injectPresenter(ThankYouForReadingFragment instance,
      ThankYouForReadingContract.ViewActions presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ThankYouForReadingFragment instance) {
    // The presenter is set before the event manager. If the presenter provider throws,
    // eventManager is left untouched. Each call resolves both providers again.
    injectPresenter(instance, presenterProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }
}
