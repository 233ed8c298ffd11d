/*
 * Dagger factory that turns the current Service into a LibrarySyncServiceView through
 * LibrarySyncServiceModule. It resolves the service from its provider on every get() call and
 * rejects a null result from the module.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di;

import android.app.Service;

import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServiceView;

import javax.inject.Provider;

public final class SyncLibraryServiceViewFactory implements dagger.internal.Factory<LibrarySyncServiceView> {
  private final Provider<Service> serviceProvider;

  public SyncLibraryServiceViewFactory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LibrarySyncServiceView get() {
    return provideView(serviceProvider.get());
  }

  /**
   * Each call returns a new factory holding the given provider; factories share no state.
   */
  public static SyncLibraryServiceViewFactory create(Provider<Service> serviceProvider) {
    return new SyncLibraryServiceViewFactory(serviceProvider);
  }

  public static LibrarySyncServiceView provideView(Service service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibrarySyncServiceModule.Companion.provideView(service));
  }
}
