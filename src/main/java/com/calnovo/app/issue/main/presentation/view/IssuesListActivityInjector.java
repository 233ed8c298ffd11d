/*
 * Injects an IssuesListActivity with a navigation dispatcher and a presenter, taking a fresh value
 * from each provider on every injectMembers call. The dispatcher is set through
 * BaseActivityOldMembersInjector's static setter, and the presenter is set through this class's
 * own.
 */
package com.calnovo.app.issue.main.presentation.view;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IssuesListActivityInjector implements MembersInjector<IssuesListActivity> {
    private final Provider<NavigationDispatcher> navigationDispatcherProvider;
    private final Provider<BaseIssueListPresenter> presenterProvider;

    /**
     * The dispatcher provider comes first, and create keeps that order.
     */
    public IssuesListActivityInjector(Provider<NavigationDispatcher> navigationDispatcherProvider, Provider<BaseIssueListPresenter> presenterProvider) {
        this.navigationDispatcherProvider = navigationDispatcherProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IssuesListActivity> create(Provider<NavigationDispatcher> navigationDispatcherProvider, Provider<BaseIssueListPresenter> presenterProvider) {
        return new IssuesListActivityInjector(navigationDispatcherProvider, presenterProvider);
    }

    public static void injectPresenter(IssuesListActivity instance, BaseIssueListPresenter presenter) {
        // The presenter is typed as BaseIssueListPresenter, and the field is assigned directly, so
        // it must remain visible to this package.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(IssuesListActivity instance) {
        // The inherited dispatcher field is filled before the presenter is set.
        BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, this.navigationDispatcherProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}
