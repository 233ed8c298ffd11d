/*
 * Fills CoverImageFragment's two @Inject fields. The providers are held from construction.
 * injectMembers asks each provider for a value on every call and sets the field through the static
 * helpers, which write the fields directly. The fields must therefore stay visible to this
 * package.
 */
package com.calnovo.sdk.coverimage.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CoverImageFragment_MembersInjector implements MembersInjector<CoverImageFragment> {
  private final Provider<CoverImageContract.ViewActions> presenterProvider;

  private final Provider<EventManager> eventManagerProvider;

  public CoverImageFragment_MembersInjector(
      Provider<CoverImageContract.ViewActions> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<CoverImageFragment> create(
      Provider<CoverImageContract.ViewActions> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    return new CoverImageFragment_MembersInjector(presenterProvider, eventManagerProvider);
  }

  public static void injectEventManager(CoverImageFragment instance,
      EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectPresenter(CoverImageFragment instance,
      CoverImageContract.ViewActions presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CoverImageFragment instance) {
    // The presenter is set before the event manager. The two assignments are independent, so the
    // order has no effect.
    injectPresenter(instance, presenterProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }
}
