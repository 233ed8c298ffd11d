/*
 * Builds a NetworkCache straight through its constructor, using the Application read from the
 * provider at each get(). The factory holds no instance, so every call yields a new NetworkCache,
 * and the static newInstance path adds no null check of its own.
 */
package com.calnovo.sdk.base.data.api;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkCache_Factory implements Factory<NetworkCache> {
  private final Provider<Application> applicationProvider;

  public NetworkCache_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static NetworkCache_Factory create(Provider<Application> applicationProvider) {
    return new NetworkCache_Factory(applicationProvider);
  }

  public static NetworkCache newInstance(Application application) {
    return new NetworkCache(application);
  }

  @Override
  public NetworkCache get() {
    return newInstance(applicationProvider.get());
  }
}
