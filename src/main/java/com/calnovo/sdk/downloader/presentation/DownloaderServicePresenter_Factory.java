/*
 * Builds a DownloaderServicePresenter for injection from six providers: service actions, the
 * downloader, listener and events interactors, the notification repository and the preferences.
 * get() asks every provider for a value on each call and builds a new presenter each time; how
 * long each dependency lives depends on how its provider is scoped. create wraps the providers in
 * a factory, and newInstance calls the constructor directly for callers that already hold the
 * dependencies.
 */
package com.calnovo.sdk.downloader.presentation;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.downloader.domain.DownloadEventsInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloaderServicePresenter_Factory implements Factory<DownloaderServicePresenter> {
  // Holds one provider per presenter constructor argument, in constructor order.
  private final Provider<DownloaderServiceContract.ServiceActions> serviceActionsProvider;

  private final Provider<DownloaderInteractor> downloaderInteractorProvider;

  private final Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider;

  private final Provider<DownloadEventsInteractor> downloadEventsInteractorProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

  // Only stores the providers; no dependency is requested until get() is called.
  public DownloaderServicePresenter_Factory(
      Provider<DownloaderServiceContract.ServiceActions> serviceActionsProvider,
      Provider<DownloaderInteractor> downloaderInteractorProvider,
      Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
      Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider) {
    this.serviceActionsProvider = serviceActionsProvider;
    this.downloaderInteractorProvider = downloaderInteractorProvider;
    this.downloaderListenerInteractorProvider = downloaderListenerInteractorProvider;
    this.downloadEventsInteractorProvider = downloadEventsInteractorProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
  }

  @Override
  public DownloaderServicePresenter get() {
    // Each provider's get() runs here, in constructor-parameter order, before the presenter is
    // built.
    return newInstance(serviceActionsProvider.get(), downloaderInteractorProvider.get(), downloaderListenerInteractorProvider.get(), downloadEventsInteractorProvider.get(), notificationRepositoryProvider.get(), calnovoProPreferencesProvider.get());
  }

  // Returns a new factory over the given providers without calling any of them yet.
  public static DownloaderServicePresenter_Factory create(
      Provider<DownloaderServiceContract.ServiceActions> serviceActionsProvider,
      Provider<DownloaderInteractor> downloaderInteractorProvider,
      Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
      Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider) {
    return new DownloaderServicePresenter_Factory(serviceActionsProvider, downloaderInteractorProvider, downloaderListenerInteractorProvider, downloadEventsInteractorProvider, notificationRepositoryProvider, calnovoProPreferencesProvider);
  }

  // Passes the arguments straight to the presenter constructor; nothing is checked for null here.
  public static DownloaderServicePresenter newInstance(
      DownloaderServiceContract.ServiceActions serviceActions,
      DownloaderInteractor downloaderInteractor,
      DownloaderListenerInteractor downloaderListenerInteractor,
      DownloadEventsInteractor downloadEventsInteractor,
      NotificationRepository notificationRepository, CalnovoProPreferences calnovoProPreferences) {
    return new DownloaderServicePresenter(serviceActions, downloaderInteractor, downloaderListenerInteractor, downloadEventsInteractor, notificationRepository, calnovoProPreferences);
  }
}
