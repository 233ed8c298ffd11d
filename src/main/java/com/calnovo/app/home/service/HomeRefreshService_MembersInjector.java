/*
 * Injects HomeRefreshService's network change receiver: injectMembers takes a receiver from the
 * provider and writes it straight into the service's field.
 */
package com.calnovo.app.home.service;

import connectivity.NetworkChangeReceiver2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeRefreshService_MembersInjector implements MembersInjector<HomeRefreshService> {
  private final Provider<NetworkChangeReceiver2> networkChangeReceiverProvider;

  public HomeRefreshService_MembersInjector(Provider<NetworkChangeReceiver2> networkChangeReceiverProvider) {
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  public static MembersInjector<HomeRefreshService> create(
      Provider<NetworkChangeReceiver2> networkChangeReceiverProvider) {
    return new HomeRefreshService_MembersInjector(networkChangeReceiverProvider);
  }

  @Override
  public void injectMembers(HomeRefreshService instance) {
    // The provider is asked at injection time, not when this injector is built.
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
  }

  public static void injectNetworkChangeReceiver(HomeRefreshService instance,
      NetworkChangeReceiver2 networkChangeReceiver) {
    // Replaces any receiver already in the field.
    instance.networkChangeReceiver = networkChangeReceiver;
  }
}
