package com.calnovo.app.issue.recommendation.presentation;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the activity's fields after the framework creates it. The navigation dispatcher is set
 * first, then the presenter.
 */
public final class RecommendedIssuesListMembersInjector implements MembersInjector<RecommendedIssuesListActivity> {
    private final Provider<NavigationDispatcher> navigationDispatcherProvider;
    private final Provider<RecommendationsIssueListPresenter> presenterProvider;

    public RecommendedIssuesListMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider, Provider<RecommendationsIssueListPresenter> presenterProvider) {
        this.navigationDispatcherProvider = navigationDispatcherProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RecommendedIssuesListActivity> create(Provider<NavigationDispatcher> navigationDispatcherProvider, Provider<RecommendationsIssueListPresenter> presenterProvider) {
        return new RecommendedIssuesListMembersInjector(navigationDispatcherProvider, presenterProvider);
    }

    public static void injectPresenter(RecommendedIssuesListActivity instance, RecommendationsIssueListPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(RecommendedIssuesListActivity instance) {
        // The dispatcher is set through the base activity's injector, so that field's assignment
        // stays defined in one place.
        BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, this.navigationDispatcherProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}
