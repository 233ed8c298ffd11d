/*
 * Sets HomeActivity's injected fields from three providers: the navigation dispatcher declared by
 * the base activity, the presenter and the recent-search repository. injectMembers calls get() on
 * each provider at injection time, so whether an instance is shared depends on that provider's
 * binding. The static inject methods write one field each and can be called on their own.
 */
package com.calnovo.app.home.presentation.view.activity;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.app.search.main.domain.RecentSearchRepository;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<HomeView> presenterProvider;

  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  /**
   * The providers are only stored here; none is resolved until injectMembers runs.
   */
  public HomeActivityMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<HomeView> presenterProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<HomeView> presenterProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider) {
    return new HomeActivityMembersInjector(navigationDispatcherProvider, presenterProvider, recentSearchRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Base-class field first, then this class's own.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRecentSearchRepository(instance, recentSearchRepositoryProvider.get());
  }

  public static void injectPresenter(HomeActivity instance, HomeView presenter) {
    // A direct field write, so the field has to be visible to this package, and any earlier value
    // is replaced.
    instance.presenter = presenter;
  }

  public static void injectRecentSearchRepository(HomeActivity instance,
      RecentSearchRepository recentSearchRepository) {
    instance.recentSearchRepository = recentSearchRepository;
  }
}
