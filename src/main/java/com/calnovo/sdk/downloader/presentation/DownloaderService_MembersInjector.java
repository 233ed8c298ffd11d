/*
 * Fills a DownloaderService's injected fields after it is created, because an Android service is
 * instantiated by the system and cannot take constructor arguments. injectMembers pulls one value
 * from each of three providers and writes the presenter, network change receiver and event manager
 * fields in that order. Each static inject method assigns one field and needs that field to be
 * reachable from this package.
 */
package com.calnovo.sdk.downloader.presentation;

import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloaderService_MembersInjector implements MembersInjector<DownloaderService> {
  // The presenter is typed as the contract's UserActionsListener, so the service sees it only
  // through that interface.
  private final Provider<DownloaderServiceContract.UserActionsListener> presenterProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<EventManager> eventManagerProvider;

  public DownloaderService_MembersInjector(
      Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<EventManager> eventManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<DownloaderService> create(
      Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<EventManager> eventManagerProvider) {
    return new DownloaderService_MembersInjector(presenterProvider, networkChangeReceiverProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(DownloaderService instance) {
    // Each call fetches values from the providers again, so calling it twice may replace the
    // fields.
    injectPresenter(instance, presenterProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectPresenter(DownloaderService instance,
      DownloaderServiceContract.UserActionsListener presenter) {
    instance.presenter = presenter;
  }

  public static void injectNetworkChangeReceiver(DownloaderService instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  public static void injectEventManager(DownloaderService instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
