/*
 * Builds a DownloadEventsInteractor for injection from an event manager provider; get() asks the
 * provider for an EventManager on every call and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.calnovo.sdk.downloader.domain;

import com.calnovo.sdk.base.presentation.events.EventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadEventsInteractor_Factory implements Factory<DownloadEventsInteractor> {
  private final Provider<EventManager> eventManagerProvider;

  public DownloadEventsInteractor_Factory(Provider<EventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public DownloadEventsInteractor get() {
    return newInstance(eventManagerProvider.get());
  }

  public static DownloadEventsInteractor_Factory create(
      Provider<EventManager> eventManagerProvider) {
    return new DownloadEventsInteractor_Factory(eventManagerProvider);
  }

  // Lets callers that already hold an EventManager build the interactor without a provider.
  public static DownloadEventsInteractor newInstance(EventManager eventManager) {
    return new DownloadEventsInteractor(eventManager);
  }
}
