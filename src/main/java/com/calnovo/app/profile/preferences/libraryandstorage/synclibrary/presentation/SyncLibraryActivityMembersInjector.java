/*
 * Dagger members injector for SyncLibraryActivity that fills three fields. It sets the navigation
 * dispatcher through the base activity's injector, then the presenter and the library sync
 * analytics. Each injectMembers call pulls a value from every provider.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import app.librarysync.LibrarySyncAnalytics;

public final class SyncLibraryActivityMembersInjector implements dagger.MembersInjector<SyncLibraryActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;
  private final Provider<SyncLibraryPresenterContract> presenterProvider;

  public SyncLibraryActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SyncLibraryPresenterContract> presenterProvider,
      Provider<LibrarySyncAnalytics> librarySyncAnalyticsProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    // This final field is declared below the constructor; Java allows that, because declaration
    // order does not limit assignment inside constructors.
    this.librarySyncAnalyticsProvider = librarySyncAnalyticsProvider;
  }

  public static dagger.MembersInjector<SyncLibraryActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SyncLibraryPresenterContract> presenterProvider,
      Provider<LibrarySyncAnalytics> librarySyncAnalyticsProvider) {
    return new SyncLibraryActivityMembersInjector(navigationDispatcherProvider, presenterProvider, librarySyncAnalyticsProvider);
  }

  private final Provider<LibrarySyncAnalytics> librarySyncAnalyticsProvider;

  @Override
  public void injectMembers(SyncLibraryActivity instance) {
    // The inherited field is set first, through the base activity's own injector, and this class's
    // fields follow.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLibrarySyncAnalytics(instance, librarySyncAnalyticsProvider.get());
  }

  /**
   * These static setters let a component assign fields directly; the fields must be visible within
   * this package.
   */
  public static void injectPresenter(SyncLibraryActivity instance,
      SyncLibraryPresenterContract presenter) {
    instance.presenter = presenter;
  }


  public static void injectLibrarySyncAnalytics(SyncLibraryActivity instance,
      LibrarySyncAnalytics librarySyncAnalytics) {
    instance.librarySyncAnalytics = librarySyncAnalytics;
  }
}
