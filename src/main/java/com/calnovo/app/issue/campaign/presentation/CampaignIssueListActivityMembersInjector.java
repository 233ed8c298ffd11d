package com.calnovo.app.issue.campaign.presentation;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the activity's fields after the framework creates it. The navigation dispatcher is set
 * first, then the presenter.
 */
public final class CampaignIssueListActivityMembersInjector implements MembersInjector<CampaignIssueListActivity> {
    private final Provider<NavigationDispatcher> navigationDispatcherProvider;
    private final Provider<CampaignIssueListPresenter> presenterProvider;

    public CampaignIssueListActivityMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider, Provider<CampaignIssueListPresenter> presenterProvider) {
        this.navigationDispatcherProvider = navigationDispatcherProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CampaignIssueListActivity> create(Provider<NavigationDispatcher> navigationDispatcherProvider, Provider<CampaignIssueListPresenter> presenterProvider) {
        return new CampaignIssueListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
    }

    public static void injectPresenter(CampaignIssueListActivity instance, CampaignIssueListPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(CampaignIssueListActivity instance) {
        // The dispatcher is set through the base activity's injector, so that field's assignment
        // stays defined in one place.
        BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, this.navigationDispatcherProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}
