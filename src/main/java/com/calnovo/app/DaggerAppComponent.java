package com.calnovo.app;

import analytics.AnalyticsTracker;
import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.analytics2.PurchaseAnalyticsTracker;
import app.device.AppInformationRepository;
import app.di.AppInformationRepositoryFactory;
import app.di.AppModule;
import app.di.ArchiveNetworkRepositoryFactory;
import app.di.CalnovoSdkRepositoryFactory;
import app.di.DatabaseFactory;
import app.di.DialogNavigatorFactory;
import app.di.EnvironmentRepositoryFactory;
import app.di.FirebaseRemoteConfigFactory;
import app.di.LauncherShortcutsRepositoryFactory;
import app.di.LibraryConfigurationRepositoryFactory;
import app.di.NotificationManagerCompatFactory;
import app.di.PushNotificationManagerFactory;
import app.di.ReaderConfigurationRepositoryFactory;
import app.di.ReaderNavigationModule;
import app.di.RecentSearchRepositoryFactory;
import app.di.ReflectionManagerFactory;
import app.di.RetrofitAdapterFactory;
import app.di.SyncLibraryServiceRepositoryFactory;
import app.di.providers.AndroidResourcesModule;
import app.di.providers.ConfigurationModule;
import app.di.providers.PreferenceStoreProvider;
import app.di.providers.RemoteConfigValuesProvider;
import app.di.providers.ResourceValuesProvider;
import app.di.providers.ResourcesProvider;
import app.di.providers.SharedPreferencesProvider;
import app.dialogs.AlertDialogHelper;
import app.library.analytics.LibraryAnalyticsTracker;
import app.librarysync.LibrarySyncAnalytics;
import app.librarysync.LibrarySyncService2;
import app.network.ArchiveNetworkRepository;
import app.network.EntitlementRepository;
import app.network.NewsstandsService;
import app.startup.AppInitializer;
import app.storefront.StorefrontPresenter2;
import app.storefront.StorefrontView;
import billing.GoogleBillingClient;
import com.calnovo.app.article.di.PageViewFactory;
import com.calnovo.app.article.di.ArticlesViewFactory;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.article.domain.SavedArticlesListener;
import com.calnovo.app.article.presentation.presenter.ArticlesListPresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.view.ArticlesActivity;
import com.calnovo.app.article.presentation.view.ArticlesListView;
import com.calnovo.app.article.presentation.view.ArticlesPageView;
import com.calnovo.app.article.presentation.view.ArticlesPresenter;
import com.calnovo.app.article.presentation.view.ExploreArticlesView;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentInjector;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.navigator.LegalNavigator;
import com.calnovo.app.base.presentation.activity.WebViewActivity;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.home.di.HomeModule_ProvideViewFactory;
import com.calnovo.app.home.di.HomeServiceModule;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivityView;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.home.service.HomeRefreshService_MembersInjector;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.entitlements.NewsstandInteractor;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.app.issue.filter.di.FilterTypesModule;
import com.calnovo.app.issue.filter.di.FilterViewFactory;
import com.calnovo.app.issue.filter.domain.model.FilterType;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragmentMembersInjector;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterMenuFragment;
import com.calnovo.app.issue.filter.presentation.FilterOptionFragment;
import com.calnovo.app.issue.filter.presentation.FilterPresenter;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.freetrial.di.FreeTrialModule_ProvideViewFactory;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView;
import com.calnovo.app.issue.latestissues.di.ReadLatestIssueViewFactory;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragmentMembersInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssuePresenter;
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.main.di.IssueListModule_ProvideIssueListContractFactory;
import com.calnovo.app.issue.main.di.IssueOptionsViewFactory;
import com.calnovo.app.issue.main.di.MagazineProfileModule_ProvideMagazineProfileHybridViewFactory;
import com.calnovo.app.issue.main.di.IssueEntitlementsModule;
import com.calnovo.app.issue.main.di.SharingModule_ProvideSharingRepositoryFactory;
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragmentInjector;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetInjector;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsView;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.issue.recommendation.presentation.RecommendationsIssueListPresenter;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.subscription.di.SubscriptionModesViewFactory;
import com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragmentMembersInjector;
import com.calnovo.app.issue.subscription.presentation.SubscriptionPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionView;
import com.calnovo.app.issue.toc.di.TocListModule_ProvideViewFactory;
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.issue.toc.presentation.TocListView;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.data.LibrarySavedArticlesInitializer;
import com.calnovo.app.library.di.LibraryViewFactory;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryBookmarksInteractor;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.domain.SavedArticlesInteractor2;
import com.calnovo.app.library.domain.SyncLibraryUseCase;
import com.calnovo.app.library.navigator.LibraryNavigator;
import com.calnovo.app.library.presentation.view.LibraryPresenter;
import com.calnovo.app.library.presentation.view.LibrarySortView;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheetMembersInjector;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragmentMembersInjector;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.profile.about.main.presentation.AboutFragment;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl;
import com.calnovo.app.profile.account.devices.presentation.DevicesFragment;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.domain.AccountInteractor;
import com.calnovo.app.profile.account.main.presentation.AccountFragment;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.userId.UserIdFragment;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileFragment;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorActivity;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragment;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di.SyncLibraryActivityViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di.SyncLibraryServiceViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di.SyncLibraryViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncItemView;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServicePresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServiceView;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService_MembersInjector;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.ProgressButton;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.ProgressButton_MembersInjector;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryStateController;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.SupportFragment;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.purchases.addpaymentmethod.di.AddPaymentMethodModule_ProvideViewFactory;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity;
import com.calnovo.app.purchases.confirmation.di.PurchaseConfirmationModule_ProvideViewFactory;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenterContract;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity;
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.restore.di.RestorePurchasesModule_ProvideViewFactory;
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.purchases.summary.di.PaymentSummaryViewFactory;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterApi;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetMembersInjector;
import com.calnovo.app.search.main.di.SearchFragmentViewFactory;
import com.calnovo.app.search.main.di.SearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchItemsPresenterFactory;
import com.calnovo.app.search.main.di.SearchItemsViewFactory;
import com.calnovo.app.search.main.di.SearchMainViewFactory;
import com.calnovo.app.search.main.di.SearchResultsFunctionFactory;
import com.calnovo.app.search.main.di.SearchResultsReleaseViewFactory;
import com.calnovo.app.search.main.di.SearchResultsViewFactory;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.app.search.main.domain.RecentSearchRepository;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView;
import com.calnovo.app.search.main.presentation.view.fragment.results.ResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsBaseFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenterContract;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenter2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragmentMembersInjector;
import com.calnovo.app.splash.di.SplashModule_ProvideRemoteIdInteractorFactory;
import com.calnovo.app.splash.di.SplashModule_ProvideViewFactory;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.app.splash.domain.SplashRemoteIdHandler;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.app.splash.presentation.activity.SplashView;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterContract;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.app.storefront.di.StorefrontViewFactory;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragmentMembersInjector;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.auth.domain.AccountAnalytics;
import com.calnovo.auth.domain.AuthRepositories;
import com.calnovo.auth.domain.AuthRepository;
import com.calnovo.auth.domain.CommonLoginInteractor;
import com.calnovo.auth.domain.LoginListener;
import com.calnovo.auth.fh.domain.FhLoginInteractor;
import com.calnovo.auth.fh.navigation.FhNavigator;
import com.calnovo.auth.fh.presentation.FhLoginActivity;
import com.calnovo.auth.fh.presentation.FhLoginButtonViewModel;
import com.calnovo.auth.fh.presentation.FhLoginViewModel;
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.AppDatabase;
import com.calnovo.data.db.legacy.LegacyDatabaseHelper;
import com.calnovo.data.db.legacy.LegacyDatabaseMigrator;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import com.calnovo.data.repository.LanguageRepositoryImpl;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.data.repository.NewsstandsRepositoryImpl;
import com.calnovo.data.repository.SavedArticlesRepositoryImpl;
import com.calnovo.data.repository.UserRepositoryImpl;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor;
import com.calnovo.payments.domain.interactors.PaymentSummaryInteractor;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.payments.domain.navigation.PaymentNavigator;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.di.ArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.domain.ArticleReaderInteractor;
import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.base.data.db.DatabaseHelper;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.data.db.DatabaseRepositoryImpl;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.base.di.ReaderModule_ArticleRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.base.di.ReaderModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.base.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvidePreferencesFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideSearchRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.base.domain.model.IssueInformation;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.bookmarks.presentation.BookmarkPdfPageDialogFragment;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.coverimage.di.CoverImageModule_Companion_ProvideReadAdViewFactory;
import com.calnovo.sdk.coverimage.domain.CoverImageInteractor;
import com.calnovo.sdk.coverimage.presentation.CoverImageContract;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment_MembersInjector;
import com.calnovo.sdk.coverimage.presentation.CoverImagePresenter;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.downloader.domain.DownloadEventsInteractor;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.downloader.presentation.DownloaderService;
import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract;
import com.calnovo.sdk.downloader.presentation.DownloaderServicePresenter;
import com.calnovo.sdk.downloader.presentation.DownloaderService_MembersInjector;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.gallery.presentation.GalleryActivity;
import com.calnovo.sdk.gallery.presentation.GalleryActivity_MembersInjector;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.di.BaseReaderModule;
import com.calnovo.sdk.reader.di.BaseReaderModule_ProvideIssueInformationFactory;
import com.calnovo.sdk.reader.di.HtmlReaderModule;
import com.calnovo.sdk.reader.di.HtmlReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.reader.di.WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory;
import com.calnovo.sdk.reader.di.WebViewReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepository;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.HtmlRepository;
import com.calnovo.sdk.reader.domain.PdfReaderInteractor;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.reader.presentation.HtmlReaderPresenter;
import com.calnovo.sdk.reader.presentation.PdfReaderActivity;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import com.calnovo.sdk.reader.presentation.ReaderWebViewContract;
import com.calnovo.sdk.reader.presentation.WebViewReaderActivity;
import com.calnovo.sdk.reader.presentation.WebViewReaderPresenter;
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView;
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView_MembersInjector;
import com.calnovo.sdk.story.di.StoryAdModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.story.di.StoryModule;
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor;
import com.calnovo.sdk.story.domain.StoryPlainContentsManager;
import com.calnovo.sdk.story.domain.StoryViewInteractor;
import com.calnovo.sdk.story.presentation.StoryAdViewContract;
import com.calnovo.sdk.story.presentation.StoryAdViewFragment;
import com.calnovo.sdk.story.presentation.StoryAdViewFragment_MembersInjector;
import com.calnovo.sdk.story.presentation.StoryAdViewPresenter;
import com.calnovo.sdk.story.presentation.StoryViewFragment;
import com.calnovo.sdk.story.presentation.StoryViewFragment_MembersInjector;
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics_Factory;
import com.calnovo.sdk.story.presentation.StoryViewItemCreator;
import com.calnovo.sdk.story.presentation.StoryViewPresenter;
import com.calnovo.sdk.texttools.di.TextToolsDialogModule_Companion_BindViewFactory;
import com.calnovo.sdk.texttools.presentation.TextToolsContract;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment_MembersInjector;
import com.calnovo.sdk.texttools.presentation.TextToolsPresenter;
import com.calnovo.sdk.thankyouforreading.di.ThankYouForReadingModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment_MembersInjector;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter;
import com.calnovo.sdk.toc.di.TocModule_Companion_ProvideView$readersdk_releaseFactory;
import com.calnovo.sdk.toc.presentation.TocContract;
import com.calnovo.sdk.toc.presentation.TocLayout;
import com.calnovo.sdk.toc.presentation.TocLayout_MembersInjector;
import com.calnovo.sdk.toc.presentation.TocPresenter;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;
import com.calnovo.sdk.wiki.domain.WikiInteractor;
import com.calnovo.sdk.wiki.domain.WikiResourceManager;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import com.calnovo.services.login.service.LoginService;
import com.calnovo.services.savedarticles.services.SavedArticlesService;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.VersionServiceImpl;
import com.calnovo.token.data.TokenRepositoryImpl;
import com.calnovo.token.data.remote.AuthInterceptors;
import com.calnovo.token.data.remote.AuthRetrofit;
import com.calnovo.token.domain.TokenInteractor;
import com.calnovo.token.domain.TokenRepository;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.AppConfig;
import connectivity.ConnectivityServiceConnection;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import device.DeviceInfoProvider;
import devicelimit.DeviceLimitInteractor;
import display.DisplayThemeController;
import fh.FhRepository;
import identity.Auth0IdFormatter;
import identity.IdentityIdFormatter;
import identity.RawIdFormatter;
import identity.UnchangedIdFormatter;
import initialization.Initializer;
import issue.IssueView;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.inject.Provider;
import kotlin.reflect.KFunction;
import librarysort.LibrarySortBottomSheetPresenter;
import migration.GuestUserMigrationModule;
import migration.GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory;
import notification.PushNotificationManager;
import okhttp3.OkHttpClient;
import payments.PaymentsManager;
import payments.di.PaymentsModule;
import purchases.PurchasesNavigator;
import reader.ZinioReaderInitializationRepository;
import reflection.ReflectionManager;
import repository.CategoryRepository;
import repository.LibraryIssueRepository;
import repository.NewsstandsRepository;
import resources.ResourceProvider;
import sharing.SharingAnalytics;
import sharing.SharingRepository;
import shortcuts.LauncherShortcutsInteractor;
import story.StoryView;
import tracking.AnalyticsFollowTracker;
import tracking.FollowTracker;
import user.session.UserSession;
import versionapi.VersionApiModule;
import versionapi.VersionApiModule_ProvideVersionApiFactory;
import recommendations.YuspRepository;

/**
 * Entry point for the app's object graph. Instances are never created directly; construction goes
 * through builder().
 */
public final class DaggerAppComponent {
  /**
   * Private so the class itself cannot be instantiated. Only the nested builder and component
   * types are used.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh builder on every call, so no builder state is shared between callers.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Holds every provider of the singleton graph plus the modules it was built from. The provider
   * fields are not final and start as null. They are only usable after the constructor has run
   * both initialize steps.
   */
  private static final class SingletonComponentImpl extends SingletonComponentBase {
    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

    private Provider<ArchiveInteractor> archiveInteractorProvider;

    private Provider<ArticleService> articleRepositoryProvider;

    private Provider<ArticlesInteractor> articlesInteractorProvider;

    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;

    private Provider<identity.Auth0IdFormatter> auth0RemoteIdFormatterProvider;

    private Provider<com.calnovo.token.data.remote.AuthInterceptors> authInterceptorsProvider;

    private Provider<AuthRepositories> authManagerProvider;

    private Provider<AuthRetrofit> authRetrofitProvider;

    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

    private Provider<app.network.AuthenticationService> bindAuthenticationRepositoryProvider;

    private Provider<app.network.CommerceService> bindCommerceRepositoryProvider;

    private Provider<config.ResourceLookup> bindCountriesRepositoryProvider;

    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

    private Provider<app.network.EntitlementRepository> bindEntitlementRepositoryProvider;

    private Provider<service.FeaturedArticlesService> bindFeaturedArticlesRepositoryProvider;


    private Provider<GoogleBillingClient> bindGoogleIapRepositoryProvider;

    private Provider<service.LatestNewsService> bindLatestNewsRepositoryProvider;

    private Provider<app.network.NewsstandsService> bindNewsstandsRepositoryProvider;


    private Provider<com.calnovo.token.domain.TokenRepository> bindTokenRepository$token_releaseProvider;

    private Provider<app.network.CoreVersionSource> bindVersionServiceProvider;

    private Provider<recommendations.YuspRepository> bindYuspRepositoryProvider;

    private Provider<AnalyticsTracker> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<ZinioReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;

    private Provider<BookmarkService> bookmarkRepositoryProvider;

    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    private Provider<CommerceServiceImpl> commerceServiceImplProvider;

    private Provider<connectivity.ConnectivityServiceConnection> connectivityServiceConnectionProvider;

    private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;

    private Provider<DeviceLimitRepositoryImpl> deviceLimitRepositoryImplProvider;

    private Provider<DeviceLimitService> deviceLimitServiceProvider;

    private Provider<DeviceInfoProvider> deviceRepositoryProvider;

    private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;

    private Provider<EventManager> eventManagerProvider;

    private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;

    private Provider<identity.IdentityIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<fh.FhRepository> fhRepositoryProvider;

    private Provider<FhWelcomeRenderer> fhWelcomeRendererProvider;


    private Provider<DatabaseHelper> getDatabaseHelperProvider;

    private Provider<SdkContentProvider> getSdkContentProvider;

    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<identity.RawIdFormatter> gigyaRemoteIdFormatterProvider;

    private Provider<IssueMapperImpl> issueMapperImplProvider;

    private Provider<IssueService> issueRepositoryProvider;

    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

    private Provider<LatestNewsServiceImpl> latestNewsServiceImplProvider;

    private Provider<com.calnovo.data.db.legacy.LegacyDatabaseHelper> legacyDatabaseHelperProvider;

    private Provider<LegacyMigrations> legacyMigrationsProvider;

    private Provider<LibraryIssueRepositoryImpl> libraryIssueRepositoryImplProvider;

    private Provider<LibrarySavedArticlesInitializer> librarySavedArticlesInitializerProvider;

    private Provider<com.calnovo.app.library.domain.SavedArticlesInteractor2> librarySavedArticlesInteractorProvider;

    private Provider<NetworkCache> networkCacheProvider;

    private Provider<com.calnovo.app.base.presentation.mapper.NewsstandsConverter> newsstandsConverterProvider;

    private Provider<NewsstandsRepositoryImpl> newsstandsRepositoryImplProvider;

    private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;

    private Provider<app.device.AppInformationRepository> provideAppInformationRepositoryProvider;

    /**
     * One of three Provider<Integer> fields, with directory id at 236 and project id at 288. The
     * type cannot tell them apart, so passing one where another is expected still compiles. Match
     * them by field name.
     */
    private Provider<Integer> provideApplicationId$app_releaseProvider;

    private Provider<app.network.ArchiveNetworkRepository> provideArchiveNetworkRepository$app_releaseProvider;

    private Provider<ArticleInteractor> provideArticleInteractorProvider;

    private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;

    private Provider<config.AppConfig> provideConfigurationRepository$impl_releaseProvider;

    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

    private Provider<com.calnovo.core.presentation.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<OkHttpClient> provideDefaultHttpClient$readersdk_releaseProvider;

    private Provider<Integer> provideDirectoryId$app_releaseProvider;

    private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

    private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

    private Provider<DownloaderEngine> provideDownloaderEngineProvider;

    private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;

    private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

    private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;

    private Provider<EncryptedPreferences> provideEncryptedPreferences$readersdk_releaseProvider;

    private Provider<app.environment.EnvironmentInfo> provideEnvironmentRepository$app_releaseProvider;

    private Provider<ArticleReaderInteractor> provideFeaturedArticleInteractorProvider;

    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    private Provider<app.startup.AppInitializer> provideInitializerProvider;

    private Provider<com.calnovo.app.issue.entitlements.mapper.IssueMapper> provideIssueMapperProvider;

    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    private Provider<shortcuts.LauncherShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

    private Provider<com.calnovo.app.library.domain.LibraryConfigurationRepository> provideLibraryConfigurationRepository$app_releaseProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<payments.PaymentsManager> providePaymentsManagerProvider;

    private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;

    /**
     * Two separate SharedPreferences providers exist, this one and provideUserPreferencesProvider
     * at 312. They are not interchangeable just because the type matches.
     */
    private Provider<SharedPreferences> providePreferencesProvider;

    private Provider<Integer> provideProjectId$app_releaseProvider;

    private Provider<notification.PushNotificationManager> providePushNotificationManager$app_releaseProvider;

    private Provider<reader.ReaderConfigurationRepository2> provideReaderConfigurationRepository$app_releaseProvider;

    private Provider<com.calnovo.app.search.main.domain.RecentSearchRepository> provideRecentSearchRepositoryProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<ResourceProvider> provideResourcesRepository$impl_releaseProvider;

    private Provider<com.calnovo.sdk.base.data.api.RetrofitAdapter> provideRetrofitAdapter$app_releaseProvider;

    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

    private Provider<ReaderSearchRepository> provideSearchRepositoryProvider;

    private Provider<com.calnovo.payments.domain.mapper.SubscriptionMapper> provideSubscriptionMapperProvider;

    private Provider<app.librarysync.LibrarySyncService2> provideSyncLibraryServiceRepository$app_releaseProvider;

    private Provider<user.session.UserSession> provideUserManager$impl_releaseProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<VersionApi> provideVersionAPIProvider;

    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

    private Provider<CalnovoProContent> provideCalnovoContentProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<logger.ZinioLoggerRepository> provideCalnovoLoggerProvider;

    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

    private Provider<CalnovoProReader> provideCalnovoReader$readersdk_releaseProvider;

    private Provider<com.calnovo.app.reader.data.CalnovoSdkRepository> provideCalnovoSdkRepository$app_releaseProvider;

    private Provider<ReaderConfigurationRepository> providerConfigurationRepositoryProvider;

    private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepository$app_releaseProvider;

    private Provider<com.calnovo.payments.domain.mapper.PriceMapper> providesPriceMapperProvider;

    private Provider<reflection.ReflectionManager> providesReflectionManager$app_releaseProvider;

    private Provider<regions.RegionsRepositoryImpl> regionsRepositoryImplProvider;

    private Provider<SavedArticlesInteractor> savedArticlesInteractorProvider;

    private Provider<SavedArticlesRepositoryImpl> savedArticlesRepositoryImplProvider;

    private Provider<SearchResultsInteractor> searchResultsInteractorProvider;


    private Provider<TokenCallbackImpl> tokenCallbackImplProvider;

    private Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;

    private Provider<identity.UnchangedIdFormatter> unknownRemoteIdFormatterProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<VersionServiceImpl> versionServiceImplProvider;

    private Provider<YuspRepositoryImpl> yuspRepositoryImplProvider;

    private Provider<tracking.CalnovoAnalyticsRepositoryImpl> calnovoAnalyticsRepositoryImplProvider;

    private Provider<CalnovoApplicationInteractor> calnovoApplicationInteractorProvider;

    private Provider<CalnovoReaderInitializationRepositoryImpl> calnovoReaderInitializationRepositoryImplProvider;

    /**
     * Instance field initializers run before the constructor body, so this self-reference is
     * already set when initialize and initialize2 are called.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private final app.di.providers.ConfigurationModule configurationModule;

    private final app.di.providers.AndroidResourcesModule androidResourcesModule;

    private final ApplicationContextModule applicationContextModule;

    private final AppModule applicationModule;

    private final ReaderModule readerModule;

    private final GuestUserMigrationModule guestUserMigrationModule;

    private final VersionApiModule versionAPIModule;

    /**
     * The parameters are positional and mostly of distinct module types. Keep this order identical
     * in the initialize calls below, because they take the same seven modules in the same
     * sequence.
     */
    private SingletonComponentImpl(
        app.di.providers.AndroidResourcesModule androidResourcesModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        AppModule applicationModuleParam,
        app.di.providers.ConfigurationModule configurationModuleParam,
        GuestUserMigrationModule guestUserMigrationModuleParam,
        ReaderModule readerModuleParam,
        VersionApiModule versionAPIModuleParam) {
      // Keep the module assignments before the initialize calls. A helper method that reads one of
      // these fields during initialization would otherwise see null.
      this.configurationModule = configurationModuleParam;
      this.androidResourcesModule = androidResourcesModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      this.readerModule = readerModuleParam;
      this.guestUserMigrationModule = guestUserMigrationModuleParam;
      this.versionAPIModule = versionAPIModuleParam;
      // Must run before initialize2. Any provider that initialize2 wires from a field assigned
      // here is only non-null after this call returns.
      initialize(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
      initialize2(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
    }

    /**
     * Builds a new interactor on every call rather than caching one. Whether its user manager and
     * configuration repository are shared instances depends on how those providers were wired in
     * initialize.
     */
    private display.DisplayThemeController displayPreferencesInteractor() {
      return new display.DisplayThemeController(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Seventeen positional constructor arguments. Reordering them must follow the
     * AccountInteractor constructor exactly; arguments of different types fail to compile if
     * swapped, but adjacent ones of the same type would not. deviceLimitInteractor() and
     * authAnalytics() are local factory calls, so each AccountInteractor gets its own instances of
     * those two. The remaining values come from providers or other factory methods.
     */
    private AccountInteractor accountInteractor() {
      return new AccountInteractor((repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getAnalyticsTrackerManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideRecentSearchRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), launcherShortcutsInteractor(), SingletonComponentImpl.getProvideLibraryConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideReaderConfigurationRepositoryProvider(singletonCImpl).get(), singletonCImpl.tokenInteractor(), deviceLimitInteractor(), SingletonComponentImpl.getLibrarySavedArticlesInteractorProvider(singletonCImpl).get(), authAnalytics(), SingletonComponentImpl.getAuthManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Returns a new DeviceLimitInteractor each time. Only the repository behind it comes from a
     * provider.
     */
    private devicelimit.DeviceLimitInteractor deviceLimitInteractor() {
      return new devicelimit.DeviceLimitInteractor(singletonCImpl.deviceLimitRepositoryImplProvider.get());
    }

    /**
     * Returns a new AccountAnalytics each time, wrapping the analytics repository from
     * bindCalnovoAnalyticsRepositoryProvider.
     */
    private com.calnovo.auth.domain.AccountAnalytics authAnalytics() {
      return new com.calnovo.auth.domain.AccountAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Returns a new CountryCurrencyInteractor per call. The newsstands repository and user manager
     * are taken from their providers at call time, not at construction.
     */
    private CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    /**
     * The context is read from applicationContextModule on each call, not through a Provider
     * field. Each navigator therefore gets whatever that module hands out at the moment of the
     * call.
     */
    private ArticleNavigator articleNavigator() {
      return new ArticleNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
    }

    /**
     * "unchecked" covers the raw SwitchingProvider and its cast, used when the payments repository
     * is wired at the end of this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidResourcesModule androidResourcesModuleParam,
        final ApplicationContextModule appContextModuleParam, final AppModule appModuleParam,
        final ConfigurationModule configurationModuleParam,
        final GuestUserMigrationModule guestUserMigrationModuleParam, final ReaderModule readerModuleParam,
        final VersionApiModule versionApiModuleParam) {
      // Each DoubleCheck-wrapped provider builds its object on the first get() and returns that
      // same object afterwards. Assigning these fields builds nothing; objects exist only once
      // something calls get(). The number given to a SwitchingProvider identifies the binding it
      // makes, not its position in this list. Key 0 is assigned after keys 5 and 2.
      this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideFirebaseRemoteConfig$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideConfigurationRepository$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.legacyMigrationsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.legacyDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideCalnovoLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideDefaultHttpClient$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      // One SwitchingProvider feeds two fields here. tokenRepositoryImplProvider keeps it
      // uncached, and bindTokenRepository$token_releaseProvider wraps it in DoubleCheck. Only
      // get() through the TokenRepository field returns the shared instance; get() on the
      // implementation field builds another one. Every bind field set from an inline assignment
      // follows the same split.
      this.bindTokenRepository$token_releaseProvider = DoubleCheck.provider((Provider) (this.tokenRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 13)));
      this.authInterceptorsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideProjectId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.savedArticlesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.userRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.provideUserManager$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      // Not wrapped in DoubleCheck, so every get() builds a new SavedArticlesInteractor2.
      // searchResultsInteractorProvider, articlesInteractorProvider,
      // savedArticlesInteractorProvider and archiveInteractorProvider follow the same rule.
      // Wrapping one of them would turn it into a single instance shared across the whole
      // component.
      this.librarySavedArticlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 8);
      // Same split as the token repository: provideInitializerProvider returns one cached
      // initializer, while librarySavedArticlesInitializerProvider builds a new one per get().
      this.provideInitializerProvider = DoubleCheck.provider((Provider) (this.librarySavedArticlesInitializerProvider = new SwitchingProvider<>(singletonCImpl, 7)));
      this.provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.provideResourcesRepository$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.providesReflectionManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.bindCalnovoAnalyticsRepositoryProvider = DoubleCheck.provider((Provider) (this.calnovoAnalyticsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 27)));
      this.provideApplicationId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.provideDirectoryId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      // The NewsstandsRepository binding is backed by NewsstandsServiceImpl under key 30.
      // newsstandsRepositoryImplProvider on the next line is a separate cached binding of another
      // class, so the two never share an instance.
      this.bindNewsstandsRepositoryProvider = DoubleCheck.provider((Provider) (this.newsstandsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 30)));
      this.newsstandsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.searchResultsInteractorProvider = new SwitchingProvider<>(singletonCImpl, 29);
      this.bindFeaturedArticlesRepositoryProvider = DoubleCheck.provider((Provider) (this.featuredArticlesServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 35)));
      this.bindLatestNewsRepositoryProvider = DoubleCheck.provider((Provider) (this.latestNewsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 36)));
      this.articlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 34);
      // Cached, although the articles interactor under key 34 is not. Any interactor this manager
      // holds is the one it received when first built.
      this.articlesSwipeLoadMoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.savedArticlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 37);
      this.analyticsTrackerManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideRecentSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      // Cached entitlement binding; entitlementServiceImplProvider stays uncached and builds a new
      // EntitlementServiceImpl per get().
      this.bindEntitlementRepositoryProvider = DoubleCheck.provider((Provider) (this.entitlementServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 41)));
      this.provideConnectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      // The YuspRepository binding caches; yuspRepositoryImplProvider does not.
      this.bindYuspRepositoryProvider = DoubleCheck.provider((Provider) (this.yuspRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 44)));
      this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.libraryIssueRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      this.deviceLimitServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.deviceLimitRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.fhWelcomeRendererProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.fhRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.authManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.tokenCallbackImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      // The reader initialization binding caches; calnovoReaderInitializationRepositoryImplProvider
      // builds a new instance per get().
      this.bindCalnovoReaderInitializationRepositoryProvider = DoubleCheck.provider((Provider) (this.calnovoReaderInitializationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 22)));
      this.provideArchiveNetworkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      this.archiveInteractorProvider = new SwitchingProvider<>(singletonCImpl, 54);
      this.calnovoApplicationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.networkCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      this.provideRetrofitAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      this.issueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      this.providerConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      this.provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      this.provideDownloaderLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      this.provideDownloadServiceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      this.provideEncryptedPreferences$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      this.providePdfPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      this.provideIssueReaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      this.getDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      // The DatabaseRepository binding caches; databaseRepositoryImplProvider keeps the same
      // SwitchingProvider uncached.
      this.bindDatabaseRepositoryProvider = DoubleCheck.provider((Provider) (this.databaseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 69)));
      this.provideFileSystemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      this.getSdkContentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      this.provideCalnovoEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      this.provideCalnovoPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      this.bookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      this.provideBookmarkInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      this.eventManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.provideCalnovoContentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      this.provideHtmlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      this.provideHtmlCleanerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      this.provideCalnovoReader$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      this.provideCalnovoAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      this.connectivityServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      // Placeholder whose delegate is set below, once the payments repository provider exists
      this.bindGoogleIapRepositoryProvider = new DelegateFactory<>();
      // This provider and the next are created while the Google IAP binding is still an empty
      // placeholder. Nothing they build may be requested before the delegate is set at the end of
      // this method.
      this.providePaymentsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
      this.provideGiapManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      // The raw cast lets one SwitchingProvider be kept uncached in giapPaymentsRepositoryProvider
      // and also passed to DoubleCheck. Only the GoogleBillingClient binding is cached; get() on
      // giapPaymentsRepositoryProvider itself builds a new GiapPaymentsRepository each time.
      SwitchingProvider switchingProvider = (SwitchingProvider) (this.giapPaymentsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 85));
      // Fills the placeholder made above with a caching wrapper around the payments repository
      // provider. DelegateFactory takes its delegate only once, and a second setDelegate call
      // throws. A get() on the placeholder before this line also throws, because it has no
      // delegate yet, so nothing may ask bindGoogleIapRepositoryProvider for an instance until
      // this line has run.
      DelegateFactory.setDelegate(this.bindGoogleIapRepositoryProvider, DoubleCheck.provider(switchingProvider));
    }

    /**
     * Second part of provider setup. Like initialize, it only creates providers and builds no
     * objects. It covers keys 84 and 88 to 115; keys 85 to 87 are set in initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AndroidResourcesModule androidResourcesModuleParam,
        final ApplicationContextModule appContextModuleParam, final AppModule appModuleParam,
        final ConfigurationModule configurationModuleParam,
        final GuestUserMigrationModule guestUserMigrationModuleParam, final ReaderModule readerModuleParam,
        final VersionApiModule versionApiModuleParam) {
      this.providesPriceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
      this.newsstandsConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
      // The commerce and countries bindings cache; commerceServiceImplProvider and
      // regionsRepositoryImplProvider keep the uncached form.
      this.bindCommerceRepositoryProvider = DoubleCheck.provider((Provider) (this.commerceServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 89)));
      this.bindCountriesRepositoryProvider = DoubleCheck.provider((Provider) (this.regionsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 90)));
      this.provideSubscriptionMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      // provideIssueMapperProvider caches, while issueMapperImplProvider builds a new mapper per
      // get().
      this.provideIssueMapperProvider = DoubleCheck.provider((Provider) (this.issueMapperImplProvider = new SwitchingProvider<>(singletonCImpl, 91)));
      this.bindAuthenticationRepositoryProvider = DoubleCheck.provider((Provider) (this.authenticationServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 93)));
      this.providesOwnerMigrationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      this.provideAppInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
      this.languageRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      this.provideVersionAPIProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
      // The version service binding caches; versionServiceImplProvider stays uncached.
      this.bindVersionServiceProvider = DoubleCheck.provider((Provider) (this.versionServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 98)));
      this.auth0RemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
      this.fhRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
      this.gigyaRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
      this.unknownRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 103));
      this.provideEnvironmentRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 104));
      this.provideFeaturedArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
      this.articleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 107));
      this.provideArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
      this.provideLanguageIdentifierManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
      this.categoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 109));
      this.provideNotificationManagerCompat$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
      this.providePushNotificationManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 110));
      this.provideDownloaderEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
      this.provideDownloaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
      this.provideDownloaderListenerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
    }

    /**
     * Sets members on an application object that already exists and returns that same object. The
     * configuration repository is the shared cached instance. The initializer and display
     * preferences interactor are built fresh each time this method runs. The first call also
     * creates the configuration repository and whatever it needs, on the calling thread.
     */
    private CalnovoApplication injectCalnovoApplication2(CalnovoApplication application) {
      CalnovoApplicationMembersInjector.injectConfigurationRepository(application, provideConfigurationRepository$impl_releaseProvider.get());
      CalnovoApplicationMembersInjector.injectInitializer(application, calnovoApplicationInitializer());
      CalnovoApplicationMembersInjector.injectDisplayPreferencesInteractor(application, displayPreferencesInteractor());
      return application;
    }

    /**
     * Builds a new interactor on every call; all of them share the one cached launcher shortcuts
     * repository.
     */
    private LauncherShortcutsInteractor launcherShortcutsInteractor() {
      return new LauncherShortcutsInteractor(singletonCImpl.provideLauncherShortcutsRepositoryProvider.get());
    }

    private LegacyDatabaseMigrator legacyDatabaseMigrator() {
      // The legacy database helper is passed as its Provider, so the initializer decides when the
      // helper is created, if at all. User preferences are resolved right away, and are created on
      // this call if not yet built.
      return new LegacyDatabaseMigrator(legacyDatabaseHelperProvider, provideUserPreferencesProvider.get());
    }

    /**
     * Builds a new LibraryAnalyticsTracker per call, each using the shared cached analytics
     * repository.
     */
    private LibraryAnalyticsTracker libraryAnalytics() {
      return new LibraryAnalyticsTracker(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Nothing here is cached, so every call builds a new ReaderAnalytics. The AnalyticsTracker
     * inside it still comes from the shared provider. The same holds for the other private factory
     * methods that use new.
     */
    private ReaderAnalytics readerAnalytics() {
      return new ReaderAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * The interactor is wrapped with DoubleCheck.lazy instead of being fetched with get().
     * Building the listener therefore does not call get() on savedArticlesInteractorProvider at
     * this point.
     */
    private SavedArticlesListener savedArticlesManager() {
      return new SavedArticlesListener(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), DoubleCheck.lazy(savedArticlesInteractorProvider));
    }

    /**
     * Uses the app-side adapter and not provideRetrofitAdapterProvider. The two are distinct types
     * and are not interchangeable here.
     */
    private SavedArticlesService savedArticlesService() {
      return new SavedArticlesService(provideRetrofitAdapter$app_releaseProvider.get(), provideProjectId$app_releaseProvider.get());
    }

    private SdkNavigator sdkNavigator() {
      return new SdkNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
    }

    /**
     * Builds a new immutable set on each call. It pairs a fresh legacyDatabaseMigrator() with
     * the initializer from provideInitializerProvider. Any further AppInitializer has to be added
     * to this call to take part.
     */
    private Set<AppInitializer> setOfAppInitializer() {
      return ImmutableSet.of(legacyDatabaseMigrator(), provideInitializerProvider.get());
    }

    /**
     * The set has a single member, so code that iterates it sees only the FhRepository.
     */
    private Set<AuthRepository> setOfAuthRepository() {
      return ImmutableSet.of(fhRepositoryProvider.get());
    }

    private SharingAnalytics sharingAnalytics() {
      return new SharingAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Each call creates a fresh SharingAnalytics through sharingAnalytics(). The reflection
     * manager and configuration repository come from shared providers.
     */
    private SharingRepositoryInteractor sharingRepositoryInteractor() {
      return new SharingRepositoryInteractor(SingletonComponentImpl.getProvidesReflectionManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), sharingAnalytics(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
    }

    private TokenInteractor tokenInteractor() {
      return new TokenInteractor(singletonCImpl.bindTokenRepository$token_releaseProvider.get());
    }

    /**
     * Everything the Initializer needs is resolved at this call. The initializer set is rebuilt
     * each time, and the application interactor and network cache are pulled from their providers.
     */
    private Initializer calnovoApplicationInitializer() {
      // Java evaluates these arguments left to right. The initializer set, and with it both
      // initializers, is therefore built before calnovoApplicationInteractorProvider or
      // networkCacheProvider is asked for anything.
      return new Initializer(setOfAppInitializer(), calnovoApplicationInteractorProvider.get(), networkCacheProvider.get());
    }

    /**
     * The arguments are positional, so this list must match the CalnovoSdkInteractor constructor's
     * parameter order exactly. launcherShortcutsInteractor() is built per call, while the other
     * eight come from providers.
     */
    private CalnovoSdkInteractor calnovoSdkInteractor() {
      // Arguments are evaluated left to right, so each provider's get() runs in the listed order.
      // Reordering them changes which dependency is created first when several are still unbuilt.
      return new CalnovoSdkInteractor(SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindEntitlementRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), launcherShortcutsInteractor(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindYuspRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get());
    }

    /**
     * These overrides expose graph members to code that holds the component. Each returns whatever
     * the matching provider's get() returns, with no caching at this layer.
     */
    @Override
    public CalnovoProAuth authManager() {
      return provideCalnovoAuthProvider.get();
    }

    @Override
    public CalnovoProContent contentManager() {
      return provideCalnovoContentProvider.get();
    }

    @Override
    public CoroutineDispatchers coroutineDispatchers() {
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public DatabaseRepository databaseRepository() {
      return bindDatabaseRepositoryProvider.get();
    }

    @Override
    public CalnovoProEngine engineManager() {
      return provideCalnovoEngineProvider.get();
    }

    @Override
    public FileSystemRepository fileSystemRepository() {
      return provideFileSystemRepositoryProvider.get();
    }

    /**
     * Always returns an empty set, never null. Callers that look for a member find none.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Only forwards the call; the work on the application instance happens in
     * injectCalnovoApplication2.
     */
    @Override
    public void injectCalnovoApplication(CalnovoApplication application) {
      injectCalnovoApplication2(application);
    }

    @Override
    public CalnovoProPreferences preferencesManager() {
      return provideCalnovoPreferencesProvider.get();
    }

    /**
     * Each call returns a new builder tied to singletonCImpl. Components built from it share this
     * graph's providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(singletonCImpl);
    }

    /**
     * Works like retainedComponentBuilder: a new ServiceComponentBuilder per call, backed by this
     * component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(singletonCImpl);
    }

    @Override
    public UserRepository userRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public CalnovoProReader calnovoProReader() {
      return provideCalnovoReader$readersdk_releaseProvider.get();
    }

    /**
     * These static getters give code elsewhere in DaggerAppComponent access to the private fields
     * of this class without an instance method. Each returns the field's own Provider type, so get() yields
     * the bound type.
     */

    static Provider<NotificationRepository> getProvideNotificationRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideNotificationRepositoryProvider;
    }


    static Provider<payments.PaymentsManager> getProvidePaymentsManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePaymentsManagerProvider;
    }

    static Provider<CategoryRepositoryImpl> getCategoryRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.categoryRepositoryImplProvider;
    }

    static Provider<PdfPasswordRepository> getProvidePdfPasswordRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePdfPasswordRepositoryProvider;
    }

    /**
     * Returns the module object itself, not a Provider. The same applies to the other module
     * getters below.
     */

    static Provider<SharedPreferences> getProvidePreferencesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePreferencesProvider;
    }

    static Provider<connectivity.ConnectivityServiceConnection> getConnectivityServiceConnectionProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.connectivityServiceConnectionProvider;
    }

    /**
     * Getter names drop the $app_release, $impl_release and $readersdk_release parts of the field
     * names. When renaming a field, search by the field name, not the getter name.
     */
    static Provider<Integer> getProvideProjectIdProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideProjectId$app_releaseProvider;
    }


    static Provider<notification.PushNotificationManager> getProvidePushNotificationManagerProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePushNotificationManager$app_releaseProvider;
    }

    static Provider<DeviceInfoProvider> getDeviceRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.deviceRepositoryProvider;
    }

    static Provider<reader.ReaderConfigurationRepository2> getProvideReaderConfigurationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider;
    }

    static Provider<EventManager> getEventManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.eventManagerProvider;
    }

    static Provider<com.calnovo.app.search.main.domain.RecentSearchRepository> getProvideRecentSearchRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideRecentSearchRepositoryProvider;
    }


    static Provider<Resources> getProvideResourcesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideResourcesProvider;
    }


    static Provider<ResourceProvider> getProvideResourcesRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideResourcesRepository$impl_releaseProvider;
    }


    /**
     * The "App" getter returns provideRetrofitAdapter$app_releaseProvider, the AppRetrofitAdapter
     * binding.
     */
    static Provider<com.calnovo.sdk.base.data.api.RetrofitAdapter> getProvideRetrofitAdapterAppProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideRetrofitAdapter$app_releaseProvider;
    }


    /**
     * The "Sdk" getter returns provideRetrofitAdapterProvider, the RetrofitAdapter binding. Mixing
     * the two up makes a caller's cast fail at run time.
     */
    static Provider<RetrofitAdapter> getProvideRetrofitAdapterSdkProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideRetrofitAdapterProvider;
    }


    static Provider<ReaderSearchRepository> getProvideSearchRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideSearchRepositoryProvider;
    }



    static Provider<IssueService> getIssueRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.issueRepositoryProvider;
    }

    static Provider<app.librarysync.LibrarySyncService2> getProvideSyncLibraryServiceRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider;
    }


    /**
     * Returns the UserSession provider, despite the "UserManager" in its name.
     */
    static Provider<user.session.UserSession> getProvideUserManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideUserManager$impl_releaseProvider;
    }


    /**
     * This is the second SharedPreferences provider; see providePreferencesProvider for why the
     * two must not be swapped.
     */
    static Provider<SharedPreferences> getProvideUserPreferencesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideUserPreferencesProvider;
    }


    static Provider<UserRepository> getProvideUserRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideUserRepositoryProvider;
    }

    static Provider<com.calnovo.app.library.domain.SavedArticlesInteractor2> getLibrarySavedArticlesInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.librarySavedArticlesInteractorProvider;
    }


    static Provider<NetworkCache> getNetworkCacheProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.networkCacheProvider;
    }


    static Provider<com.calnovo.app.base.presentation.mapper.NewsstandsConverter> getNewsstandsConverterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.newsstandsConverterProvider;
    }

    static Provider<CalnovoProEngine> getProvideCalnovoEngineProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoEngineProvider;
    }

    static Provider<NewsstandsRepositoryImpl> getNewsstandsRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.newsstandsRepositoryImplProvider;
    }

    static Provider<logger.ZinioLoggerRepository> getProvideCalnovoLoggerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoLoggerProvider;
    }

    static Provider<app.device.AppInformationRepository> getProvideAppInformationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideAppInformationRepositoryProvider;
    }

    static Provider<CalnovoProPreferences> getProvideCalnovoPreferencesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoPreferencesProvider;
    }

    static Provider<Integer> getProvideApplicationIdProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideApplicationId$app_releaseProvider;
    }

    static Provider<com.calnovo.app.reader.data.CalnovoSdkRepository> getProvideCalnovoSdkRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider;
    }


    static Provider<ReaderConfigurationRepository> getProviderConfigurationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providerConfigurationRepositoryProvider;
    }

    static Provider<ArticleInteractor> getProvideArticleInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideArticleInteractorProvider;
    }


    static Provider<AnalyticsTrackerManager> getAnalyticsTrackerManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.analyticsTrackerManagerProvider;
    }

    static Provider<BookmarkInteractor> getProvideBookmarkInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideBookmarkInteractorProvider;
    }

    static Provider<com.calnovo.payments.domain.mapper.PriceMapper> getProvidesPriceMapperProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providesPriceMapperProvider;
    }


    static Provider<config.AppConfig> getProvideConfigurationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideConfigurationRepository$impl_releaseProvider;
    }


    static ApplicationContextModule getApplicationContextModule(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.applicationContextModule;
    }

    static Provider<ConnectivityRepository> getProvideConnectivityRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideConnectivityRepositoryProvider;
    }

    static ReaderModule getReaderModule(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.readerModule;
    }

    static AppModule getApplicationModule(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.applicationModule;
    }

    static Provider<com.calnovo.core.presentation.coroutine.CoroutineDispatchers> getProvideCoroutineDispatchersProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCoroutineDispatchersProvider;
    }


    static Provider<ArchiveInteractor> getArchiveInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.archiveInteractorProvider;
    }

    static Provider<AppDatabase> getProvideDatabaseProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDatabaseProvider;
    }

    static Provider<SearchResultsInteractor> getSearchResultsInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.searchResultsInteractorProvider;
    }

    static Provider<ArticleService> getArticleRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.articleRepositoryProvider;
    }



    static Provider<ArticlesInteractor> getArticlesInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.articlesInteractorProvider;
    }





    static Provider<UserRepositoryImpl> getUserRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.userRepositoryImplProvider;
    }


    static Provider<DownloadServiceInteractor> getProvideDownloadServiceInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloadServiceInteractorProvider;
    }



    static Provider<DownloaderEngine> getProvideDownloaderEngineProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloaderEngineProvider;
    }

    /**
     * Unlike the getters above, this one calls an instance factory method rather than returning a
     * Provider. The caller receives a built object, not something to resolve later. The other
     * getters that end in a method call work the same way.
     */
    static AccountInteractor getAccountInteractor(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.accountInteractor();
    }

    static Provider<AuthRepositories> getAuthManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.authManagerProvider;
    }

    static Provider<DownloaderInteractor> getProvideDownloaderInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloaderInteractorProvider;
    }

    static ArticleNavigator getArticleNavigator(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.articleNavigator();
    }



    static AccountAnalytics getAuthAnalytics(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.authAnalytics();
    }

    static Provider<app.network.CoreVersionSource> getBindVersionServiceProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindVersionServiceProvider;
    }

    static Provider<app.network.AuthenticationService> getBindAuthenticationRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindAuthenticationRepositoryProvider;
    }

    static Provider<DownloaderListenerInteractor> getProvideDownloaderListenerInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloaderListenerInteractorProvider;
    }

    static CountryCurrencyInteractor getCountryCurrencyInteractor(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.countryCurrencyInteractor();
    }

    static Provider<app.network.CommerceService> getBindCommerceRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindCommerceRepositoryProvider;
    }


    static DeviceLimitInteractor getDeviceLimitInteractor(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.deviceLimitInteractor();
    }

    static Provider<config.ResourceLookup> getBindCountriesRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindCountriesRepositoryProvider;
    }


    static DisplayThemeController getDisplayPreferencesInteractor(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.displayPreferencesInteractor();
    }

    /**
     * Returns the same field that databaseRepository() reads. Callers going through this getter
     * and callers using the override both resolve through one provider.
     */
    static Provider<DatabaseRepository> getBindDatabaseRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindDatabaseRepositoryProvider;
    }

    static Provider<ArticleReaderInteractor> getProvideFeaturedArticleInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideFeaturedArticleInteractorProvider;
    }

    static LibraryAnalyticsTracker getLibraryAnalytics(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.libraryAnalytics();
    }


    static Provider<FileSystemRepository> getProvideFileSystemRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideFileSystemRepositoryProvider;
    }

    /**
     * Goes through readerAnalytics(), so each call yields a new ReaderAnalytics around the shared
     * tracker.
     */
    static ReaderAnalytics getReaderAnalytics(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.readerAnalytics();
    }



    /**
     * Goes through savedArticlesManager(), so each call yields a new SavedArticlesListener. It is
     * built with the application context from applicationContextModule.
     */

    static Provider<AnalyticsTracker> getBindCalnovoAnalyticsRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindCalnovoAnalyticsRepositoryProvider;
    }

    static CalnovoSdkInteractor getCalnovoSdkInteractor(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.calnovoSdkInteractor();
    }

    static Provider<GoogleBillingClient> getBindGoogleIapRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindGoogleIapRepositoryProvider;
    }

    static Provider<HtmlCleanerInteractor> getProvideHtmlCleanerInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideHtmlCleanerInteractorProvider;
    }

    static Provider<LanguageIdentifierManager> getProvideLanguageIdentifierManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideLanguageIdentifierManagerProvider;
    }

    static Provider<com.calnovo.app.library.domain.LibraryConfigurationRepository> getProvideLibraryConfigurationRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideLibraryConfigurationRepository$app_releaseProvider;
    }

    static Provider<app.network.NewsstandsService> getBindNewsstandsRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindNewsstandsRepositoryProvider;
    }

    static Provider<NotificationManagerCompat> getProvideNotificationManagerCompatProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideNotificationManagerCompat$app_releaseProvider;
    }


    static SdkNavigator getSdkNavigator(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.sdkNavigator();
    }

    static Provider<recommendations.YuspRepository> getBindYuspRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindYuspRepositoryProvider;
    }

    static Provider<com.calnovo.app.issue.entitlements.mapper.IssueMapper> getProvideIssueMapperProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideIssueMapperProvider;
    }


    /**
     * One Provider class serves every binding, and the id picks the switch case in get0. Adding a
     * binding therefore means adding a case and an id, not a new class.
     */





    static Provider<identity.IdentityIdFormatter> getFhRemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.fhRemoteIdFormatterProvider;
    }




    static Provider<identity.RawIdFormatter> getGigyaRemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.gigyaRemoteIdFormatterProvider;
    }




    static Provider<LibraryIssueRepositoryImpl> getLibraryIssueRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.libraryIssueRepositoryImplProvider;
    }






    static Provider<identity.UnchangedIdFormatter> getUnknownRemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.unknownRemoteIdFormatterProvider;
    }



    static Provider<identity.Auth0IdFormatter> getAuth0RemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.auth0RemoteIdFormatterProvider;
    }





    static Provider<app.network.EntitlementRepository> getBindEntitlementRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindEntitlementRepositoryProvider;
    }





    static Provider<reflection.ReflectionManager> getProvidesReflectionManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providesReflectionManager$app_releaseProvider;
    }




    static Provider<app.environment.EnvironmentInfo> getProvideEnvironmentRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideEnvironmentRepository$app_releaseProvider;
    }


    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Must be one of the case labels 0 to 99 in get0. Any other value is accepted here but
       * throws AssertionError on the first get0 call.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      // Builds the binding that belongs to this provider's id.
      @SuppressWarnings("unchecked")
      private T get0() {
        // The (T) casts are unchecked and erased at run time. Pairing an id with a Provider of the
        // wrong type does not fail here; it fails as ClassCastException where the caller uses the
        // value. Within a case, arguments are evaluated left to right, so the listed providers are
        // asked in that order before the constructor or factory runs.
        switch (id) {
          case 0:
          // Needs the resources binding and the remote config from case 2. Most cases below read
          // provideConfigurationRepositoryProvider, so a failure in this case surfaces in nearly
          // every other binding.
          return (T) RemoteConfigValuesProvider.provideRemoteConfigValues(singletonCImpl.configurationModule, singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideFirebaseRemoteConfig$app_releaseProvider.get());

          case 1:
          return (T) DatabaseFactory.provideDatabase(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2:
          return (T) FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig$app_release(singletonCImpl.applicationModule);

          case 3:
          // The migrator receives legacyMigrationsProvider itself rather than its value, so this
          // case never obtains a LegacyMigrations. Case 4, which needs the database, is only
          // reached if the migrator later calls get().
          return (T) new LegacyDatabaseHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.legacyMigrationsProvider);

          case 4:
          return (T) new LegacyMigrations(dagger.internal.DoubleCheck.lazy(singletonCImpl.provideDatabaseProvider));

          case 5:
          return (T) ResourcesProvider.provideResources(singletonCImpl.androidResourcesModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 6:
          return (T) SharedPreferencesProvider.provideSharedPreferences(singletonCImpl.androidResourcesModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 7:
          return (T) new LibrarySavedArticlesInitializer(singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.librarySavedArticlesInteractorProvider);

          case 8:
          return (T) new SavedArticlesInteractor2(singletonCImpl.savedArticlesRepositoryImplProvider.get(), singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.provideUserManager$impl_releaseProvider.get());

          case 9:
          return (T) new SavedArticlesRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.savedArticlesService(), singletonCImpl.provideUserPreferencesProvider.get());

          case 10:
          // This adapter and the reader adapter in case 60 share authInterceptorProvider and the
          // default HTTP client from case 15. A change to either one affects requests made through
          // both adapters.
          return (T) RetrofitAdapterFactory.provideRetrofitAdapter$app_release(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideCalnovoLoggerProvider.get(), singletonCImpl.authInterceptorsProvider.get(), singletonCImpl.provideDefaultHttpClient$readersdk_releaseProvider.get());

          case 11:
          return (T) ReaderModule_ProvideCalnovoLoggerFactory.provideCalnovoLogger(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 12:
          return (T) new AuthInterceptors(singletonCImpl.tokenInteractor());

          case 13:
          return (T) new TokenRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.authRetrofitProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 14:
          // Unlike the adapters in cases 10 and 60, AuthRetrofit is not given
          // authInterceptorProvider. It shares only the default HTTP client and the logger.
          return (T) new AuthRetrofit(singletonCImpl.provideDefaultHttpClient$readersdk_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());

          case 15:
          return (T) ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory.provideDefaultHttpClient$readersdk_release(singletonCImpl.readerModule);

          case 16:
          return (T) new DeviceInfoProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get());

          case 17:
          return (T) ReaderModule_ProvidePreferencesFactory.providePreferences(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 18:
          // Integer.valueOf boxes the int because T must be a reference type. Cases 31 and 32 do
          // the same for the application and directory ids. Each reads its value from the
          // application context every time its case runs.
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideProjectId$app_release(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 19:
          return (T) PreferenceStoreProvider.providePreferenceStore(singletonCImpl.configurationModule, singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.userRepositoryImplProvider.get());

          case 20:
          return (T) new UserRepositoryImpl(SingletonComponentImpl.getProvideDatabaseProvider(singletonCImpl).get(), singletonCImpl.bindAuthenticationRepositoryProvider);

          case 21:
          // sharingRepositoryInteractor() is a component method called directly, not a provider
          // field. This case and case 22 each pass the result of their own separate call.
          return (T) new CalnovoApplicationInteractor(singletonCImpl.bindCalnovoReaderInitializationRepositoryProvider.get(), singletonCImpl.provideUserManager$impl_releaseProvider.get(), dagger.internal.DoubleCheck.lazy(singletonCImpl.archiveInteractorProvider), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonCImpl.analyticsTrackerManagerProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 22:
          // Case 21 asks for this repository first, so building CalnovoApplicationInteractor also
          // runs this case. That chain runs through the user manager, reader configuration,
          // resources and articles swipe manager.
          return (T) new CalnovoReaderInitializationRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserManager$impl_releaseProvider.get(), singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.provideResourcesRepository$impl_releaseProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.articlesSwipeLoadMoreManagerProvider.get(), singletonCImpl.savedArticlesManager(), singletonCImpl.displayPreferencesInteractor(), dagger.internal.DoubleCheck.lazy((Provider) singletonCImpl.tokenCallbackImplProvider));

          case 23:
          return (T) ReaderConfigurationRepositoryFactory.provideReaderConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get());

          case 24:
          return (T) CalnovoSdkRepositoryFactory.provideCalnovoSdkRepository$app_release(singletonCImpl.applicationModule);

          case 25:
          return (T) ResourceValuesProvider.provideResourceValues(singletonCImpl.configurationModule, singletonCImpl.provideResourcesProvider.get());

          case 26:
          return (T) ReflectionManagerFactory.providesReflectionManager$app_release(singletonCImpl.applicationModule);

          case 27:
          return (T) new tracking.CalnovoAnalyticsRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 28:
          return (T) new ArticlesSwipeLoadMoreManager(dagger.internal.DoubleCheck.lazy(singletonCImpl.searchResultsInteractorProvider), dagger.internal.DoubleCheck.lazy(singletonCImpl.articlesInteractorProvider));

          case 29:
          return (T) new SearchResultsInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());

          case 30:
          // Arguments here are in the order project id, application id, directory id.
          // AuthenticationServiceImpl in case 93 takes project, directory, application. All three
          // are Integer, so a swapped pair compiles and only shows up as wrong request values.
          return (T) new NewsstandsServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get(), singletonCImpl.provideDirectoryId$app_releaseProvider.get());

          case 31:
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideApplicationId$app_release(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 32:
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideDirectoryId$app_release(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 33:
          // Receives the bound NewsstandsRepository from case 30 together with the database. Case
          // 29 takes both the bound repository and this impl as separate arguments, so both must
          // be buildable for search results.
          return (T) new NewsstandsRepositoryImpl(SingletonComponentImpl.getProvideDatabaseProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());

          case 34:
          return (T) new ArticlesInteractor(dagger.internal.DoubleCheck.lazy(singletonCImpl.bindFeaturedArticlesRepositoryProvider), dagger.internal.DoubleCheck.lazy(singletonCImpl.bindLatestNewsRepositoryProvider), singletonCImpl.newsstandsRepositoryImplProvider.get(), singletonCImpl.provideUserManager$impl_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.provideResourcesRepository$impl_releaseProvider.get());

          case 35:
          return (T) new FeaturedArticlesServiceImpl(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());

          case 36:
          return (T) new LatestNewsServiceImpl(SingletonComponentImpl.getProvideRetrofitAdapterAppProvider(singletonCImpl).get());

          case 37:
          return (T) new SavedArticlesInteractor(singletonCImpl.savedArticlesRepositoryImplProvider.get(), singletonCImpl.provideUserManager$impl_releaseProvider.get());

          case 38:
          return (T) new TokenCallbackImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.accountInteractor(), singletonCImpl.authAnalytics());

          case 39:
          return (T) new AnalyticsTrackerManager(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidesReflectionManagerProvider(singletonCImpl).get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 40:
          return (T) RecentSearchRepositoryFactory.provideRecentSearchRepository(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 41:
          // Takes only the project id, unlike the newsstands, commerce and authentication
          // services, which also take the application id.
          return (T) new EntitlementServiceImpl(SingletonComponentImpl.getProvideRetrofitAdapterAppProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get());

          case 42:
          return (T) ReaderModule_ProvideConnectivityRepositoryFactory.provideConnectivityRepository(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 43:
          return (T) LauncherShortcutsRepositoryFactory.provideLauncherShortcutsRepository(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 44:
          return (T) new YuspRepositoryImpl(singletonCImpl.provideUserManager$impl_releaseProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 45:
          return (T) ReaderModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers(singletonCImpl.readerModule);

          case 46:
          return (T) new LibraryIssueRepositoryImpl(SingletonComponentImpl.getProvideDatabaseProvider(singletonCImpl).get());

          case 47:
          return (T) LibraryConfigurationRepositoryFactory.provideLibraryConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get());

          case 48:
          return (T) new DeviceLimitRepositoryImpl(singletonCImpl.deviceLimitServiceProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 49:
          return (T) new DeviceLimitService(SingletonComponentImpl.getProvideRetrofitAdapterAppProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get());

          case 50:
          // The second argument is always Optional.empty() from this case. Only the set returned
          // by setOfAuthRepository() gives the resolver its repositories.
          return (T) new AuthRepositories(singletonCImpl.setOfAuthRepository(), Optional.empty());

          case 51:
          return (T) new fh.FhRepository(singletonCImpl.fhWelcomeRendererProvider.get());

          case 52:
          return (T) new FhWelcomeRenderer();

          case 53:
          return (T) SyncLibraryServiceRepositoryFactory.provideSyncLibraryServiceRepository$app_release(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get());

          case 54:
          // libraryAnalytics() is called directly on each run of this case, not read from a provider
          // field.
          return (T) new ArchiveInteractor(singletonCImpl.provideArchiveNetworkRepository$app_releaseProvider.get(), singletonCImpl.libraryIssueRepositoryImplProvider.get(), singletonCImpl.libraryAnalytics(), singletonCImpl.provideUserManager$impl_releaseProvider.get());

          case 55:
          // Built from the bound NewsstandsRepository, so it shares that instance source with
          // cases 29, 33, 35 and 96.
          return (T) ArchiveNetworkRepositoryFactory.provideArchiveNetworkRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.bindNewsstandsRepositoryProvider.get());

          case 56:
          return (T) new NetworkCache(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 57:
          // Argument order means the issue reader interactor (case 58) is requested before the
          // content provider (68), Calnovo content (72) and search repository (78). sdkNavigator()
          // and articleNavigator() are component methods, called afresh each time this case
          // runs.
          return (T) ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory.provideCalnovoReader$readersdk_release(singletonCImpl.readerModule, singletonCImpl.provideIssueReaderInteractorProvider.get(), singletonCImpl.getSdkContentProvider.get(), singletonCImpl.provideCalnovoContentProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.sdkNavigator(), singletonCImpl.articleNavigator());

          case 58:
          // Pulls in the whole download chain: issue repository (59), user repository (61),
          // request factory (62), download service interactor (64) and PDF password repository
          // (66). Any of them failing stops the reader interactor from being built.
          return (T) ReaderModule_ProvideIssueReaderInteractorFactory.provideIssueReaderInteractor(singletonCImpl.readerModule, singletonCImpl.issueRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideDownloadIssueRequestFactoryProvider.get(), singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.providePdfPasswordRepositoryProvider.get());

          case 59:
          // Api configuration comes from a direct factory call on readerModule, not from a
          // provider. Cases 11, 59, 60, 70 and 75 each get it from their own call.
          return (T) ReaderModule_IssueRepositoryFactory.issueRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 60:
          // Only the reader adapter receives networkCacheProvider (case 56). The app adapter in
          // case 10 is built without it.
          return (T) ReaderModule_ProvideRetrofitAdapterFactory.provideRetrofitAdapter(singletonCImpl.readerModule, singletonCImpl.provideCalnovoLoggerProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule), singletonCImpl.networkCacheProvider.get(), singletonCImpl.authInterceptorsProvider.get(), singletonCImpl.provideDefaultHttpClient$readersdk_releaseProvider.get());

          case 61:
          return (T) ReaderModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.readerModule, singletonCImpl.providePreferencesProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonCImpl.readerModule));

          case 62:
          return (T) ReaderModule_ProvideDownloadIssueRequestFactoryFactory.provideDownloadIssueRequestFactory(singletonCImpl.readerModule, singletonCImpl.providerConfigurationRepositoryProvider.get());

          case 63:
          return (T) ReaderModule_ProviderConfigurationRepositoryFactory.providerConfigurationRepository(singletonCImpl.readerModule);

          case 64:
          return (T) ReaderModule_ProvideDownloadServiceInteractorFactory.provideDownloadServiceInteractor(singletonCImpl.readerModule, singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideDownloaderLauncherProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());

          case 65:
          return (T) ReaderModule_ProvideDownloaderLauncherFactory.provideDownloaderLauncher(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 66:
          // Reads the encrypted preferences from case 67, while the user repository in case 61
          // uses the plain preferences from case 17.
          return (T) ReaderModule_ProvidePdfPasswordRepositoryFactory.providePdfPasswordRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideEncryptedPreferences$readersdk_releaseProvider.get());

          case 67:
          return (T) ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory.provideEncryptedPreferences$readersdk_release(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 68:
          return (T) ReaderModule_GetSdkContentProviderFactory.getSdkContentProvider(singletonCImpl.readerModule, singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get());

          case 69:
          return (T) new DatabaseRepositoryImpl(singletonCImpl.getDatabaseHelperProvider.get());

          case 70:
          return (T) ReaderModule_GetDatabaseHelperFactory.getDatabaseHelper(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 71:
          return (T) ReaderModule_ProvideFileSystemRepositoryFactory.provideFileSystemRepository(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 72:
          // Shares provideDownloadServiceInteractorProvider with cases 58, 74 and 81. Their
          // requests all go to the same provider field, whatever it returns.
          return (T) ReaderModule_ProvideCalnovoContentFactory.provideCalnovoContent(singletonCImpl.readerModule, singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.provideIssueReaderInteractorProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.getSdkContentProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.eventManagerProvider.get());

          case 73:
          // Needs the engine from case 74, which itself needs the download service interactor.
          // Case 75 asks for these preferences as well.
          return (T) ReaderModule_ProvideCalnovoPreferencesFactory.provideCalnovoPreferences(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideCalnovoEngineProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonCImpl.readerModule));

          case 74:
          return (T) ReaderModule_ProvideCalnovoEngineFactory.provideCalnovoEngine(singletonCImpl.readerModule, singletonCImpl.provideDownloadServiceInteractorProvider.get());

          case 75:
          // Asks for provideCalnovoPreferencesProvider, so building the bookmark interactor also
          // runs case 73 and, through it, case 74.
          return (T) ReaderModule_ProvideBookmarkInteractorFactory.provideBookmarkInteractor(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.bookmarkRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule), singletonCImpl.readerAnalytics());

          case 76:
          return (T) ReaderModule_BookmarkRepositoryFactory.bookmarkRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 77:
          return (T) new EventManager();

          case 78:
          return (T) ReaderModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.readerModule, singletonCImpl.provideHtmlCleanerInteractorProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get());

          case 79:
          return (T) ReaderModule_ProvideHtmlCleanerInteractorFactory.provideHtmlCleanerInteractor(singletonCImpl.readerModule, singletonCImpl.provideHtmlRepositoryProvider.get());

          case 80:
          return (T) ReaderModule_ProvideHtmlRepositoryFactory.provideHtmlRepository(singletonCImpl.readerModule);

          case 81:
          return (T) ReaderModule_ProvideCalnovoAuthFactory.provideCalnovoAuth(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 82:
          return (T) new ConnectivityServiceConnection();

          case 84:
          // Passes bindGoogleIapRepositoryProvider itself rather than its value. The price mapper
          // therefore decides when, or whether, the Google IAP repository is obtained. Case 92
          // does the same for the subscription mapper.
          return (T) IssueEntitlementsModule.Companion.providesPriceMapper(singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.bindGoogleIapRepositoryProvider);

          case 85:
          return (T) new GiapPaymentsRepository(singletonCImpl.provideResourcesRepository$impl_releaseProvider.get(), singletonCImpl.provideGiapManagerProvider.get(), singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get());

          case 86:
          return (T) PaymentsModule.Providers.provideBillingManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), dagger.internal.DoubleCheck.lazy(singletonCImpl.bindGoogleIapRepositoryProvider));

          case 87:
          return (T) PaymentsModule.Providers.provideGiapManager(singletonCImpl.providePaymentsManagerProvider);

          case 88:
          return (T) new NewsstandsConverter();

          case 89:
          return (T) new CommerceServiceImpl(SingletonComponentImpl.getProvideRetrofitAdapterAppProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideApplicationIdProvider(singletonCImpl).get());

          case 90:
          return (T) new regions.RegionsRepositoryImpl(singletonCImpl.provideResourcesProvider.get());

          case 91:
          // Needs the price mapper from case 84 and the subscription mapper from case 92. Case 92
          // also asks providesPriceMapperProvider, so the price mapper is requested twice when
          // this case runs.
          return (T) new IssueMapperImpl(singletonCImpl.providesPriceMapperProvider.get(), singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.provideSubscriptionMapperProvider.get(), singletonCImpl.newsstandsRepositoryImplProvider.get(), singletonCImpl.countryCurrencyInteractor());

          case 92:
          // Requests the price mapper from case 84 and hands over the Google IAP repository
          // provider unopened, as case 84 does.
          return (T) IssueEntitlementsModule.Companion.provideSubscriptionMapper(singletonCImpl.provideConfigurationRepository$impl_releaseProvider.get(), singletonCImpl.providesPriceMapperProvider.get(), singletonCImpl.bindGoogleIapRepositoryProvider);

          case 93:
          // Ids are in the order project, directory, application, which differs from cases 30 and
          // 89. Keep the order matched to the constructor, since all three are Integer.
          return (T) new AuthenticationServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideDirectoryId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get());

          case 94:
          // Built from the reader SDK database repository (case 69), not from the app database in
          // case 1.
          return (T) GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory.providesOwnerMigrationRepository$app_release(singletonCImpl.guestUserMigrationModule, singletonCImpl.bindDatabaseRepositoryProvider.get());

          case 95:
          return (T) AppInformationRepositoryFactory.provideAppInformationRepository(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 96:
          return (T) new LanguageRepositoryImpl(SingletonComponentImpl.getProvideDatabaseProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());

          case 98:
          return (T) new VersionServiceImpl(singletonCImpl.provideVersionAPIProvider.get());

          case 99:
          return (T) VersionApiModule_ProvideVersionApiFactory.provideVersionApi(singletonCImpl.versionAPIModule, singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get());

          // Reached only by an id with no case. The AssertionError carries the id, so the message
          // names which provider was created with an unknown number.
          default: throw new AssertionError(id);
        }
      }

      // Ids are handled in groups of 100, one method per group.
      @Override
      public T get() {
        // Worked example: id 104 gives 104 / 100 = 1, so get1 handles it and builds the
        // environment repository. Ids 0 to 99 go to get0. Any id of 200 or more hits
        // default and throws, so a new group of 100 ids needs both a new method and a new
        // case here.
        switch (id / 100) {
          case 0:
          return get0();

          case 1:
          return get1();

          default: throw new AssertionError(id);
        }
      }

      /**
      * Handles ids 100 to 115, one binding per id. Many cases fetch other singletons
      * through static accessors before constructing, so one get can build a chain of
      * dependencies. For example, 106 pulls the user repository, issue service, article
      * service and file system repository.
      */
      private T get1() {
        switch (id) {
          case 100:
          return (T) new Auth0IdFormatter();

          case 101:
          return (T) new IdentityIdFormatter();

          case 102:
          return (T) new RawIdFormatter();

          case 103:
          return (T) new UnchangedIdFormatter();

          case 104:
          return (T) EnvironmentRepositoryFactory.provideEnvironmentRepository$app_release(SingletonComponentImpl.getApplicationModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 105:
          // Cases 105 and 106 both take the user and file system repositories from the
          // same accessors, so they draw those dependencies from the same providers.
          return (T) ReaderModule_ProvideFeaturedArticleInteractorFactory.provideFeaturedArticleInteractor(SingletonComponentImpl.getReaderModule(singletonCImpl), (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get());

          case 106:
          return (T) ReaderModule_ProvideArticleInteractorFactory.provideArticleInteractor(SingletonComponentImpl.getReaderModule(singletonCImpl), (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), (IssueService) SingletonComponentImpl.getIssueRepositoryProvider(singletonCImpl).get(), (ArticleService) SingletonComponentImpl.getArticleRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get());

          case 107:
          return (T) ReaderModule_ArticleRepositoryFactory.articleRepository(SingletonComponentImpl.getReaderModule(singletonCImpl), (RetrofitAdapter) SingletonComponentImpl.getProvideRetrofitAdapterSdkProvider(singletonCImpl).get());

          case 108:
          return (T) ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager(SingletonComponentImpl.getReaderModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getReaderModule(singletonCImpl).provideLanguageIdentifier());

          case 109:
          return (T) new CategoryRepositoryImpl(SingletonComponentImpl.getProvideDatabaseProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());

          case 110:
          return (T) PushNotificationManagerFactory.providePushNotificationManager$app_release(SingletonComponentImpl.getApplicationModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (Resources) SingletonComponentImpl.getProvideResourcesProvider(singletonCImpl).get(), (NotificationManagerCompat) SingletonComponentImpl.getProvideNotificationManagerCompatProvider(singletonCImpl).get());

          case 111:
          return (T) NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release(SingletonComponentImpl.getApplicationModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 112:
          return (T) ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor(SingletonComponentImpl.getReaderModule(singletonCImpl), (DatabaseRepository) SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), (DownloaderEngine) SingletonComponentImpl.getProvideDownloaderEngineProvider(singletonCImpl).get());

          case 113:
          return (T) ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine(SingletonComponentImpl.getReaderModule(singletonCImpl), (DatabaseRepository) SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), (ConnectivityRepository) SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get(), (ReaderSearchRepository) SingletonComponentImpl.getProvideSearchRepositoryProvider(singletonCImpl).get());

          case 114:
          return (T) ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor(SingletonComponentImpl.getReaderModule(singletonCImpl));

          case 115:
          return (T) ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(SingletonComponentImpl.getReaderModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          // Reaching this default means the id fell in 100 to 199 but outside 100 to
          // 115, for example 116. That id has no binding and is a programming error, not
          // a runtime condition.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
  * Component for a single Service instance. The service passed in is used by cases 0, 2 and 4
  * of ServiceSwitchingProvider, so the receiver, the sync view and the downloader actions are
  * each built against that specific service.
  */
  private static final class ServiceCImpl extends ServiceComponentBase {
    private final SingletonComponentImpl singletonCImpl;

    private final Service service;

    private final ServiceCImpl serviceCImpl = this;

    private Provider<connectivity.NetworkChangeReceiver2> provideReceiverProvider;

    private Provider<LibrarySyncServiceView> provideViewProvider;

    private Provider<LibrarySyncPresenter> providePresenterProvider;

    private Provider<LibrarySyncServicePresenter> librarySyncServicePresenterProvider;

    private Provider<DownloaderServiceContract.ServiceActions> provideActionsProvider;

    private Provider<DownloaderServicePresenter> downloaderServicePresenterProvider;

    private Provider<DownloaderServiceContract.UserActionsListener> bindPresenterProvider;

    /**
    * initialize runs after both fields are assigned. The switching providers read
    * singletonCImpl and service only when get is called, but those reads must never see unset
    * fields.
    */
    private ServiceCImpl(SingletonComponentImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
      initialize(service);
    }

    /**
    * HomeRefreshService receives a connectivity.NetworkChangeReceiver2 from a stored provider.
    * DownloaderService below receives a NetworkChangeReceiver, which is a different type.
    */
    private HomeRefreshService injectHomeRefreshService2(HomeRefreshService instance) {
      HomeRefreshService_MembersInjector.injectNetworkChangeReceiver(instance, provideReceiverProvider.get());
      return instance;
    }

    private DownloaderService injectDownloaderService2(DownloaderService instance) {
      DownloaderService_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      // networkChangeReceiver() is not held in a field, so every injected DownloaderService
      // gets its own receiver instance.
      DownloaderService_MembersInjector.injectNetworkChangeReceiver(instance, networkChangeReceiver());
      DownloaderService_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
    * Builds a new receiver on each call. Only the interactors and dispatchers it wraps come
    * from singleton providers.
    */
    private NetworkChangeReceiver networkChangeReceiver() {
      return new NetworkChangeReceiver(SingletonComponentImpl.getProvideDownloadServiceInteractorProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideBookmarkInteractorProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    /**
    * Each call builds a new loader and, through libraryIssuesSyncInteractor(), a new sync
    * interactor. The repositories and the user session passed to both come from the same
    * singleton providers.
    */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), SingletonComponentImpl.getArchiveInteractorProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private LibrarySyncAnalytics librarySyncAnalytics() {
      return new LibrarySyncAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private LibrarySyncService injectLibrarySyncService2(LibrarySyncService instance) {
      LibrarySyncService_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    /**
    * Not cached: every caller, including case 3 of ServiceSwitchingProvider, gets a new
    * interactor wrapping the event manager.
    */
    private DownloadEventsInteractor downloadEventsInteractor() {
      return new DownloadEventsInteractor(SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
    }

    /**
    * The ids here must match the cases in ServiceSwitchingProvider.get: 0 receiver, 1 sync
    * presenter, 2 sync view, 3 downloader presenter, 4 actions. Ids 1 and 3 are kept both as
    * raw providers and as wrapped fields. Injection and the static accessors use only the
    * wrapped ones.
    */
    private void initialize(final Service serviceParam) {
      // provideViewProvider and provideActionsProvider are assigned before the presenter
      // providers because cases 1 and 3 read them. They must be set before any presenter is
      // first requested.
      this.provideReceiverProvider = dagger.internal.DoubleCheck.provider(new ServiceSwitchingProvider<connectivity.NetworkChangeReceiver2>(singletonCImpl, serviceCImpl, 0));
      this.provideViewProvider = dagger.internal.DoubleCheck.provider(new ServiceSwitchingProvider<LibrarySyncServiceView>(singletonCImpl, serviceCImpl, 2));
      this.librarySyncServicePresenterProvider = new ServiceSwitchingProvider<LibrarySyncServicePresenter>(singletonCImpl, serviceCImpl, 1);
      this.providePresenterProvider = dagger.internal.DoubleCheck.provider((Provider) librarySyncServicePresenterProvider);
      this.provideActionsProvider = dagger.internal.DoubleCheck.provider(new ServiceSwitchingProvider<DownloaderServiceContract.ServiceActions>(singletonCImpl, serviceCImpl, 4));
      this.downloaderServicePresenterProvider = new ServiceSwitchingProvider<DownloaderServicePresenter>(singletonCImpl, serviceCImpl, 3);
      this.bindPresenterProvider = dagger.internal.DoubleCheck.provider((Provider) downloaderServicePresenterProvider);
    }

    @Override
    public void injectLibrarySyncService(LibrarySyncService service) {
      injectLibrarySyncService2(service);
    }

    @Override
    public void injectHomeRefreshService(HomeRefreshService homeRefreshService) {
      injectHomeRefreshService2(homeRefreshService);
    }

    @Override
    public void injectDownloaderService(DownloaderService downloaderService) {
      injectDownloaderService2(downloaderService);
    }







    /**
    * Service-scoped counterpart of SwitchingProvider. With only ids 0 to 4 there is
    * a single switch and no grouping by hundreds.
    */
    private static final class ServiceSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      ServiceSwitchingProvider(SingletonComponentImpl singletonCImpl,
          ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) HomeServiceModule.Companion.provideReceiver(serviceCImpl.service);

          case 1:
          // Reads provideViewProvider when get runs, and takes new loader and analytics
          // objects from the component's helper methods each time this case executes.
          return (T) new LibrarySyncServicePresenter(serviceCImpl.provideViewProvider.get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get(), serviceCImpl.libraryIssuesLoaderInteractor(), SingletonComponentImpl.getLibrarySavedArticlesInteractorProvider(singletonCImpl).get(), serviceCImpl.librarySyncAnalytics(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 2:
          return (T) SyncLibraryServiceViewFactory.provideView(serviceCImpl.service);

          case 3:
          // Reads provideActionsProvider when get runs, so the actions it receives are
          // tied to the same service as this component.
          return (T) new DownloaderServicePresenter(serviceCImpl.provideActionsProvider.get(), (DownloaderInteractor) SingletonComponentImpl.getProvideDownloaderInteractorProvider(singletonCImpl).get(), (DownloaderListenerInteractor) SingletonComponentImpl.getProvideDownloaderListenerInteractorProvider(singletonCImpl).get(), serviceCImpl.downloadEventsInteractor(), (NotificationRepository) SingletonComponentImpl.getProvideNotificationRepositoryProvider(singletonCImpl).get(), (CalnovoProPreferences) SingletonComponentImpl.getProvideCalnovoPreferencesProvider(singletonCImpl).get());

          case 4:
          return (T) DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions(serviceCImpl.service);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<FollowTracker> bindFollowItemTrackerProvider;

    private Provider<LoginListener> bindNavigatorProvider;

    /**
    * Raw Provider typed as Object. The cast in getActivityRetainedLifecycle depends on case 0
    * of ActivityRetainedSwitchingProvider returning a dagger.hilt.android.ActivityRetainedLifecycle, and no compiler check covers
    * that.
    */
    private Provider lifecycleProvider;

    private Provider<NavigationDispatcher> navigationDispatcherProvider;

    private Provider<AnalyticsFollowTracker> followItemTrackerImplProvider;

    private Provider<FhNavigator> fhNavigatorProvider;

    private ActivityRetainedCImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
    * Builds an FhNavigator with the same four arguments as case 3 of
    * ActivityRetainedSwitchingProvider. getFhNavigator uses this method and gets a new
    * navigator per call, whereas getNavigatorProvider returns the wrapped
    * bindNavigatorProvider.
    */
    private FhNavigator fhNavigator() {
      return new FhNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcherProvider.get(), (UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    /**
    * navigationDispatcherProvider is assigned before fhNavigatorProvider because both case 3
    * and fhNavigator() read it. The ids passed here must stay in step with the switch in
    * ActivityRetainedSwitchingProvider.
    */
    private void initialize() {
      this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedSwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
      this.navigationDispatcherProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedSwitchingProvider<NavigationDispatcher>(singletonCImpl, activityRetainedCImpl, 1));
      this.followItemTrackerImplProvider = new ActivityRetainedSwitchingProvider<AnalyticsFollowTracker>(singletonCImpl, activityRetainedCImpl, 2);
      this.bindFollowItemTrackerProvider = dagger.internal.DoubleCheck.provider((Provider) followItemTrackerImplProvider);
      this.fhNavigatorProvider = new ActivityRetainedSwitchingProvider<FhNavigator>(singletonCImpl, activityRetainedCImpl, 3);
      this.bindNavigatorProvider = dagger.internal.DoubleCheck.provider((Provider) fhNavigatorProvider);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast succeeds only while case 0 keeps returning a dagger.hilt.android.ActivityRetainedLifecycle.
      return ((dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, and every builder shares this activity-retained
      // component and the singleton one.
      return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    static Provider<FollowTracker> getFollowItemTrackerProvider(ActivityRetainedCImpl activityRetainedComponent) {
      return activityRetainedComponent.bindFollowItemTrackerProvider;
    }

    static Provider<LoginListener> getNavigatorProvider(ActivityRetainedCImpl activityRetainedComponent) {
      return activityRetainedComponent.bindNavigatorProvider;
    }

    static Provider<NavigationDispatcher> getNavigationDispatcherProvider(ActivityRetainedCImpl activityRetainedComponent) {
      return activityRetainedComponent.navigationDispatcherProvider;
    }

    static FhNavigator getFhNavigator(ActivityRetainedCImpl activityRetainedComponent) {
      return activityRetainedComponent.fhNavigator();
    }

    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1:
          return (T) new NavigationDispatcher();

          case 2:
          return (T) new AnalyticsFollowTracker((AnalyticsTracker) SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());

          case 3:
          // Same construction as fhNavigator(). Changing the navigator's dependencies
          // means updating both places.
          return (T) new FhNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), activityRetainedCImpl.navigationDispatcherProvider.get(), (UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
  * Holds one provider field per view model, plus libraryItemsRepositoryProvider, which supplies
  * a repository rather than a view model.
  */
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AycrStartReadingViewModel> aycrStartReadingViewModelProvider;

    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    private Provider<DevicesViewModel> devicesViewModelProvider;

    private Provider<DisplayPreferencesViewModel> displayPreferencesViewModelProvider;

    private Provider<DownloadPreferencesViewModel> downloadPreferencesViewModelProvider;

    private Provider<FhLoginButtonViewModel> fhLoginButtonViewModelProvider;

    private Provider<FhLoginViewModel> fhLoginViewModelProvider;

    private Provider<FollowedItemsListViewModel> followedItemsListViewModelProvider;

    private Provider<HowToNavigateViewModel> howToNavigateViewModelProvider;

    private Provider<IssueMoreInfoViewModel> issueMoreInfoViewModelProvider;

    private Provider<LibraryArticlesViewModel> libraryArticlesViewModelProvider;

    private Provider<LibraryItemsRepository> libraryItemsRepositoryProvider;

    private Provider<LibraryMagazinesViewModel> libraryMagazinesViewModelProvider;

    private Provider<LibraryPreferencesViewModel> libraryPreferencesViewModelProvider;

    private Provider<LibraryRootViewModel> libraryRootViewModelProvider;

    private Provider<NewsstandSelectorViewModel> newsstandSelectorViewModelProvider;

    private Provider<NotificationsPreferencesViewModel> notificationsPreferencesViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PdfReaderViewModel> pdfReaderViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReaderPreferencesViewModel> readerPreferencesViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<ThankYouViewModel> thankYouViewModelProvider;

    private Provider<UserIdViewModel> userIdViewModelProvider;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    /**
     * A field initializer runs before the constructor body, so this self-reference is already set
     * when initialize passes it to the providers.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<WelcomeAccountViewModel> welcomeAccountViewModelProvider;

    /**
     * The parents are taken as given and not checked, so both must be non-null. The handle is kept
     * as passed.
     */
    private ViewModelCImpl(
        SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize runs last because it passes singletonCImpl and activityRetainedCImpl into every
      // provider it creates. Calling it before those two assignments would give every provider
      // null parents.
      initialize(savedStateHandleParam);

    }


    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor() {
      // Both subscription validators take the SubscriptionService and UserManager from the same
      // singleton providers. This one also needs the access and newsstands services.
      return new AccessSubscriptionValidationInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private articles.ArticlesNavigator articlesNavigator(
        ) {
      // The Context is the application Context from Hilt's ApplicationContextModule, not an
      // Activity. The NavigationDispatcher comes from the activity-retained component, not the
      // singleton one. The other navigators below follow the same pattern.
      return new articles.ArticlesNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }



    private CategoriesInteractor categoriesInteractor() {
      return new CategoriesInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getCategoryRepositoryImplProvider(singletonCImpl).get());
    }


    private CommonLoginInteractor commonLoginInteractor() {
      // The auth repository comes from an accessor, while the other five arguments come from
      // singleton providers. Both the Calnovo analytics repository and the AnalyticsTrackerManager
      // are passed in.
      return new CommonLoginInteractor(singletonCImpl.tokenInteractor(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), (repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getAnalyticsTrackerManagerProvider(singletonCImpl).get());
    }

    private deeplink.DeepLinkInteractor deepLinkInteractor() {
      return new deeplink.DeepLinkInteractor(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private com.calnovo.app.base.navigator.ExternalNavigator externalLinksNavigator() {
      return new com.calnovo.app.base.navigator.ExternalNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private com.calnovo.auth.fh.domain.FhAnalytics fhAnalytics() {
      return new com.calnovo.auth.fh.domain.FhAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private FhLoginInteractor fhLoginInteractor() {
      // Every call builds a new LoginService and a new CommonLoginInteractor, so two
      // FhLoginInteractor instances never share them. The Integer here comes from the
      // application-id provider. LoginService below takes the project-id provider instead, and the
      // two values must not be swapped.
      return new FhLoginInteractor(loginService(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), commonLoginInteractor(), SingletonComponentImpl.getDeviceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideApplicationIdProvider(singletonCImpl).get());
    }

    private FollowItemInteractor followItemInteractor() {
      // The follow-item tracker comes from the activity-retained component, not the singleton one,
      // so it is resolved against this component's activity-retained parent.
      return new FollowItemInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), ActivityRetainedCImpl.getFollowItemTrackerProvider(activityRetainedCImpl).get());
    }

    private FollowedItemsListInteractor followedItemsListInteractor() {
      return new FollowedItemsListInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsConverterProvider(singletonCImpl).get());
    }

    private freetrial.FreeTrialInteractor freeTrialInteractor() {
      // This call builds a new ProductPriceInteractor, so a FreeTrialInteractor never shares its
      // price interactor with another consumer.
      return new freetrial.FreeTrialInteractor(productPriceInteractor(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private home.HomeNavigator homeNavigator() {
      return new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The integer passed to each SwitchingProvider is what tells these providers apart. The ids
      // run from 0 to 27 with no repeats, and the repository uses 14 while the magazines ViewModel
      // uses 13, so the ids do not follow field order. Moving these lines around is harmless.
      // Changing an id or reusing one makes that field build a different binding, and the cast at
      // the use site then fails.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.aycrStartReadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.deepLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.devicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.displayPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.downloadPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fhLoginButtonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fhLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.followedItemsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.howToNavigateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.issueMoreInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.libraryArticlesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      // This is the only provider here wrapped in DoubleCheck, so the first get() builds the
      // LibraryItemsRepository and every later get() on this component returns that same instance.
      // The other providers in this method are not wrapped, so each get() on them builds a new
      // object. Removing the wrapper would give each consumer its own repository. Wrapping a
      // ViewModel provider would make every request on this component share one ViewModel.
      this.libraryItemsRepositoryProvider = DoubleCheck.provider((Provider<LibraryItemsRepository>) new SwitchingProvider<LibraryItemsRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.libraryMagazinesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.libraryPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.libraryRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.newsstandSelectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.notificationsPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.pdfReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.preferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.readerPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.thankYouViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.userIdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.welcomeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }


    private IssueNavigator issueNavigator() {
      return new IssueNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private LibraryBookmarksInteractor libraryBookmarksInteractor() {
      // Analytics access and the SDK interactor are fetched through accessor methods, while the
      // other four arguments come from singleton providers.
      return new LibraryBookmarksInteractor(SingletonComponentImpl.getProvideLibraryConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryAnalytics(singletonCImpl), SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl));
    }

    private LibraryIssuesInteractor libraryIssuesInteractor() {
      // Building this interactor also builds a new LibraryIssuesLoaderInteractor, which in turn
      // builds a new LibraryIssuesSyncInteractor. None of these three is reused across calls. The
      // repositories they receive all come from the singleton component's providers.
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(), SingletonComponentImpl.getProvideLibraryConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get());
    }

    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      // The sync interactor is created inside this constructor call, so each loader gets its own
      // instance.
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), SingletonComponentImpl.getArchiveInteractorProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private LibraryNavigator libraryNavigator() {
      return new LibraryNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private LoginService loginService() {
      // The Integer is the project id, which is a separate binding from the application id used by
      // fhLoginInteractor.
      return new LoginService(SingletonComponentImpl.getProvideRetrofitAdapterAppProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get());
    }

    private NewsstandInteractor newsstandInteractor() {
      return new NewsstandInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private newsstandselector.NewsstandSelectorAnalytics newsstandSelectorAnalytics() {
      return new newsstandselector.NewsstandSelectorAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      // The SDK interactor is supplied through an accessor. The newsstands, language and user
      // dependencies come from singleton providers.
      return new NewsstandsSelectorInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), newsstandSelectorAnalytics());
    }

    private app.notifications.NotificationPreferencesManager notificationPreferencesInteractor() {
      // The method name and the constructed type differ. This returns a
      // NotificationPreferencesManager.
      return new app.notifications.NotificationPreferencesManager(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private onboarding.OnboardingStepProvider onboardingInteractor() {
      // The method name and the constructed type differ. This returns an OnboardingStepProvider,
      // built from configuration and resources.
      return new onboarding.OnboardingStepProvider(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get());
    }

    private com.calnovo.payments.domain.interactors.ConfigurationInteractor paymentMethodsInteractor(
        ) {
      // The method name and the constructed type differ. This returns the payments
      // ConfigurationInteractor, which needs only the configuration repository.
      return new com.calnovo.payments.domain.interactors.ConfigurationInteractor(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private PaymentNavigator paymentNavigator() {
      // Unlike the other navigators, this one receives only the NavigationDispatcher and no
      // Context.
      return new PaymentNavigator((NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private PdfReaderInteractor pdfReaderInteractor() {
      // Database, file system and bookmark access for the PDF reader all come from singleton
      // providers. A new interactor is built on each call.
      return new PdfReaderInteractor(SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideBookmarkInteractorProvider(singletonCImpl).get());
    }

    private app.analytics.preferences.PreferencesAnalytics preferencesAnalytics() {
      return new app.analytics.preferences.PreferencesAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private ProductPriceInteractor productPriceInteractor() {
      // The country and currency dependency comes from an accessor method on the singleton
      // component, not from one of its providers. newsstandInteractor uses the same accessor.
      return new ProductPriceInteractor(SingletonComponentImpl.getCountryCurrencyInteractor(singletonCImpl), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidesPriceMapperProvider(singletonCImpl).get());
    }

    private purchasemapper.ProductPurchaseViewMapper productPurchaseViewMapper() {
      return new purchasemapper.ProductPurchaseViewMapper();
    }

    private more.MoreTracker profileAnalytics() {
      // The method name and the constructed type differ. This returns a MoreTracker backed by the
      // analytics repository.
      return new more.MoreTracker(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private app.device.AppFacade profileInteractor() {
      // The method name and the constructed type differ. This returns a CalnovoAppFacade, which
      // takes seven singleton dependencies, including the logger.
      return new app.device.AppFacade((repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideAppInformationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoLoggerProvider(singletonCImpl).get());
    }

    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }
    private PurchaseInteractor purchaseInteractor() {
      // Builds a new PurchaseInteractor on every call; nothing here keeps the instance. Arguments
      // are positional, so their order has to follow the constructor exactly. The project and
      // application ids are cast to Integer, and a provider yielding any other type throws
      // ClassCastException at this point. The country currency interactor is passed directly, not
      // through get() like the rest.
      return new PurchaseInteractor(SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getCountryCurrencyInteractor(singletonCImpl), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), new com.calnovo.payments.domain.interactors.ConfigurationInteractor(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getBindGoogleIapRepositoryProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideApplicationIdProvider(singletonCImpl).get());
    }

    private PurchasesNavigator purchasesNavigator() {
      // The navigation dispatcher comes from the activity-retained scope. A navigator built here
      // is therefore tied to the activityRetainedCImpl of this scope, not to the singleton.
      return new PurchasesNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      // Both results are cast down from get(), and a provider returning any other type throws
      // ClassCastException here.
      return new ReaderCustomizationInteractor(SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProviderConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private RecommendationsInteractor recommendationsInteractor() {
      // Creates a new interactor per call from three singleton-scope providers.
      return new RecommendationsInteractor(SingletonComponentImpl.getBindYuspRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private SyncLibraryUseCase syncLibraryInteractor() {
      // Returns a SyncLibraryUseCase, and a new one is built on each call.
      return new SyncLibraryUseCase(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get());
    }

    private PurchaseAnalyticsTracker thankYouAnalytics() {
      // The analytics tracker wraps only the analytics repository, and a new tracker is built per
      // call.
      return new PurchaseAnalyticsTracker(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private ThankYouInteractor thankYouInteractor() {
      return new ThankYouInteractor(SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }
    private ValidationInteractor validationInteractor() {
      // The three issue and default validators are created with new and take no dependencies, so
      // each call gets fresh ones. The other three come from factory methods that read the
      // singleton scope. The eight arguments are positional, so swapping two validators of the
      // same type would compile without error.
      return new ValidationInteractor(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), accessSubscriptionValidationInteractor());
    }

    private LegalNavigator webViewNavigator() {
      // Takes the same two dependencies as purchasesNavigator, and a new LegalNavigator is built
      // on each call.
      return new LegalNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private ZendeskNavigator zendeskNavigator() {
      // Takes the same context and dispatcher pair as the other navigators, and a new instance is
      // built on each call.
      return new ZendeskNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    // Maps each view model's class name to the provider that creates it
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // The 27 passed first equals the number of entries chained after it, so adding or removing a
      // view model means changing both. Each key must be the exact fully qualified name of the
      // class its provider creates; a typo or a missed package move leaves that view model with no
      // entry. Every typed provider field is cast to raw Provider because Java generics do not
      // treat a Provider<AboutViewModel> as a Provider<ViewModel>. That cast is unchecked, so a
      // provider paired with the wrong key only fails when the created object is used.
      return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(27).put("com.calnovo.app.profile.about.main.presentation.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.calnovo.app.profile.account.main.presentation.AccountViewModel", ((Provider) accountViewModelProvider)).put("com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel", ((Provider) aycrStartReadingViewModelProvider)).put("com.calnovo.app.deeplink.presentation.DeepLinkViewModel", ((Provider) deepLinkViewModelProvider)).put("com.calnovo.app.profile.account.devices.presentation.DevicesViewModel", ((Provider) devicesViewModelProvider)).put("com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel", ((Provider) displayPreferencesViewModelProvider)).put("com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel", ((Provider) downloadPreferencesViewModelProvider)).put("com.calnovo.auth.fh.presentation.FhLoginButtonViewModel", ((Provider) fhLoginButtonViewModelProvider)).put("com.calnovo.auth.fh.presentation.FhLoginViewModel", ((Provider) fhLoginViewModelProvider)).put("com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel", ((Provider) followedItemsListViewModelProvider)).put("com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel", ((Provider) howToNavigateViewModelProvider)).put("com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel", ((Provider) issueMoreInfoViewModelProvider)).put("com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel", ((Provider) libraryArticlesViewModelProvider)).put("com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel", ((Provider) libraryMagazinesViewModelProvider)).put("com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel", ((Provider) libraryPreferencesViewModelProvider)).put("com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel", ((Provider) libraryRootViewModelProvider)).put("com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel", ((Provider) newsstandSelectorViewModelProvider)).put("com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel", ((Provider) notificationsPreferencesViewModelProvider)).put("com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("com.calnovo.sdk.reader.presentation.PdfReaderViewModel", ((Provider) pdfReaderViewModelProvider)).put("com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel", ((Provider) preferencesViewModelProvider)).put("com.calnovo.app.profile.main.presentation.view.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel", ((Provider) readerPreferencesViewModelProvider)).put("com.calnovo.app.profile.support.presentation.SupportViewModel", ((Provider) supportViewModelProvider)).put("com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel", ((Provider) thankYouViewModelProvider)).put("com.calnovo.app.profile.account.userId.UserIdViewModel", ((Provider) userIdViewModelProvider)).put("com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel", ((Provider) welcomeAccountViewModelProvider)).build());
    }

    // No view model of this graph is built with assisted injection.
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return com.google.common.collect.ImmutableMap.<Class<?>, Object>of();
    }







    static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.savedStateHandle;
    }

    static home.HomeNavigator getHomeNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.homeNavigator();
    }

    static IssueListNavigator getIssueListNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.issueListNavigator();
    }


    static IssueNavigator getIssueNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.issueNavigator();
    }



    static NewsstandInteractor getNewsstandInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.newsstandInteractor();
    }





    static app.device.AppFacade getProfileInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.profileInteractor();
    }
    static PurchasesNavigator getPurchasesNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.purchasesNavigator();
    }



    static LegalNavigator getWebViewNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.webViewNavigator();
    }


    /**
     * Holds all three scopes plus an int id, so one class can act as the provider for many
     * different bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * The only field that can tell two providers built for the same scopes apart.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Keeps no instance. Every call runs the matching constructor again, so any reuse of a view
       * model must come from whoever holds this provider.
       */
      @Override
      public T get() {
        // The (T) casts are unchecked and erased at runtime. Pairing an id with the wrong T
        // compiles and returns normally, then fails with ClassCastException where the caller first
        // uses the value. The casts on parent .get() results fail here instead, if a parent
        // provider yields another type.
        switch (id) {
          // Each case passes the arguments in the order of the view model's constructor; the view
          // models get the Application from the context module, never an Activity.
          case 0:
            return (T) new com.calnovo.app.profile.about.main.presentation.AboutViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.webViewNavigator(), new app.settings.SettingsTracker(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()));
          case 1:
            return (T) new com.calnovo.app.profile.account.main.presentation.AccountViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), singletonCImpl.accountInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), ActivityRetainedCImpl.getNavigatorProvider(activityRetainedCImpl).get(), singletonCImpl.authAnalytics(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 2:
            return (T) new com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), new app.zalritia.AycrPerksMapper(SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), viewModelCImpl.newsstandInteractor(), viewModelCImpl.validationInteractor(), viewModelCImpl.productPurchaseViewMapper(), viewModelCImpl.purchasesNavigator(), new analytics3.OrderAnalyticsTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), new app.analytics.ShopAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideIssueMapperProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidePaymentsManagerProvider(singletonCImpl).get(), viewModelCImpl.freeTrialInteractor(), viewModelCImpl.purchaseInteractor(), viewModelCImpl.paymentNavigator(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 3:
            return (T) new com.calnovo.app.deeplink.presentation.DeepLinkViewModel(new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), ActivityRetainedCImpl.getNavigatorProvider(activityRetainedCImpl).get(), viewModelCImpl.issueNavigator(), viewModelCImpl.profileNavigator(), viewModelCImpl.articlesNavigator(), viewModelCImpl.issueListNavigator(), viewModelCImpl.deepLinkInteractor());
          case 4:
            return (T) new com.calnovo.app.profile.account.devices.presentation.DevicesViewModel(singletonCImpl.deviceLimitInteractor(), singletonCImpl.authAnalytics(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
          case 5:
            return (T) new com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel(singletonCImpl.displayPreferencesInteractor(), viewModelCImpl.preferencesAnalytics());
          case 6:
            return (T) new com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel(SingletonComponentImpl.getProvideReaderConfigurationRepositoryProvider(singletonCImpl).get(), viewModelCImpl.preferencesAnalytics());
          case 7:
            return (T) new com.calnovo.auth.fh.presentation.FhLoginButtonViewModel(new com.calnovo.auth.fh.navigation.FhNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), viewModelCImpl.fhAnalytics());
          case 8:
            return (T) new com.calnovo.auth.fh.presentation.FhLoginViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.fhLoginInteractor(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 9:
            return (T) new com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.followedItemsListInteractor(), viewModelCImpl.followItemInteractor(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), viewModelCImpl.issueNavigator(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 10:
            return (T) new com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.readerCustomizationInteractor());
          case 11:
            return (T) new com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), new analytics2.IssueProfileAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), viewModelCImpl.issueListNavigator());
          case 12:
            return (T) new com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getLibrarySavedArticlesInteractorProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 13:
            return (T) new com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), viewModelCImpl.syncLibraryInteractor(), new com.calnovo.app.library.data.LibraryItemsRepository(viewModelCImpl.libraryIssuesInteractor(), viewModelCImpl.libraryBookmarksInteractor(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get()), viewModelCImpl.libraryIssuesInteractor(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonComponentImpl.getArchiveInteractorProvider(singletonCImpl).get(), viewModelCImpl.libraryBookmarksInteractor(), SingletonComponentImpl.getProvidePushNotificationManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryAnalytics(singletonCImpl), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), viewModelCImpl.libraryNavigator(), viewModelCImpl.issueNavigator(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 14:
            // Not a view model: the library items shared by LibraryMagazinesViewModel (case 13),
            // which reads it through getLibraryItemsRepositoryProvider.
            return (T) new LibraryItemsRepository(viewModelCImpl.libraryIssuesInteractor(), viewModelCImpl.libraryBookmarksInteractor(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 15:
            return (T) new com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel(SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), viewModelCImpl.preferencesAnalytics(), viewModelCImpl.profileNavigator());
          case 16:
            return (T) new com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryAnalytics(singletonCImpl));
          case 17:
            return (T) new com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.newsstandsSelectorInteractor(), new analytics.Analytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), viewModelCImpl.categoriesInteractor(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 18:
            return (T) new com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel(SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), viewModelCImpl.notificationPreferencesInteractor(), new com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper(), viewModelCImpl.preferencesAnalytics());
          case 19:
            return (T) new com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel(viewModelCImpl.onboardingInteractor(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 20:
            return (T) new com.calnovo.sdk.reader.presentation.PdfReaderViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.pdfReaderInteractor(), SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidePdfPasswordRepositoryProvider(singletonCImpl).get(), singletonCImpl.sdkNavigator(), singletonCImpl.readerAnalytics(), SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoPreferencesProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 21:
            return (T) new com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), viewModelCImpl.preferencesAnalytics(), viewModelCImpl.profileNavigator());
          case 22:
            return (T) new com.calnovo.app.profile.main.presentation.view.ProfileViewModel(SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.issueListNavigator(), viewModelCImpl.profileAnalytics(), SingletonComponentImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), viewModelCImpl.purchasesNavigator());
          case 23:
            return (T) new com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel(SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideReaderConfigurationRepositoryProvider(singletonCImpl).get(), viewModelCImpl.preferencesAnalytics());
          case 24:
            return (T) new com.calnovo.app.profile.support.presentation.SupportViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), viewModelCImpl.profileAnalytics(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.webViewNavigator(), viewModelCImpl.externalLinksNavigator(), viewModelCImpl.zendeskNavigator(), new com.calnovo.app.profile.support.presentation.ContactUsMapper(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 25:
            return (T) new com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.thankYouInteractor(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), viewModelCImpl.recommendationsInteractor(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), viewModelCImpl.thankYouAnalytics(), viewModelCImpl.issueNavigator());
          case 26:
            return (T) new com.calnovo.app.profile.account.userId.UserIdViewModel(viewModelCImpl.profileInteractor(), singletonCImpl.authAnalytics());
          case 27:
            return (T) new com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.authAnalytics(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getAuthManagerProvider(singletonCImpl).get());
          default:
            // Reached only for an id outside 0 to 27, which means a provider was created with an
            // id that has no case. A new view model needs both a new case and a new id.
            throw new AssertionError(id);
        }
      }
    }

  }

  /**
   * Activity scope. It keeps providers for presenters, views and activity-specific values. The
   * bind* providers expose the concrete presenters and interactors under their contract
   * interfaces, so callers depend on the contract type only.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * These provider fields are not final because they are assigned in initialize(), not in the
     * constructor. They stay null until initialize() has run.
     */
    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<FreeTrialPresenter> freeTrialPresenterProvider;

    private Provider<TocListPresenter> tocListPresenterProvider;

    private Provider<SyncLibraryPresenter> syncLibraryPresenterProvider;

    private Provider<AddPaymentMethodPresenter> addPaymentMethodPresenterProvider;

    private Provider<RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<PaymentSummaryPresenter> paymentSummaryPresenterProvider;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    private Provider<PurchaseConfirmationPresenter> purchaseConfirmationPresenterProvider;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;
    /**
    * Presenter and helper providers used by the injectors below. Each injection calls get()
    * once. Whether two activities end up with the same object depends on how the provider was
    * set up, not on this class.
    */
    private Provider<com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileContract> bindMagazineProfilePresenterProvider;
    private Provider<com.calnovo.app.home.presentation.view.activity.HomeView> bindPresenterProvider;

    private Provider<FreeTrialPresenterContract> bindPresenterProvider2;
    private Provider<TocListPresenter> bindPresenterProvider3;

    private Provider<AuthenticationPresenterContract> bindPresenterProvider4;

    private Provider<SyncLibraryPresenterContract> bindPresenterProvider5;

    private Provider<AddPaymentMethodPresenter> bindPresenterProvider6;

    private Provider<RestorePurchasesPresenterContract> bindPresenterProvider7;

    private Provider<PaymentSummaryPresenterApi> bindPresenterProvider8;

    private Provider<SplashPresenterContract> bindPresenterProvider9;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider10;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider11;

    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider12;

    private Provider<BaseIssueListInteractor> bindBaseIssueListInteractorProvider;

    private Provider<AlertDialogHelper> provideDialogNavigatorProvider;

    private Provider<HomeActivityView> provideViewProvider;
    /**
    * Read with get() by both issue list presenters. It must be assigned before either
    * presenter is built, or the call fails with a NullPointerException.
    */
    private Provider<com.calnovo.app.issue.main.presentation.IssueListContract> provideIssueListContractProvider;

    private Provider<MagazineProfileHybridView> provideMagazineProfileHybridViewProvider;

    private Provider<FreeTrialView> provideViewProvider2;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<TocListView> provideViewProvider3;

    private Provider<SyncLibraryView> provideViewProvider4;

    private Provider<AddPaymentMethodView> provideViewProvider5;

    private Provider<RestorePurchasesView> provideViewProvider7;

    private Provider<PaymentSummaryView> provideViewProvider8;

    private Provider<SplashView> provideViewProvider9;

    private Provider<ArticleReaderContract.View> provideViewProvider10;

    private Provider<HtmlReaderContract.View> provideViewProvider11;

    private Provider<ArticlePlayerContract.View> provideViewProvider12;

    private Provider<PurchaseConfirmationView> provideViewProvider6;

    private Provider<PurchaseConfirmationPresenterContract> providePresenterProvider;

    /**
     * Boxed values are provided through Provider<Boolean> and Provider<Integer>, so whoever
     * unboxes them depends on the provider never returning null.
     */
    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<SharingRepository> provideSharingRepositoryProvider;

    private Provider<Integer> provideStoryIdProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<SplashRemoteIdHandler> provideRemoteIdInteractorProvider;

    /**
     * The Activity, ReaderNavigationModule and BaseReaderModule are kept so later provider methods can
     * build activity-bound views and module values on demand.
     */
    private final Activity activity;

    private final ReaderNavigationModule activityModule;

    private final BaseReaderModule baseReaderModule;

    /**
     * Self-reference passed to nested providers, matching the pattern in the view-model component.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ReaderNavigationModule activityModuleParam,
        BaseReaderModule baseReaderModuleParam, Activity activityParam) {
      // The parent and module fields are assigned before initialize() runs, so anything
      // initialize() reads through these fields is already set. Moving initialize() earlier would
      // expose those fields as null.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModuleParam;
      this.activity = activityParam;
      this.baseReaderModule = baseReaderModuleParam;
      initialize(activityModuleParam, baseReaderModuleParam, activityParam);
    }

    /**
     * Builds a new AccessSubscriptionValidationInteractor on each call. Only the four repositories
     * it wraps come from singleton-scope providers; the interactor itself is not kept.
     */
    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor() {
      return new AccessSubscriptionValidationInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    /**
     * Builds a new AddPaymentMethodInteractor on each call. It also calls
     * paymentProfileMatchCountryInteractor() and paymentMethodsInteractor() each time, so those
     * two helpers run again for every instance. The project id is read as an Integer from the
     * singleton scope.
     */
    private AddPaymentMethodInteractor addPaymentMethodInteractor() {
      return new AddPaymentMethodInteractor(SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), (repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), paymentProfileMatchCountryInteractor(), new com.calnovo.payments.domain.interactors.ConfigurationInteractor(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get());
    }

    /**
    * The base-class injection runs first, then the subclass fields. Each activity method
    * keeps this order.
    */
    private AddPaymentMethodActivity injectAddPaymentMethodActivity2(AddPaymentMethodActivity instance) {
     // The cast is checked at run time. If the provider were bound to another type, this
     // would throw ClassCastException when the activity is injected, not when the class is
     // loaded.
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
     com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
     return instance;
    }

    /**
    * Gets no navigation dispatcher and no base-class fields, only its presenter.
    */
    private ArticlePlayerActivity injectArticlePlayerActivity2(ArticlePlayerActivity instance) {
     ArticlePlayerActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider12.get());
     return instance;
    }

    /**
    * Injection order follows the class chain: BaseReaderActivity fields, then
    * BaseHtmlReaderActivity, then the ArticleReaderActivity presenter. HtmlReaderActivity
    * repeats the same first four steps.
    */
    private ArticleReaderActivity injectArticleReaderActivity2(ArticleReaderActivity instance) {
     BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
     // The reader analytics come from an accessor call on the singleton component, not from a
     // Provider, so no get() is needed.
     BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalytics(singletonCImpl));
     BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
     // articleAnalytics() is called again for each injected reader activity, not stored in a
     // field of this component.
     BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
     ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider10.get());
     return instance;
    }

    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityMembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
     return instance;
    }

    private AycrStartReadingActivity injectAycrStartReadingActivity2(AycrStartReadingActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivityInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
     return instance;
    }

    private CampaignIssueListActivity injectCampaignIssueListActivity2(CampaignIssueListActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     // Here the presenter comes from a method on this component rather than a stored provider
     // field. The same holds for the category, issue list, publication and recommendation
     // list screens.
     com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityMembersInjector.injectPresenter(instance, campaignIssueListPresenter());
     return instance;
    }

    private CategoryIssueListActivity injectCategoryIssueListActivity2(CategoryIssueListActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivityMembersInjector.injectPresenter(instance, categoryIssueListPresenter());
     return instance;
    }

    /**
    * DeepLink, FhLogin, Onboarding, PublicationLibraryItems and WebView use
    * BaseActivityMembersInjector. Every other activity with a navigation dispatcher uses
    * BaseActivityOldMembersInjector. If an activity moves to the other base class, its
    * injector call here has to change with it.
    */
    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private FhLoginActivity injectFhLoginActivity2(FhLoginActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private FollowedItemsListActivity injectFollowedItemsListActivity2(FollowedItemsListActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private FreeTrialActivity injectFreeTrialActivity2(FreeTrialActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.issue.freetrial.presentation.FreeTrialActivityMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
     return instance;
    }

    /**
    * Gallery receives only SharedPreferences from the singleton component. It gets no
    * navigation dispatcher.
    */
    private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
     GalleryActivity_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) SingletonComponentImpl.getProvidePreferencesProvider(singletonCImpl).get());
     return instance;
    }

    private GiapMigrationInfoActivity injectGiapMigrationInfoActivity2(GiapMigrationInfoActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
     // The recent-search repository comes from the singleton component, not from an
     // activity-level provider.
     com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector.injectRecentSearchRepository(instance, (com.calnovo.app.search.main.domain.RecentSearchRepository) SingletonComponentImpl.getProvideRecentSearchRepositoryProvider(singletonCImpl).get());
     return instance;
    }

    /**
    * Same base-reader and html-reader steps as the article reader. Only the presenter
    * provider differs (bindPresenterProvider11 here, bindPresenterProvider10 there).
    */
    private HtmlReaderActivity injectHtmlReaderActivity2(HtmlReaderActivity instance) {
     BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
     BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalytics(singletonCImpl));
     BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
     BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
     HtmlReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider11.get());
     return instance;
    }

    private IssueCoverActivity injectIssueCoverActivity2(IssueCoverActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private IssueMoreInfoActivity injectIssueMoreInfoActivity2(IssueMoreInfoActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private IssuesListActivity injectIssuesListActivity2(IssuesListActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.issue.main.presentation.view.IssuesListActivityInjector.injectPresenter(instance, baseIssueListPresenter());
     return instance;
    }

    /**
    * Magazine profile takes four fields: navigation, presenter, dialog helper and the
    * singleton event manager. The presenter is fetched before the dialog helper, but neither
    * call depends on the other.
    */
    private MagazineProfileActivity injectMagazineProfileActivity2(MagazineProfileActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector.injectPresenter(instance, bindMagazineProfilePresenterProvider.get());
     com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
     com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
     return instance;
    }

    private NewsstandSelectorActivity injectNewsstandSelectorActivity2(NewsstandSelectorActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     // Onboarding gets an interactor instead of a presenter, built by onboardingInteractor()
     // on each injection.
     com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivityMembersInjector.injectInteractor(instance, onboardingInteractor());
     return instance;
    }

    private PaymentSummaryActivity injectPaymentSummaryActivity2(PaymentSummaryActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivityMembersInjector.injectPresenter(instance, bindPresenterProvider8.get());
     com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
     return instance;
    }

    /**
    * The PDF reader stops after the three BaseReaderActivity fields. It gets no article
    * analytics and no presenter, unlike the two HTML-based readers.
    */
    private PdfReaderActivity injectPdfReaderActivity2(PdfReaderActivity instance) {
     BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
     BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalytics(singletonCImpl));
     BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
     return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private PublicationIssueListActivity injectPublicationIssueListActivity2(PublicationIssueListActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.issue.publication.presentation.PublicationIssueListMembersInjector.injectPresenter(instance, publicationIssueListPresenter());
     return instance;
    }

    private PublicationLibraryItemsActivity injectPublicationLibraryItemsActivity2(PublicationLibraryItemsActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    private PurchaseConfirmationActivity injectPurchaseConfirmationActivity2(PurchaseConfirmationActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
     com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
     return instance;
    }

    private RecommendedIssuesListActivity injectRecommendedIssuesListActivity2(RecommendedIssuesListActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListMembersInjector.injectPresenter(instance, recommendationsIssueListPresenter());
     return instance;
    }

    private RestorePurchaseActivity injectRestorePurchaseActivity2(RestorePurchaseActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivityMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
     return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.splash.presentation.activity.SplashActivityMembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
     com.calnovo.app.splash.presentation.activity.SplashActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
     return instance;
    }

    private SyncLibraryActivity injectSyncLibraryActivity2(SyncLibraryActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivityMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
     // librarySyncAnalytics() builds a new instance for this activity on each injection.
     com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivityMembersInjector.injectLibrarySyncAnalytics(instance, librarySyncAnalytics());
     return instance;
    }

    private ThankYouActivity injectThankYouActivity2(ThankYouActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     // ThankYou takes the event manager straight from the singleton component, next to its
     // navigation dispatcher.
     com.calnovo.app.purchases.thankyou.presentation.ThankYouActivityMembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
     return instance;
    }

    private TocListActivity injectTocListActivity2(TocListActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     com.calnovo.app.issue.toc.presentation.view.TocListActivityMembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
     return instance;
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
     com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
     return instance;
    }

    /**
    * Builds a new navigator on every call, from the application context module via dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication
    * and the retained NavigationDispatcher. Callers that need one shared navigator must keep
    * the instance themselves.
    */
    private IssueListNavigator issueListNavigator() {
     return new IssueListNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
    * Built the same way as issueListNavigator() and with the same two arguments, but returns
    * an IssueNavigator. Each call also yields a fresh object.
    */
    private com.calnovo.sdk.article.analytics.ArticleAnalytics articleAnalytics() {
      return new com.calnovo.sdk.article.analytics.ArticleAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private category.CategoryAnalytics categoryAnalytics() {
      return new category.CategoryAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private com.calnovo.app.issue.campaign.presentation.CampaignIssueListPresenter campaignIssueListPresenter() {
      return new com.calnovo.app.issue.campaign.presentation.CampaignIssueListPresenter(new com.calnovo.app.issue.campaign.domain.CampaignIssueListInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsConverterProvider(singletonCImpl).get()), provideIssueListContractProvider.get(), issueNavigator(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    private app.issue.filter.CategoryIssueFilterPresenter categoryIssueListPresenter() {
      return new app.issue.filter.CategoryIssueFilterPresenter(provideIssueListContractProvider.get(), new com.calnovo.app.search.category.domain.CategoryIssueListInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get()), issueNavigator(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), categoryAnalytics(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    private com.calnovo.app.issue.main.presentation.BaseIssueListPresenter baseIssueListPresenter() {
      return new com.calnovo.app.issue.main.presentation.BaseIssueListPresenter(provideIssueListContractProvider.get(), bindBaseIssueListInteractorProvider.get(), issueNavigator(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    static category.CategoryAnalytics getCategoryAnalytics(ActivityComponentImpl activityCImpl) {
      return activityCImpl.categoryAnalytics();
    }

    private FollowItemInteractor followItemInteractor() {
      return new FollowItemInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), ActivityRetainedCImpl.getFollowItemTrackerProvider(activityRetainedCImpl).get());
    }

    private aycrnavigation.AycrSubscriptionNavigator aycrSubscriptionPageNavigator() {
      return new aycrnavigation.AycrSubscriptionNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator authenticationNavigator() {
      return new com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    static FollowItemInteractor getFollowItemInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.followItemInteractor();
    }

    static aycrnavigation.AycrSubscriptionNavigator getAycrSubscriptionPageNavigator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.aycrSubscriptionPageNavigator();
    }

    static com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator getAuthenticationNavigator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.authenticationNavigator();
    }

    private IssueNavigator issueNavigator() {
     return new IssueNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
    * Wraps the singleton AnalyticsRepository in a new LibrarySyncAnalytics each time it is
    * called.
    */
    private app.librarysync.LibrarySyncAnalytics librarySyncAnalytics() {
     return new app.librarysync.LibrarySyncAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
    * Despite the method name, this returns a new PurchaseTracker over the singleton
    * AnalyticsRepository. magazineProfileInteractor() passes it in as its tenth argument.
    */
    private purchase.PurchaseTracker magazineProfileAnalytics() {
     return new purchase.PurchaseTracker(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
    * Argument order must match the MagazineProfileInteractor constructor exactly. It takes
    * eleven values: configuration, recommendations interactor, SDK repository, analytics,
    * resources, sharing, both the NewsstandsRepositoryImpl and the NewsstandsRepository
    * bindings, the Play Store review interactor, the purchase tracker and the coroutine
    * dispatchers.
    */
    private MagazineProfileInteractor magazineProfileInteractor() {
     // recommendationsInteractor(), playStoreReviewInteractor() and
     // magazineProfileAnalytics() are evaluated anew on every call, so each interactor gets
     // its own instances of them. The two newsstand values come from separate providers, even
     // though one type name suggests it implements the other.
     return new MagazineProfileInteractor((config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), recommendationsInteractor(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), (ResourceProvider) SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), provideSharingRepositoryProvider.get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), playStoreReviewInteractor(), magazineProfileAnalytics(), (com.calnovo.core.presentation.coroutine.CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    private RecommendationsInteractor recommendationsInteractor() {
      // Each provider value is cast to the constructor's parameter type. A wrong binding
      // compiles but throws ClassCastException when this line runs.
      return new RecommendationsInteractor(SingletonComponentImpl.getBindYuspRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private ZendeskNavigator zendeskNavigator() {
      // The dispatcher comes from the retained component, not the singleton one, so
      // navigators built here for the same retained scope share its provider.
      return new ZendeskNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private PaymentNavigator paymentNavigator() {
      return new PaymentNavigator((NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private ProductPriceInteractor productPriceInteractor() {
      // Builds its own country currency interactor. newsstandInteractor() and
      // purchaseInteractor() each build another one, so no state passes between them through
      // that object.
      return new ProductPriceInteractor(SingletonComponentImpl.getCountryCurrencyInteractor(singletonCImpl), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidesPriceMapperProvider(singletonCImpl).get());
    }

    private purchasemapper.ProductPurchaseViewMapper productPurchaseViewMapper() {
      return new purchasemapper.ProductPurchaseViewMapper();
    }
    private StoryViewInteractor storyViewInteractor() {
      return new StoryViewInteractor(SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get());
    }

    private StoryPlainContentsInteractor storyPlainContentsInteractor() {
      return new StoryPlainContentsInteractor(SingletonComponentImpl.getProvideHtmlCleanerInteractorProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSearchRepositoryProvider(singletonCImpl).get(), storyViewInteractor(), new com.calnovo.sdk.story.domain.StoryPlainContentsManager());
    }

    private purchases.PurchasesNavigator purchasesNavigator() {
      return new purchases.PurchasesNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }


    private SplashInteractor splashInteractor() {
      // Argument order must match the constructor exactly. Two values here are not uniquely
      // typed. If the Integer application id or another shared-type value moved, the code
      // would still compile but inject the wrong data. Every call also creates new splash
      // and newsstand selector analytics and a new payment profile interactor.
      return new SplashInteractor(SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindVersionServiceProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), new com.calnovo.app.splash.domain.SplashAnalyticsTracker(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), newsstandSelectorAnalytics(), paymentProfileMatchCountryInteractor(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), new com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor(SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), provideRemoteIdInteractorProvider.get(), SingletonComponentImpl.getProvideAppInformationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideEnvironmentRepositoryProvider(singletonCImpl).get(), new com.calnovo.app.profile.account.forcelogout.ForceLogOutInteractor(SingletonComponentImpl.getAccountInteractor(singletonCImpl), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getAuthAnalytics(singletonCImpl)));
    }

    private ValidationInteractor validationInteractor() {
      // The account and subscription validators come from their own factory methods. The two
      // issue validators and the plain subscription validator take no dependencies and are
      // created directly, so each validation interactor owns fresh copies.
      return new ValidationInteractor(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), accessSubscriptionValidationInteractor());
    }

    private com.calnovo.app.issue.publication.domain.PublicationIssueAnalytics publicationIssueAnalytics() {
      return new com.calnovo.app.issue.publication.domain.PublicationIssueAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private PublicationIssueListInteractor publicationIssueListInteractor() {
      return new PublicationIssueListInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsConverterProvider(singletonCImpl).get());
    }

    private com.calnovo.app.issue.publication.presentation.PublicationIssuePresenter publicationIssueListPresenter() {
      // Here the error handler comes before the coroutine dispatchers. The recommendations
      // presenter below takes them the other way round, so copying arguments between the two
      // would compile only if the types line up by chance.
      return new com.calnovo.app.issue.publication.presentation.PublicationIssuePresenter(publicationIssueListInteractor(), publicationIssueAnalytics(), provideIssueListContractProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), issueNavigator(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    private PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor() {
      // Gets its own payment info storage interactor. Anything it shares with the payment
      // summary interactor travels through the UserPreferences both receive, not through
      // this object.
      return new PaymentProfileMatchCountryInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }
    private com.calnovo.payments.domain.interactors.ConfigurationInteractor paymentMethodsInteractor() {
      return new com.calnovo.payments.domain.interactors.ConfigurationInteractor((config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private TocListInteractor tocListInteractor() {
      return new TocListInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());
    }

    private LegalNavigator webViewNavigator() {
      return new LegalNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
      // Dispatchers come before the error handler here, the reverse of the publication
      // presenter's order.
      return new RecommendationsIssueListPresenter(recommendationsInteractor(), provideIssueListContractProvider.get(), issueNavigator(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), newsstandSelectorAnalytics());
    }

    private review.ReviewInteractor playStoreReviewInteractor() {
      return new review.ReviewInteractor(new inappreview.ReviewPrompter(activity));
    }
    private RestorePurchasesInteractor restorePurchasesInteractor() {
      return new RestorePurchasesInteractor(new com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor(SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindGoogleIapRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private PaymentSummaryInteractor paymentSummaryInteractor() {
      // The payment repository, user storage, analytics tracker and configuration repository
      // match purchaseInteractor(), but the two constructors do not list them in the same
      // order. Keep each call matched to its own constructor.
      return new PaymentSummaryInteractor(SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), (repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), new com.calnovo.payments.domain.interactors.ConfigurationInteractor(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get());
    }


    private app.analytics.issuestories.IssueStoriesAnalytics tocAnalytics() {
      return new app.analytics.issuestories.IssueStoriesAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
    * The method name and the built type differ. Callers ask for syncLibraryInteractor() but
    * get a SyncLibraryUseCase.
    */
    private com.calnovo.app.library.domain.SyncLibraryUseCase syncLibraryInteractor() {
      return new com.calnovo.app.library.domain.SyncLibraryUseCase(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get());
    }

    private NewsstandInteractor newsstandInteractor() {
      return new NewsstandInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private StoryViewItemCreator storyViewItemCreator() {
      return new StoryViewItemCreator(SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get());
    }

    private analytics3.OrderAnalyticsTracker purchaseAnalytics() {
      return new analytics3.OrderAnalyticsTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private PurchaseInteractor purchaseInteractor() {
      // Two Integer arguments sit next to each other: application id, then platform id.
      // Swapping them still compiles but sends each id where the other belongs.
      return new PurchaseInteractor(SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getCountryCurrencyInteractor(singletonCImpl), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), paymentMethodsInteractor(), SingletonComponentImpl.getBindGoogleIapRepositoryProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideApplicationIdProvider(singletonCImpl).get());
    }
    private newsstandselector.NewsstandSelectorAnalytics newsstandSelectorAnalytics() {
      return new newsstandselector.NewsstandSelectorAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
    * The method name and the built type differ. onboardingInteractor() returns an
    * OnboardingStepProvider.
    */
    private onboarding.OnboardingStepProvider onboardingInteractor() {
      return new onboarding.OnboardingStepProvider(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get());
    }


    /**
    * Each public inject method passes the call to a same-named method ending in 2, which does
    * the field assignment for that activity type.
    */
    @Override
    public void injectAddPaymentMethodActivity(AddPaymentMethodActivity activity) {
      injectAddPaymentMethodActivity2(activity);
    }

    @Override
    public void injectArticlePlayerActivity(ArticlePlayerActivity activity) {
      injectArticlePlayerActivity2(activity);
    }

    @Override
    public void injectArticleReaderActivity(ArticleReaderActivity activity) {
      injectArticleReaderActivity2(activity);
    }

    @Override
    public void injectAuthenticationActivity(AuthenticationActivity activity) {
      injectAuthenticationActivity2(activity);
    }

    @Override
    public void injectAycrStartReadingActivity(AycrStartReadingActivity activity) {
      injectAycrStartReadingActivity2(activity);
    }

    @Override
    public void injectCampaignIssueListActivity(CampaignIssueListActivity activity) {
      injectCampaignIssueListActivity2(activity);
    }

    @Override
    public void injectCategoryIssueListActivity(CategoryIssueListActivity activity) {
      injectCategoryIssueListActivity2(activity);
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkActivity activity) {
      injectDeepLinkActivity2(activity);
    }

    @Override
    public void injectFhLoginActivity(FhLoginActivity activity) {
      injectFhLoginActivity2(activity);
    }

    @Override
    public void injectFollowedItemsListActivity(FollowedItemsListActivity activity) {
      injectFollowedItemsListActivity2(activity);
    }

    @Override
    public void injectFreeTrialActivity(FreeTrialActivity activity) {
      injectFreeTrialActivity2(activity);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity activity) {
      injectGalleryActivity2(activity);
    }

    @Override
    public void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity activity) {
      injectGiapMigrationInfoActivity2(activity);
    }

    @Override
    public void injectHomeActivity(HomeActivity activity) {
      injectHomeActivity2(activity);
    }

    @Override
    public void injectHtmlReaderActivity(HtmlReaderActivity activity) {
      injectHtmlReaderActivity2(activity);
    }

    @Override
    public void injectIssueCoverActivity(IssueCoverActivity activity) {
      injectIssueCoverActivity2(activity);
    }

    @Override
    public void injectIssueMoreInfoActivity(IssueMoreInfoActivity activity) {
      injectIssueMoreInfoActivity2(activity);
    }

    @Override
    public void injectIssuesListActivity(IssuesListActivity activity) {
      injectIssuesListActivity2(activity);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new saved-state builder is made on every call. The factory it returns only covers
      // view models whose keys appear in getViewModelKeys().
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new SavedStateHandleComponentBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time. It is not cached and not the same instance handed
      // to the internal factory above.
      return new SavedStateHandleComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The same 27 class names as getHiltViewModelMap(); a view model left out of this map is
      // not built through the Hilt factory. Classes are loaded only when the map is read.
      return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.<String, Boolean>builderWithExpectedSize(27).put("com.calnovo.app.profile.about.main.presentation.AboutViewModel", true).put("com.calnovo.app.profile.account.main.presentation.AccountViewModel", true).put("com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel", true).put("com.calnovo.app.deeplink.presentation.DeepLinkViewModel", true).put("com.calnovo.app.profile.account.devices.presentation.DevicesViewModel", true).put("com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel", true).put("com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel", true).put("com.calnovo.auth.fh.presentation.FhLoginButtonViewModel", true).put("com.calnovo.auth.fh.presentation.FhLoginViewModel", true).put("com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel", true).put("com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel", true).put("com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel", true).put("com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel", true).put("com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel", true).put("com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel", true).put("com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel", true).put("com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel", true).put("com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel", true).put("com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel", true).put("com.calnovo.sdk.reader.presentation.PdfReaderViewModel", true).put("com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel", true).put("com.calnovo.app.profile.main.presentation.view.ProfileViewModel", true).put("com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel", true).put("com.calnovo.app.profile.support.presentation.SupportViewModel", true).put("com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel", true).put("com.calnovo.app.profile.account.userId.UserIdViewModel", true).put("com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel", true).build());
    }

    /**
     * Each id given here must match the case of the same number in SwitchingProvider.get(). A
     * mismatched id still compiles, because the cast there is unchecked, and fails only where the
     * value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReaderNavigationModule activityModuleParam,
        final BaseReaderModule baseReaderModuleParam, final Activity activityParam) {
      // DoubleCheck memoizes the first result, so each binding is built at most once per activity.
      // Later calls, from any thread, return the same instance.
      this.provideDialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AlertDialogHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      // A presenter binding keeps the uncached provider in its own field and the cached one in the
      // field the injectors read; every view, module value and helper binding is cached.
      this.bindPresenterProvider = DoubleCheck.provider((Provider) (this.homePresenterProvider = new SwitchingProvider<HomePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1)));
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<HomeActivityView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.provideIssueListContractProvider = DoubleCheck.provider(new SwitchingProvider<com.calnovo.app.issue.main.presentation.IssueListContract>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.bindPresenterProvider2 = DoubleCheck.provider((Provider) (this.freeTrialPresenterProvider = new SwitchingProvider<FreeTrialPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4)));
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<FreeTrialView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      this.bindMagazineProfilePresenterProvider = DoubleCheck.provider((Provider) (this.magazineProfilePresenterProvider = new SwitchingProvider<MagazineProfilePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6)));
      this.provideMagazineProfileHybridViewProvider = DoubleCheck.provider(new SwitchingProvider<MagazineProfileHybridView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      this.provideSharingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SharingRepository>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      this.bindBaseIssueListInteractorProvider = DoubleCheck.provider((Provider) (this.issueListInteractorProvider = new SwitchingProvider<IssueListInteractor>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9)));
      this.bindPresenterProvider3 = DoubleCheck.provider((Provider) (this.tocListPresenterProvider = new SwitchingProvider<TocListPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10)));
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<TocListView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
      this.bindPresenterProvider4 = DoubleCheck.provider((Provider) (this.authenticationPresenterProvider = new SwitchingProvider<AuthenticationPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12)));
      this.bindPresenterProvider5 = DoubleCheck.provider((Provider) (this.syncLibraryPresenterProvider = new SwitchingProvider<SyncLibraryPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13)));
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<SyncLibraryView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
      this.bindPresenterProvider6 = DoubleCheck.provider((Provider) (this.addPaymentMethodPresenterProvider = new SwitchingProvider<AddPaymentMethodPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15)));
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<AddPaymentMethodView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
      this.providePresenterProvider = DoubleCheck.provider((Provider) (this.purchaseConfirmationPresenterProvider = new SwitchingProvider<PurchaseConfirmationPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17)));
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<PurchaseConfirmationView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 18));
      this.bindPresenterProvider7 = DoubleCheck.provider((Provider) (this.restorePurchasesPresenterProvider = new SwitchingProvider<RestorePurchasesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 19)));
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<RestorePurchasesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 20));
      this.bindPresenterProvider8 = DoubleCheck.provider((Provider) (this.paymentSummaryPresenterProvider = new SwitchingProvider<PaymentSummaryPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 21)));
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<PaymentSummaryView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 22));
      this.bindPresenterProvider9 = DoubleCheck.provider((Provider) (this.splashPresenterImplProvider = new SwitchingProvider<SplashPresenterImpl>(singletonCImpl, activityRetainedCImpl, activityCImpl, 23)));
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<SplashView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 24));
      this.provideRemoteIdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SplashRemoteIdHandler>(singletonCImpl, activityRetainedCImpl, activityCImpl, 25));
      this.bindPresenterProvider10 = DoubleCheck.provider((Provider) (this.articleReaderPresenterProvider = new SwitchingProvider<ArticleReaderPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 26)));
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<ArticleReaderContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 27));
      this.bindPresenterProvider11 = DoubleCheck.provider((Provider) (this.htmlReaderPresenterProvider = new SwitchingProvider<HtmlReaderPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 28)));
      this.provideIssueInformationProvider = DoubleCheck.provider(new SwitchingProvider<IssueInformation>(singletonCImpl, activityRetainedCImpl, activityCImpl, 29));
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<HtmlReaderContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 30));
      this.provideHasThankYouPageProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonCImpl, activityRetainedCImpl, activityCImpl, 31));
      this.provideStoryIdProvider = DoubleCheck.provider(new SwitchingProvider<Integer>(singletonCImpl, activityRetainedCImpl, activityCImpl, 32));
      this.bindPresenterProvider12 = DoubleCheck.provider((Provider) (this.articlePlayerPresenterProvider = new SwitchingProvider<ArticlePlayerPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 33)));
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<ArticlePlayerContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 34));
      this.provideArticlePlayerResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ArticlePlayerResourceManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 35));
    }

    /**
     * Empty because this activity has no members to inject here. The override still has to exist
     * to satisfy the base component.
     */
    @Override
    public void injectArticlesActivity(ArticlesActivity articlesActivity) {
    }

    @Override
    public void injectHowToNavigateActivity(HowToNavigateActivity howToNavigateActivity) {
    }

    /**
     * Delegates to the private overload that sets the activity's fields.
     */
    @Override
    public void injectMagazineProfileActivity(MagazineProfileActivity magazineProfileActivity) {
      injectMagazineProfileActivity2(magazineProfileActivity);
    }

    @Override
    public void injectNewsstandSelectorActivity(NewsstandSelectorActivity newsstandSelectorActivity) {
      injectNewsstandSelectorActivity2(newsstandSelectorActivity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity2(onboardingActivity);
    }

    @Override
    public void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity) {
      injectPaymentSummaryActivity2(paymentSummaryActivity);
    }

    @Override
    public void injectPdfReaderActivity(PdfReaderActivity pdfReaderActivity) {
      injectPdfReaderActivity2(pdfReaderActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectPublicationIssueListActivity(PublicationIssueListActivity publicationIssueListActivity) {
      injectPublicationIssueListActivity2(publicationIssueListActivity);
    }

    @Override
    public void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity publicationLibraryItemsActivity) {
      injectPublicationLibraryItemsActivity2(publicationLibraryItemsActivity);
    }

    @Override
    public void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity purchaseConfirmationActivity) {
      injectPurchaseConfirmationActivity2(purchaseConfirmationActivity);
    }

    @Override
    public void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity recommendedIssuesListActivity) {
      injectRecommendedIssuesListActivity2(recommendedIssuesListActivity);
    }

    @Override
    public void injectRestorePurchaseActivity(RestorePurchaseActivity restorePurchaseActivity) {
      injectRestorePurchaseActivity2(restorePurchaseActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectSyncLibraryActivity(SyncLibraryActivity syncLibraryActivity) {
      injectSyncLibraryActivity2(syncLibraryActivity);
    }

    @Override
    public void injectThankYouActivity(ThankYouActivity thankYouActivity) {
      injectThankYouActivity2(thankYouActivity);
    }

    @Override
    public void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity thirdPartyLibrariesActivity) {
    }

    @Override
    public void injectTocListActivity(TocListActivity tocListActivity) {
      injectTocListActivity2(tocListActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public void injectWebViewReaderActivity(WebViewReaderActivity webViewReaderActivity) {
    }

    /**
     * Returns a new builder on each call. The view component it builds shares this activity's
     * providers, so activity-scoped values stay single per activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
    static AccessSubscriptionValidationInteractor getAccessSubscriptionValidationInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.accessSubscriptionValidationInteractor();
    }

    static Activity getActivity(ActivityComponentImpl activityCImpl) {
      return activityCImpl.activity;
    }

    static AddPaymentMethodInteractor getAddPaymentMethodInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.addPaymentMethodInteractor();
    }

    static Provider<AddPaymentMethodView> getProvideViewProvider5(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider5;
    }

    static Provider<ArticlePlayerResourceManager> getProvideArticlePlayerResourceManagerProvider(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideArticlePlayerResourceManagerProvider;
    }

    static BaseReaderModule getBaseReaderModule(ActivityComponentImpl activityCImpl) {
      return activityCImpl.baseReaderModule;
    }

    static Provider<AlertDialogHelper> getProvideDialogNavigatorProvider(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideDialogNavigatorProvider;
    }

    static Provider<FreeTrialView> getProvideViewProvider2(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider2;
    }

    static Provider<Boolean> getProvideHasThankYouPageProvider(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideHasThankYouPageProvider;
    }

    static Provider<HomeActivityView> getProvideViewProvider(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider;
    }

    static IssueListNavigator getIssueListNavigator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.issueListNavigator();
    }

    static IssueNavigator getIssueNavigator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.issueNavigator();
    }

    static MagazineProfileInteractor getMagazineProfileInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.magazineProfileInteractor();
    }

    static NewsstandInteractor getNewsstandInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.newsstandInteractor();
    }

    static NewsstandsSelectorInteractor getNewsstandsSelectorInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.newsstandsSelectorInteractor();
    }
    static PaymentNavigator getPaymentNavigator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.paymentNavigator();
    }


    static Provider<PaymentSummaryView> getProvideViewProvider8(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider8;
    }

    static purchasemapper.ProductPurchaseViewMapper getProductPurchaseViewMapper(ActivityComponentImpl activityCImpl) {
      return activityCImpl.productPurchaseViewMapper();
    }
    static Provider<PurchaseConfirmationView> getProvideViewProvider6(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider6;
    }

    static PurchaseInteractor getPurchaseInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.purchaseInteractor();
    }

    static purchases.PurchasesNavigator getPurchasesNavigator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.purchasesNavigator();
    }

    static Provider<RestorePurchasesView> getProvideViewProvider7(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider7;
    }


    static Provider<SplashView> getProvideViewProvider9(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider9;
    }

    static Provider<Integer> getProvideStoryIdProvider(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideStoryIdProvider;
    }

    static StoryPlainContentsInteractor getStoryPlainContentsInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.storyPlainContentsInteractor();
    }

    static StoryViewItemCreator getStoryViewItemCreator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.storyViewItemCreator();
    }


    static Provider<SyncLibraryView> getProvideViewProvider4(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider4;
    }


    static Provider<TocListView> getProvideViewProvider3(ActivityComponentImpl activityCImpl) {
      return activityCImpl.provideViewProvider3;
    }

    static ValidationInteractor getValidationInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.validationInteractor();
    }

    static LegalNavigator getWebViewNavigator(ActivityComponentImpl activityCImpl) {
      return activityCImpl.webViewNavigator();
    }

    static analytics3.OrderAnalyticsTracker getPurchaseAnalytics(ActivityComponentImpl activityCImpl) {
      return activityCImpl.purchaseAnalytics();
    }

    static RecommendationsInteractor getRecommendationsInteractor(ActivityComponentImpl activityCImpl) {
      return activityCImpl.recommendationsInteractor();
    }



    /**
     * Resolves one binding per id through a single switch instead of one class per binding. It is
     * always wrapped in DoubleCheck in initialize(), so get() runs at most once per id and
     * component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      /**
       * Valid range is 0 to 35. Any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
      * Every call runs the case again, so each presenter, interactor and view case
      * constructs a new object per call. Any reuse between calls has to come from wherever
      * this provider is wrapped.
      */
      @Override
      public T get() {
        // A case number is the contract with whoever created this provider. The id passed
        // at creation must keep selecting the same binding. If a case is renumbered, the
        // caller gets a different object. Because (T) is an unchecked cast, the mismatch
        // fails as a ClassCastException where the value is used, not here.
        switch (id) {
          case 0:
            // The dialog navigator is built from this activity's module instance and
            // the activity itself, so it is tied to the activity this component was
            // created with.
            return (T) DialogNavigatorFactory.provideDialogNavigator(
                activityCImpl.activityModule,
                ActivityComponentImpl.getActivity(activityCImpl));
          // Arguments are positional and must follow the HomePresenter constructor
          // order. Several neighbouring arguments are interactors or navigators, so a
          // swap that still compiles would pass the wrong collaborator. The casts give
          // each singleton provider result the type the constructor expects.
          case 1: {
            HomePresenter presenter = new HomePresenter(
                (HomeActivityView) ActivityComponentImpl.getProvideViewProvider(activityCImpl).get(),
                new app.tracking.NotificationPermissionChecker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getAnalyticsTrackerManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()),
                SingletonComponentImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(),
                SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl),
                activityCImpl.validationInteractor(),
                SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(),
                SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(),
                activityCImpl.newsstandInteractor(),
                SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(),
                new review.ReviewInteractor(new inappreview.ReviewPrompter(ActivityComponentImpl.getActivity(activityCImpl))),
                SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(),
                new app.deeplink.DeepLinkNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()),
                activityCImpl.issueNavigator(),
                new articles.ArticlesNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()),
                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(),
                new app.tracking.NavigationTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()));
            // The presenter is returned unchanged; nothing else is done to it after
            // construction.
            return (T) presenter;
          }
          case 2:
            // The home view is resolved from the activity. Case 1 receives it through
            // the home view provider.
            return (T) HomeModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 3:
            return (T) IssueListModule_ProvideIssueListContractFactory.provideIssueListContract(ActivityComponentImpl.getActivity(activityCImpl));
          case 4:
            // The free trial view comes from its provider (case 5), and the coroutine
            // helper is the shared singleton instance.
            return (T) new FreeTrialPresenter((FreeTrialView) ActivityComponentImpl.getProvideViewProvider2(activityCImpl).get(), new freetrial.FreeTrialInteractor(activityCImpl.productPriceInteractor(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get()), activityCImpl.productPurchaseViewMapper(), activityCImpl.purchasesNavigator(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), new com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), activityCImpl.accessSubscriptionValidationInteractor(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), new app.shop.ProductPageTracker(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()));
          case 5:
            return (T) FreeTrialModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 6: {
            // This is the largest argument list here, with 24 collaborators. It mixes
            // activity-level accessors, such as navigators and interactors, with
            // singleton providers, such as UserSession, PaymentsManager and
            // CoroutineDispatchers. The order has to match the MagazineProfilePresenter
            // constructor exactly.
            MagazineProfilePresenter presenter = new MagazineProfilePresenter(
                activityCImpl.provideMagazineProfileHybridViewProvider.get(),
                ActivityComponentImpl.getNewsstandInteractor(activityCImpl),
                ActivityComponentImpl.getMagazineProfileInteractor(activityCImpl),
                SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl),
                ActivityComponentImpl.getPurchaseInteractor(activityCImpl),
                (UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(),
                (ConnectivityRepository) SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(),
                SingletonComponentImpl.getProvideIssueMapperProvider(singletonCImpl).get(),
                ActivityComponentImpl.getProductPurchaseViewMapper(activityCImpl),
                ActivityComponentImpl.getAycrSubscriptionPageNavigator(activityCImpl),
                ActivityComponentImpl.getIssueListNavigator(activityCImpl),
                ActivityComponentImpl.getIssueNavigator(activityCImpl),
                ActivityComponentImpl.getValidationInteractor(activityCImpl),
                (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(),
                (ResourceProvider) SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(),
                ActivityComponentImpl.getFollowItemInteractor(activityCImpl),
                new app.zalritia.AycrPerksMapper(SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()),
                (PaymentsManager) SingletonComponentImpl.getProvidePaymentsManagerProvider(singletonCImpl).get(),
                (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(),
                (AlertDialogHelper) ActivityComponentImpl.getProvideDialogNavigatorProvider(activityCImpl).get(),
                ActivityComponentImpl.getAuthenticationNavigator(activityCImpl),
                ActivityComponentImpl.getPurchasesNavigator(activityCImpl),
                ActivityComponentImpl.getPurchaseAnalytics(activityCImpl),
                ActivityComponentImpl.getPaymentNavigator(activityCImpl));
            return (T) presenter;
          }
          case 7:
            return (T) MagazineProfileModule_ProvideMagazineProfileHybridViewFactory.provideMagazineProfileHybridView(ActivityComponentImpl.getActivity(activityCImpl));
          case 8:
            // The sharing repository is produced from the singleton component's
            // SharingRepositoryImpl through SharingModule.
            return (T) SharingModule_ProvideSharingRepositoryFactory.provideSharingRepository(singletonCImpl.sharingRepositoryInteractor());
          case 9:
            // IssueListInteractor depends only on singleton services, but this case
            // still builds a new instance on each get().
            return (T) new IssueListInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsConverterProvider(singletonCImpl).get());
          case 10:
            // The TOC list view arrives through its provider, which case 11 builds
            // from the activity.
            return (T) new TocListPresenter((TocListView) ActivityComponentImpl.getProvideViewProvider3(activityCImpl).get(), activityCImpl.tocListInteractor(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), activityCImpl.tocAnalytics());
          case 11:
            return (T) TocListModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 12:
            return (T) new AuthenticationPresenter(new com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor(SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 13:
            // Uses the sync library view from case 14 together with the profile and
            // sync interactors, both built at activity level.
            return (T) new SyncLibraryPresenter((SyncLibraryView) ActivityComponentImpl.getProvideViewProvider4(activityCImpl).get(), new app.device.AppFacade((repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideAppInformationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoLoggerProvider(singletonCImpl).get()), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), activityCImpl.zendeskNavigator(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), activityCImpl.syncLibraryInteractor());
          case 14:
            return (T) SyncLibraryActivityViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 15:
            return (T) new AddPaymentMethodPresenter((AddPaymentMethodView) ActivityComponentImpl.getProvideViewProvider5(activityCImpl).get(), activityCImpl.addPaymentMethodInteractor(), SingletonComponentImpl.getCountryCurrencyInteractor(singletonCImpl), new com.calnovo.payments.domain.interactors.ConfigurationInteractor(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 16:
            return (T) AddPaymentMethodModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 17:
            // The purchase and add-payment-method interactors are activity-level and
            // are built again for this presenter.
            return (T) new PurchaseConfirmationPresenter((PurchaseConfirmationView) ActivityComponentImpl.getProvideViewProvider6(activityCImpl).get(), activityCImpl.purchaseInteractor(), activityCImpl.addPaymentMethodInteractor(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), activityCImpl.productPriceInteractor(), activityCImpl.purchasesNavigator(), activityCImpl.webViewNavigator(), new com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), activityCImpl.productPurchaseViewMapper(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidesPriceMapperProvider(singletonCImpl).get());
          case 18:
            return (T) PurchaseConfirmationModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 19:
            return (T) new RestorePurchasesPresenter((RestorePurchasesView) ActivityComponentImpl.getProvideViewProvider7(activityCImpl).get(), activityCImpl.restorePurchasesInteractor(), new com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor(SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindGoogleIapRepositoryProvider(singletonCImpl).get()), new com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor(SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 20:
            return (T) RestorePurchasesModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 21:
            return (T) new PaymentSummaryPresenter((PaymentSummaryView) ActivityComponentImpl.getProvideViewProvider8(activityCImpl).get(), activityCImpl.paymentSummaryInteractor(), activityCImpl.accessSubscriptionValidationInteractor(), activityCImpl.purchasesNavigator(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 22:
            return (T) PaymentSummaryViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 23:
            // The splash presenter receives the remote id interactor, which case 25
            // also builds.
            return (T) new SplashPresenterImpl((SplashView) ActivityComponentImpl.getProvideViewProvider9(activityCImpl).get(), activityCImpl.splashInteractor(), new app.deeplink.DeepLinkNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), new onboardingnavigation.OnboardingNavigator(ActivityComponentImpl.getActivity(activityCImpl), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), new com.calnovo.app.base.navigator.ExternalNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
          case 24:
            return (T) SplashModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 25:
            // The remote id interactor takes all four id sources and the configuration
            // from the singleton component. Only its creation happens at activity
            // level.
            return (T) SplashModule_ProvideRemoteIdInteractorFactory.provideRemoteIdInteractor(
                (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(),
                SingletonComponentImpl.getAuth0RemoteIdFormatterProvider(singletonCImpl).get(),
                SingletonComponentImpl.getFhRemoteIdFormatterProvider(singletonCImpl).get(),
                SingletonComponentImpl.getGigyaRemoteIdFormatterProvider(singletonCImpl).get(),
                SingletonComponentImpl.getUnknownRemoteIdFormatterProvider(singletonCImpl).get());
          case 26:
            // The navigator and most collaborators come from the singleton component.
            // Only the view and the reader analytics are resolved per activity.
            return (T) new ArticleReaderPresenter(
                (ArticleReaderContract.View) activityCImpl.provideViewProvider10.get(),
                (ArticleReaderInteractor) SingletonComponentImpl.getProvideFeaturedArticleInteractorProvider(singletonCImpl).get(),
                SingletonComponentImpl.getArticleNavigator(singletonCImpl),
                (ArticleInteractor) SingletonComponentImpl.getProvideArticleInteractorProvider(singletonCImpl).get(),
                activityCImpl.articleAnalytics(),
                (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(),
                (NetworkCache) SingletonComponentImpl.getNetworkCacheProvider(singletonCImpl).get(),
                (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(),
                (CalnovoProPreferences) SingletonComponentImpl.getProvideCalnovoPreferencesProvider(singletonCImpl).get());
          case 27:
            return (T) ArticleReaderModule_Companion_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 28:
            // The Boolean and Integer arguments come from cases 31 and 32 through
            // their own providers, not by calling the module directly. The story id
            // therefore comes from this activity, while the thank-you flag comes from
            // HtmlReaderModule.Companion with no input.
            return (T) new HtmlReaderPresenter(
                activityCImpl.provideIssueInformationProvider,
                (HtmlReaderContract.View) activityCImpl.provideViewProvider11.get(),
                new com.calnovo.sdk.reader.domain.HtmlReaderInteractor(SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProviderConfigurationRepositoryProvider(singletonCImpl).get()),
                (BookmarkInteractor) SingletonComponentImpl.getProvideBookmarkInteractorProvider(singletonCImpl).get(),
                SingletonComponentImpl.getSdkNavigator(singletonCImpl),
                SingletonComponentImpl.getArticleNavigator(singletonCImpl),
                (CalnovoProEngine) SingletonComponentImpl.getProvideCalnovoEngineProvider(singletonCImpl).get(),
                (Boolean) ActivityComponentImpl.getProvideHasThankYouPageProvider(activityCImpl).get(),
                (Integer) ActivityComponentImpl.getProvideStoryIdProvider(activityCImpl).get(),
                (AnalyticsTracker) SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(),
                (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(),
                ActivityComponentImpl.getStoryViewItemCreator(activityCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(),
                SingletonComponentImpl.getReaderAnalytics(singletonCImpl));
          case 29:
            return (T) BaseReaderModule_ProvideIssueInformationFactory.provideIssueInformation(
                ActivityComponentImpl.getBaseReaderModule(activityCImpl),
                ActivityComponentImpl.getActivity(activityCImpl));
          case 30:
            return (T) HtmlReaderModule_Companion_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 31:
            // provideHasThankYouPage takes no arguments, so this value does not depend
            // on the activity.
            return (T) Boolean.valueOf(HtmlReaderModule.Companion.provideHasThankYouPage());
          case 32:
            // The story id is read from the current activity each time this case runs.
            // A provider for id 32 reflects the activity this component was created
            // with.
            return (T) Integer.valueOf(HtmlReaderModule.Companion.provideStoryId(ActivityComponentImpl.getActivity(activityCImpl)));
          case 33:
            // The resource manager arrives through its provider, which case 35 builds
            // from the application context wrapper.
            return (T) new ArticlePlayerPresenter(
                (ArticlePlayerContract.View) activityCImpl.provideViewProvider12.get(),
                new com.calnovo.sdk.tts.domain.interactor.TTSInteractor(new com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl))), SingletonComponentImpl.getProvideLanguageIdentifierManagerProvider(singletonCImpl).get()),
                (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(),
                (ArticlePlayerResourceManager) ActivityComponentImpl.getProvideArticlePlayerResourceManagerProvider(activityCImpl).get(),
                ActivityComponentImpl.getStoryPlainContentsInteractor(activityCImpl),
                (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
          case 34:
            return (T) TtsModule_Companion_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
          case 35:
            return (T) TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory.provideArticlePlayerResourceManager(
                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
          // Only ids 0 to 35 are handled. Any other id fails with an AssertionError that
          // carries the id. This happens on the first get(), not when the provider is
          // created.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
  * View-scoped graph for a single View. It injects ProgressButton, ReaderWebView and TocLayout,
  * and reaches upward to the activity, retained and singleton components.
  */
  private static final class ViewComponentImpl extends ProgressButtonComponentBase {
    /**
    * These provider fields are not final because they are assigned in initialize, after the
    * constructor has set the component references.
    */
    private Provider<TocContract.ViewActions> bindPresenterProvider;

    private Provider<TocContract.View> provideView$readersdk_releaseProvider;

    private Provider<TocPresenter> tocPresenterProvider;

    /**
    * Passed into each ViewProvider so providers can resolve bindings on this same component.
    */
    private final ViewComponentImpl viewCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final View view;

    private ViewComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        View view) {
      this.singletonCImpl = singletonCImpl;

      this.activityRetainedCImpl = activityRetainedCImpl;

      this.activityCImpl = activityCImpl;

      this.view = view;
      // initialize must run after the four fields above are assigned. Each ViewProvider
      // copies these references when it is constructed, so calling it earlier would store
      // nulls.
      initialize(view);
    }

    private void initialize(View view) {
      provideView$readersdk_releaseProvider = dagger.internal.DoubleCheck.provider(new ViewProvider<>(singletonCImpl, activityRetainedCImpl,
          activityCImpl, viewCImpl, 1));
      // Two fields come out of this line. tocPresenterProvider keeps the plain id-0
      // provider, and bindPresenterProvider keeps the wrapped form returned by dagger.internal.DoubleCheck.provider.
      // Injection reads only bindPresenterProvider. The TOC view provider (id 1) is set up
      // on the line before.
      bindPresenterProvider = dagger.internal.DoubleCheck.provider((Provider) (tocPresenterProvider = new ViewProvider<>(singletonCImpl, activityRetainedCImpl,
          activityCImpl, viewCImpl, 0)));
    }

    /**
    * Each injection creates a new controller for the button. Nothing is cached between calls.
    */
    private ProgressButton injectProgressButton2(ProgressButton instance) {
      ProgressButton_MembersInjector.injectPresenter(instance, progressButtonPresenter());
      return instance;
    }

    /**
    * Each injection creates a new WebViewReaderPresenter. It comes with its own
    * WikiInteractor and resource manager, while the singleton collaborators are shared.
    */
    private ReaderWebView injectReaderWebView2(ReaderWebView instance) {
      ReaderWebView_MembersInjector.injectPresenter(instance, webViewReaderPresenter());
      return instance;
    }

    private TocLayout injectTocLayout2(TocLayout instance) {
      // The other two injectors build a fresh presenter on every injection. This one takes
      // it from the provider prepared in initialize, so TocLayouts injected through the same
      // component get whatever that provider hands out.
      TocLayout_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      TocLayout_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalytics(singletonCImpl));
      return instance;
    }

    /**
    * Despite its name, this returns a new SyncLibraryStateController. It is built over the
    * LibrarySyncItemView obtained from this component's view.
    */
    private SyncLibraryStateController progressButtonPresenter() {
      return new SyncLibraryStateController(syncLibraryView());
    }

    /**
    * The resource manager is built from the activity, not from the injected view.
    */
    private ReaderWebViewResourceManager readerWebViewResourceManager() {
      return WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory.provideReaderWebViewResourceManager(
          ActivityComponentImpl.getActivity(activityCImpl));
    }

    /**
    * Built from the View this component was created for, so each component instance gets its
    * own item view.
    */
    private LibrarySyncItemView syncLibraryView() {
      return SyncLibraryViewFactory.provideView(view);
    }


    /**
    * Inside this method, the bare name view is the View field, not this method, because there
    * are no parentheses. If the field is renamed, this line must change with it, or it will
    * no longer compile.
    */
    private ReaderWebViewContract.View view() {
      return WebViewReaderModule_Companion_ProvideViewFactory.provideView(view);
    }

    /**
    * The view, wiki interactor and resource manager are built fresh for this presenter.
    * HtmlCleanerInteractor, LanguageIdentifierManager and AsyncCoroutines come from singleton
    * providers and are shared.
    */
    private WebViewReaderPresenter webViewReaderPresenter() {
      return new WebViewReaderPresenter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), view(), wikiInteractor(),
          (HtmlCleanerInteractor) SingletonComponentImpl.getProvideHtmlCleanerInteractorProvider(singletonCImpl).get(),
          (LanguageIdentifierManager) SingletonComponentImpl.getProvideLanguageIdentifierManagerProvider(singletonCImpl).get(),
          readerWebViewResourceManager(),
          (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    /**
    * Each call makes a separate WikiInteractor with its own WikiResourceManager.
    */
    private WikiInteractor wikiInteractor() {
      return new WikiInteractor(new WikiResourceManager());
    }

    /**
    * The public inject methods delegate to the private versions and ignore the returned
    * instance, because injection mutates the passed object.
    */
    @Override
    public void injectProgressButton(ProgressButton progressButton) {
      injectProgressButton2(progressButton);
    }

    @Override
    public void injectReaderWebView(ReaderWebView readerWebView) {
      injectReaderWebView2(readerWebView);
    }

    @Override
    public void injectTocLayout(TocLayout tocLayout) {
      injectTocLayout2(tocLayout);
    }

    /**
    * Returns the wrapped TOC view provider that initialize stored. The type is raw Provider,
    * so callers must cast the result of get().
    */
    static Provider<TocContract.View> getTocViewProvider(ViewComponentImpl viewComponent) {
      return viewComponent.provideView$readersdk_releaseProvider;
    }

    /**
    * Static accessors let nested provider classes reach this component's private state
    * without holding extra references.
    */
    static View getView(ViewComponentImpl viewComponent) {
      return viewComponent.view;
    }


    /**
    * Selects a view-scoped binding by id, like the activity-level SwitchingProvider. The four
    * component references let it resolve dependencies at any level.
    */
    private static final class ViewProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      private final ViewComponentImpl viewCImpl;

      private final int id;

      ViewProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
          ViewComponentImpl viewCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.viewCImpl = viewCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings({ "unchecked", "rawtypes" })
      public T get() {
        // The return casts to T are unchecked, so the caller must ask for id 0 as a
        // TocPresenter and id 1 as a TocContract.View. A mismatch surfaces only where the
        // caller uses the result, as a ClassCastException.
        switch (id) {
        case 0:
          // The TOC view is fetched through the component's view provider each time
          // get() runs, not when this provider is created. The coroutine dispatchers
          // come from the singleton component.
          return (T) new TocPresenter((TocContract.View) ViewComponentImpl.getTocViewProvider(viewCImpl).get(), new com.calnovo.sdk.toc.domain.TocInteractor(SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), new com.calnovo.sdk.toc.domain.mapper.TocMapper(), ActivityComponentImpl.getStoryPlainContentsInteractor(activityCImpl)), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), SingletonComponentImpl.getReaderAnalytics(singletonCImpl));
        case 1:
          return (T) TocModule_Companion_ProvideView$readersdk_releaseFactory.provideView$readersdk_release(ViewComponentImpl.getView(viewCImpl));
        default:
          // An id with no case is a wiring error. It fails at once with the id in the
          // AssertionError instead of returning null.
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * This is the per-fragment component. It holds its parent components and the fragment, so
   * bindings can reach objects at singleton, activity and fragment level.
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final Fragment fragment;

    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final StoryModule storyModule;

    private Provider<ArticlesListView> provideViewProvider;

    private Provider<ArticlesListPresenter> articlesPresenterProvider;

    private Provider<ArticlesPresenter> bindPresenterProvider;

    private Provider<ArticlesPagePresenter> articlesPagePresenterProvider;

    private Provider<ArticlesPageView> providePageViewProvider;

    private Provider<ExploreArticlesView> bindPagePresenterProvider;

    private Provider<FilterView> provideViewProvider2;

    private Provider<List<FilterType>> provideFilterTypesProvider;

    private Provider<FilterIssuesPresenter> filterIssuesPresenterProvider;

    private Provider<FilterPresenter> bindPresenterProvider2;

    private Provider<ReadLatestIssueDialogView> provideViewProvider3;

    private Provider<ReadLatestIssueDialogPresenter> readLatestIssueDialogPresenterProvider;

    private Provider<ReadLatestIssuePresenter> bindPresenterProvider3;

    private Provider<IssueOptionsView> provideViewProvider4;

    private Provider<IssueOptionsBottomSheetPresenter> issueOptionsBottomSheetPresenterProvider;

    private Provider<IssueOptionsPresenter> bindPresenterProvider4;

    private Provider<SubscriptionView> provideViewProvider5;

    private Provider<MultisubscriptionDialogPresenter> multisubscriptionDialogPresenterProvider;

    private Provider<SubscriptionPresenter> bindPresenterProvider5;

    private Provider<LibrarySortView> provideViewProvider6;

    private Provider<LibrarySortBottomSheetPresenter> librarySortBottomSheetPresenterProvider;

    private Provider<LibraryPresenter> bindPresenterProvider6;

    private Provider<com.calnovo.app.search.main.presentation.view.fragment.CategoriesView> provideViewProvider7;

    private Provider<com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView> provideViewProvider8;

    private Provider<SearchResultsView<StoryView>> provideViewProvider9;

    private Provider<KFunction<List<StoryView>>> provideSearchFunctionProvider;

    private Provider<SearchItemsPresenter<StoryView>> searchItemsPresenterProvider;

    private Provider<SearchResultsView<IssueView>> provideViewProvider10;

    private Provider<KFunction<List<IssueView>>> provideSearchFunctionProvider2;

    private Provider<SearchItemsPresenter<IssueView>> searchItemsPresenterProvider2;

    private Provider<SearchItemsPresenterContract> providePresenterProvider;

    private Provider<ResultsView> provideView$app_releaseProvider;

    private Provider<SearchResultsPresenter> searchResultsPresenterProvider;

    private Provider<SearchResultsPresenter2> bindPresenterProvider7;

    private Provider<StorefrontView> provideViewProvider11;

    private Provider<StorefrontPresenter> storefrontPresenterProvider;

    private Provider<StorefrontPresenter2> bindViewActionsProvider;

    private Provider<CoverImageContract.View> provideReadAdViewProvider;

    private Provider<CoverImagePresenter> coverImagePresenterProvider;

    private Provider<CoverImageContract.ViewActions> bindPresenterProvider8;

    private Provider<StoryAdViewContract.View> provideViewProvider12;

    private Provider<StoryAdViewPresenter> storyAdViewPresenterProvider;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider9;

    private Provider<TextToolsContract.View> bindViewProvider;

    private Provider<TextToolsPresenter> textToolsPresenterProvider;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider10;

    private Provider<ThankYouForReadingContract.View> provideViewProvider13;

    private Provider<ThankYouForReadingPresenter> thankYouForReadingPresenterProvider;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider11;

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        StoryModule storyModuleParam, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
      this.storyModule = storyModuleParam;
      // The fields must be assigned before initialize runs, because every SwitchingProvider
      // created there captures singletonCImpl, activityRetainedCImpl and activityCImpl.
      // Running it earlier would hand those providers nulls. fragmentCImpl is already set by
      // its field initializer, since that runs before the constructor body.
      initialize(storyModuleParam, fragmentParam);
    }

    /**
    * Creates a new interactor per call; only the newsstand and category repositories come
    * from the singleton component.
    */
    private CategoriesInteractor categoriesInteractor() {
      return new CategoriesInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getCategoryRepositoryImplProvider(singletonCImpl).get());
    }

    /**
    * Each call builds a new presenter and a new CategoriesInteractor, and nothing here keeps
    * either one. The view comes from provideViewProvider8, the categories-package
    * CategoriesView, which is not the CategoriesView behind provideViewProvider7.
    */
    private CategoriesPresenter categoriesPresenter() {
      return new CategoriesPresenter(provideViewProvider8.get(), categoriesInteractor(), ActivityComponentImpl.getIssueListNavigator(activityCImpl), ActivityComponentImpl.getCategoryAnalytics(activityCImpl), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
    }

    private CoverImageInteractor coverImageInteractor() {
      // Creates a new interactor per call; only the user repository comes from the singleton
      // component.
      return new CoverImageInteractor(SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
    }

    /**
    * Fills every provider field. It must run only after the constructor has stored the
    * enclosing components.
    */
    @SuppressWarnings("unchecked")
    private void initialize(final StoryModule storyModuleParam, final Fragment fragmentParam) {
      // The last argument is the id the SwitchingProvider selects on. Ids 0 through 35 each
      // appear exactly once in this method, and the type argument has to agree with what
      // that id builds. A view id sits one above its presenter's id, e.g. view 1 and
      // presenter 0.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ArticlesListView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      // The concrete-typed field keeps the bare SwitchingProvider and the interface-typed
      // field keeps the DoubleCheck.provider wrapper around that same object. The raw
      // Provider cast is what lets a presenter's provider stand in for its interface type.
      // The injectors in this class read only the interface-typed fields, and the same
      // pairing repeats on every bind line below.
      this.bindPresenterProvider = DoubleCheck.provider((Provider) (this.articlesPresenterProvider = new SwitchingProvider<ArticlesListPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0)));
      this.providePageViewProvider = DoubleCheck.provider(new SwitchingProvider<ArticlesPageView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.bindPagePresenterProvider = DoubleCheck.provider((Provider) (this.articlesPagePresenterProvider = new SwitchingProvider<ArticlesPagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2)));
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<FilterView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.provideFilterTypesProvider = DoubleCheck.provider(new SwitchingProvider<List<FilterType>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.bindPresenterProvider2 = DoubleCheck.provider((Provider) (this.filterIssuesPresenterProvider = new SwitchingProvider<FilterIssuesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4)));
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<ReadLatestIssueDialogView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.bindPresenterProvider3 = DoubleCheck.provider((Provider) (this.readLatestIssueDialogPresenterProvider = new SwitchingProvider<ReadLatestIssueDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7)));
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<IssueOptionsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.bindPresenterProvider4 = DoubleCheck.provider((Provider) (this.issueOptionsBottomSheetPresenterProvider = new SwitchingProvider<IssueOptionsBottomSheetPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9)));
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<SubscriptionView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.bindPresenterProvider5 = DoubleCheck.provider((Provider) (this.multisubscriptionDialogPresenterProvider = new SwitchingProvider<MultisubscriptionDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11)));
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<LibrarySortView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.bindPresenterProvider6 = DoubleCheck.provider((Provider) (this.librarySortBottomSheetPresenterProvider = new SwitchingProvider<LibrarySortBottomSheetPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13)));
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<com.calnovo.app.search.main.presentation.view.fragment.CategoriesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<SearchResultsView<StoryView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.provideSearchFunctionProvider = DoubleCheck.provider(new SwitchingProvider<KFunction<List<StoryView>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      // Unlike its neighbours, this provider is not passed through DoubleCheck.provider,
      // so every get() goes straight to the SwitchingProvider for id 18.
      this.searchItemsPresenterProvider = new SwitchingProvider<SearchItemsPresenter<StoryView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18);
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<SearchResultsView<IssueView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      this.provideSearchFunctionProvider2 = DoubleCheck.provider(new SwitchingProvider<KFunction<List<IssueView>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
      // Like id 18 above, id 21 is stored without the DoubleCheck.provider wrapper.
      this.searchItemsPresenterProvider2 = new SwitchingProvider<SearchItemsPresenter<IssueView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21);
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<SearchItemsPresenterContract>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.provideView$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<ResultsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      this.bindPresenterProvider7 = DoubleCheck.provider((Provider) (this.searchResultsPresenterProvider = new SwitchingProvider<SearchResultsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24)));
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<StorefrontView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
      this.bindViewActionsProvider = DoubleCheck.provider((Provider) (this.storefrontPresenterProvider = new SwitchingProvider<StorefrontPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26)));
      this.provideReadAdViewProvider = DoubleCheck.provider(new SwitchingProvider<CoverImageContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.bindPresenterProvider8 = DoubleCheck.provider((Provider) (this.coverImagePresenterProvider = new SwitchingProvider<CoverImagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28)));
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<StoryAdViewContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.bindPresenterProvider9 = DoubleCheck.provider((Provider) (this.storyAdViewPresenterProvider = new SwitchingProvider<StoryAdViewPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30)));
      this.bindViewProvider = DoubleCheck.provider(new SwitchingProvider<TextToolsContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.bindPresenterProvider10 = DoubleCheck.provider((Provider) (this.textToolsPresenterProvider = new SwitchingProvider<TextToolsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32)));
      this.provideViewProvider13 = DoubleCheck.provider(new SwitchingProvider<ThankYouForReadingContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.bindPresenterProvider11 = DoubleCheck.provider((Provider) (this.thankYouForReadingPresenterProvider = new SwitchingProvider<ThankYouForReadingPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34)));
    }

    /**
    * Each inject method sets members on the given instance and returns that same instance, so
    * callers can return it directly.
    */
    private ArticlesFragment injectArticlesFragment2(ArticlesFragment instance) {
      ArticlesFragmentInjector.injectArticlesPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    private ArticlesPageFragment injectArticlesPageFragment2(ArticlesPageFragment instance) {
      ArticlesPageFragmentInjector.injectArticlesPagePresenter(instance, bindPagePresenterProvider.get());
      return instance;
    }

    private CategoriesFragment injectCategoriesFragment2(CategoriesFragment instance) {
      // categoriesPresenter() builds a fresh instance per injection, so two
      // CategoriesFragment injections never share a presenter through this method.
      CategoriesFragmentMembersInjector.injectInjectedPresenter(instance, categoriesPresenter());
      return instance;
    }

    private CategorySortBottomSheet injectCategorySortBottomSheet2(
        CategorySortBottomSheet instance) {
      // The cast assumes the singleton configuration provider yields an AppConfig. Any other
      // type fails here with ClassCastException.
      CategorySortBottomSheetMembersInjector.injectConfigurationRepository(instance, (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    private CoverImageFragment injectCoverImageFragment2(CoverImageFragment instance) {
      CoverImageFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider8.get());
      // The event manager comes from the singleton component, so it is not scoped to this
      // fragment; the presenter comes from id 28.
      CoverImageFragment_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    private FilterDialogFragment injectFilterIssuesDialogFragment2(FilterDialogFragment instance) {
      FilterDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private com.calnovo.app.search.main.presentation.presenter.SearchCategoriesPresenter searchPresenter() {
      return new com.calnovo.app.search.main.presentation.presenter.SearchCategoriesPresenter(provideViewProvider7.get(), new com.calnovo.app.search.main.domain.ShowCategoriesInteractor(SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()));
    }

    private ForbiddenDownloadDialogFragment injectForbiddenDownloadDialogFragment2(
        ForbiddenDownloadDialogFragment instance) {
      ForbiddenDownloadDialogFragmentInjector.injectProfileNavigator(instance, profileNavigator());
      return instance;
    }

    private IssueOptionsBottomSheet injectIssueOptionsBottomSheet2(IssueOptionsBottomSheet instance) {
      IssueOptionsBottomSheetInjector.injectPresenter(instance, bindPresenterProvider4.get());
      IssueOptionsBottomSheetInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
    * Only the event manager is set; this component gives LibraryFragment no presenter.
    */
    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      LibraryFragmentMembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    private LibrarySortBottomSheet injectLibrarySortBottomSheet2(LibrarySortBottomSheet instance) {
      LibrarySortBottomSheetMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      return instance;
    }

    private ReadLatestIssueDialogFragment injectReadLatestIssueDialogFragment2(
        ReadLatestIssueDialogFragment instance) {
      ReadLatestIssueDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragmentMembersInjector.injectInjectedPresenter(instance, searchPresenter());
      return instance;
    }

    private SearchPublicationsFragment injectSearchPublicationsFragment2(
        SearchPublicationsFragment instance) {
      // Publications and stories fragments both take their presenter from
      // providePresenterProvider, id 17, typed as SearchItemsPresenterContract.
      SearchItemsBaseFragmentMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    private SearchResultsFragment injectSearchResultsFragment2(SearchResultsFragment instance) {
      SearchResultsFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
      return instance;
    }

    private SearchStoriesFragment injectSearchStoriesFragment2(SearchStoriesFragment instance) {
      SearchItemsBaseFragmentMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      // The fragment receives the presenter twice, first through the base-class injector and
      // then through its own. Both calls read providePresenterProvider.
      SearchStoriesFragmentMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    private StorefrontFragment injectStorefrontFragment2(StorefrontFragment instance) {
      StorefrontFragmentMembersInjector.injectPresenter(instance, storefrontPresenterProvider.get());
      return instance;
    }

    private StoryAdViewFragment injectStoryAdViewFragment2(StoryAdViewFragment instance) {
      StoryAdViewFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
      StoryAdViewFragment_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    private StoryViewFragment injectStoryViewFragment2(StoryViewFragment instance) {
      StoryViewFragment_MembersInjector.injectPresenter(instance, storyViewPresenter());
      StoryViewFragment_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
      StoryViewFragment_MembersInjector.injectMeteredPaywallAnalytics(instance, MeteredPaywallAnalytics_Factory.newInstance(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()));
      return instance;
    }

    private SubscriptionModesDialogFragment injectSubscriptionModesDialogFragment2(
        SubscriptionModesDialogFragment instance) {
      SubscriptionModesDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      SubscriptionModesDialogFragmentMembersInjector.injectDialogNavigator(instance, (AlertDialogHelper) ActivityComponentImpl.getProvideDialogNavigatorProvider(activityCImpl).get());
      return instance;
    }

    private TextToolsDialogFragment injectTextToolsDialogFragment2(TextToolsDialogFragment instance) {
      TextToolsDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider10.get());
      return instance;
    }

    private ThankYouForReadingFragment injectThankYouForReadingFragment2(
        ThankYouForReadingFragment instance) {
      ThankYouForReadingFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      ThankYouForReadingFragment_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
    * A new presenter per story page; its view is this fragment, through StoryModule.
    */
    private StoryViewPresenter storyViewPresenter() {
      return new StoryViewPresenter(storyModule.provideView(fragment), new StoryViewInteractor((DatabaseRepository) SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getSdkNavigator(singletonCImpl), (FileSystemRepository) SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), (ArticleInteractor) SingletonComponentImpl.getProvideArticleInteractorProvider(singletonCImpl).get(), (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    // AboutFragment declares no injected members.
    @Override
    public void injectAboutFragment(AboutFragment fragment) {
    }

    // AccountFragment declares no injected members.
    @Override
    public void injectAccountFragment(AccountFragment fragment) {
    }

    @Override
    public void injectArticlesFragment(ArticlesFragment fragment) {
      injectArticlesFragment2(fragment);
    }

    @Override
    public void injectArticlesPageFragment(ArticlesPageFragment fragment) {
      injectArticlesPageFragment2(fragment);
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment fragment) {
      injectCategoriesFragment2(fragment);
    }

    @Override
    public void injectCategorySortBottomSheet(CategorySortBottomSheet fragment) {
      injectCategorySortBottomSheet2(fragment);
    }

    // DevicesFragment declares no injected members.
    @Override
    public void injectDevicesFragment(DevicesFragment fragment) {
    }

    // DisplayPreferencesFragment declares no injected members.
    @Override
    public void injectDisplayPreferencesFragment(DisplayPreferencesFragment fragment) {
    }

    // DownloadPreferencesFragment declares no injected members.
    @Override
    public void injectDownloadPreferencesFragment(DownloadPreferencesFragment fragment) {
    }

    @Override
    public void injectFilterDialogFragment(FilterDialogFragment fragment) {
      injectFilterIssuesDialogFragment2(fragment);
    }

    // FilterMenuFragment declares no injected members.
    @Override
    public void injectFilterMenuFragment(FilterMenuFragment fragment) {
    }

    // FilterOptionFragment declares no injected members.
    @Override
    public void injectFilterOptionFragment(FilterOptionFragment fragment) {
    }

    @Override
    public void injectForbiddenDownloadDialogFragment(ForbiddenDownloadDialogFragment fragment) {
      injectForbiddenDownloadDialogFragment2(fragment);
    }

    @Override
    public void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet fragment) {
      injectIssueOptionsBottomSheet2(fragment);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment fragment) {
      injectLibraryFragment2(fragment);
    }

    // LibraryPreferencesFragment declares no injected members.
    @Override
    public void injectLibraryPreferencesFragment(LibraryPreferencesFragment fragment) {
    }

    @Override
    public void injectLibrarySortBottomSheet(LibrarySortBottomSheet fragment) {
      injectLibrarySortBottomSheet2(fragment);
    }

    // NotificationsPreferencesFragment declares no injected members.
    @Override
    public void injectNotificationsPreferencesFragment(NotificationsPreferencesFragment fragment) {
    }

    // PreferencesFragment declares no injected members.
    @Override
    public void injectPreferencesFragment(PreferencesFragment fragment) {
    }

    // ProfileFragment declares no injected members.
    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
    }

    @Override
    public void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment fragment) {
      injectReadLatestIssueDialogFragment2(fragment);
    }

    // ReaderPreferencesFragment declares no injected members.
    @Override
    public void injectReaderPreferencesFragment(ReaderPreferencesFragment fragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment fragment) {
      injectSearchFragment2(fragment);
    }

    @Override
    public void injectSearchPublicationsFragment(SearchPublicationsFragment fragment) {
      injectSearchPublicationsFragment2(fragment);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment fragment) {
      injectSearchResultsFragment2(fragment);
    }

    @Override
    public void injectSearchStoriesFragment(SearchStoriesFragment fragment) {
      injectSearchStoriesFragment2(fragment);
    }

    @Override
    public void injectStorefrontFragment(StorefrontFragment fragment) {
      injectStorefrontFragment2(fragment);
    }

    @Override
    public void injectSubscriptionModesDialogFragment(SubscriptionModesDialogFragment fragment) {
      injectSubscriptionModesDialogFragment2(fragment);
    }

    // SupportFragment declares no injected members.
    @Override
    public void injectSupportFragment(SupportFragment fragment) {
    }

    // UserIdFragment declares no injected members.
    @Override
    public void injectUserIdFragment(UserIdFragment fragment) {
    }

    // WelcomeAccountFragment declares no injected members.
    @Override
    public void injectWelcomeAccountFragment(WelcomeAccountFragment fragment) {
    }

    // BookmarkPdfPageDialogFragment declares no injected members.
    @Override
    public void injectBookmarkPdfPageDialogFragment(BookmarkPdfPageDialogFragment fragment) {
    }

    @Override
    public void injectCoverImageFragment(CoverImageFragment fragment) {
      injectCoverImageFragment2(fragment);
    }

    @Override
    public void injectStoryAdViewFragment(StoryAdViewFragment fragment) {
      injectStoryAdViewFragment2(fragment);
    }

    @Override
    public void injectStoryViewFragment(StoryViewFragment fragment) {
      injectStoryViewFragment2(fragment);
    }

    @Override
    public void injectTextToolsDialogFragment(TextToolsDialogFragment fragment) {
      injectTextToolsDialogFragment2(fragment);
    }

    @Override
    public void injectThankYouForReadingFragment(ThankYouForReadingFragment fragment) {
      injectThankYouForReadingFragment2(fragment);
    }

    static Provider<TextToolsContract.View> getBindViewProvider(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.bindViewProvider;
    }

    static CategoriesInteractor getCategoriesInteractor(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.categoriesInteractor();
    }

    static CoverImageInteractor getCoverImageInteractor(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.coverImageInteractor();
    }

    static Fragment getFragment(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.fragment;
    }

    static Provider<List<FilterType>> getProvideFilterTypesProvider(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideFilterTypesProvider;
    }

    static Provider<ArticlesPageView> getProvidePageViewProvider(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.providePageViewProvider;
    }

    static Provider<CoverImageContract.View> getProvideReadAdViewProvider(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideReadAdViewProvider;
    }

    static Provider<KFunction<List<StoryView>>> getProvideSearchFunctionProvider(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideSearchFunctionProvider;
    }

    static Provider<KFunction<List<IssueView>>> getProvideSearchFunctionProvider2(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideSearchFunctionProvider2;
    }

    static Provider<ArticlesListView> getProvideViewProvider(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider;
    }

    static Provider<SearchResultsView<IssueView>> getProvideViewProvider10(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider10;
    }

    static Provider<StorefrontView> getProvideViewProvider11(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider11;
    }

    static Provider<StoryAdViewContract.View> getProvideViewProvider12(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider12;
    }

    static Provider<ThankYouForReadingContract.View> getProvideViewProvider13(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider13;
    }

    static Provider<FilterView> getProvideViewProvider2(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider2;
    }

    static Provider<ReadLatestIssueDialogView> getProvideViewProvider3(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider3;
    }

    static Provider<IssueOptionsView> getProvideViewProvider4(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider4;
    }

    static Provider<SubscriptionView> getProvideViewProvider5(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider5;
    }

    static Provider<LibrarySortView> getProvideViewProvider6(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider6;
    }

    static Provider<SearchResultsView<StoryView>> getProvideViewProvider9(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider9;
    }

    static Provider<SearchItemsPresenter<StoryView>> getSearchItemsPresenterProvider(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.searchItemsPresenterProvider;
    }

    static Provider<SearchItemsPresenter<IssueView>> getSearchItemsPresenterProvider2(FragmentComponentImpl fragmentCImpl) {
      return fragmentCImpl.searchItemsPresenterProvider2;
    }


    /**
     * This provider builds each fragment-level binding by its id. It holds all three component
     * levels because the cases draw dependencies from each of them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      private final FragmentComponentImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
          FragmentComponentImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      /**
       * The unchecked casts depend on each id being paired with the right T; a wrong pairing only
       * fails as a ClassCastException where the caller uses the value.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks which object to build and is fixed when the provider is made, so an id must
        // match a case below. Each call runs the matching case again, so every get() builds a new
        // object and fetches its dependencies anew.
        switch (id) {
          case 0: // com.calnovo.app.article.presentation.presenter.ArticlesListPresenter
          // The view comes from this component's fragment, while the interactor is fetched from
          // the singleton component on each call.
          return (T) new ArticlesListPresenter((ArticlesListView) FragmentComponentImpl.getProvideViewProvider(fragmentCImpl).get(), SingletonComponentImpl.getArticlesInteractorProvider(singletonCImpl).get());

          case 1:
          return (T) ArticlesViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 2: // com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter
          return (T) new ArticlesPagePresenter((ArticlesPageView) FragmentComponentImpl.getProvidePageViewProvider(fragmentCImpl).get(), SingletonComponentImpl.getArticlesInteractorProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());

          case 3:
          return (T) PageViewFactory.providePageView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 4: // com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter
          // The newsstand selector comes from the activity component and the categories interactor
          // from this component, so this presenter mixes activity-level and fragment-level state.
          return (T) new FilterIssuesPresenter((FilterView) FragmentComponentImpl.getProvideViewProvider2(fragmentCImpl).get(), SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), FragmentComponentImpl.getCategoriesInteractor(fragmentCImpl), (ResourceProvider) SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), (List) FragmentComponentImpl.getProvideFilterTypesProvider(fragmentCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 5:
          return (T) FilterViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 6:
          // The filter types are derived from the fragment itself, so each get() builds the list
          // again from the current fragment.
          return (T) FilterTypesModule.Companion.provideFilterTypes(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 7: // com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter
          return (T) new ReadLatestIssueDialogPresenter((ReadLatestIssueDialogView) FragmentComponentImpl.getProvideViewProvider3(fragmentCImpl).get(), new home.HomeNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 8:
          return (T) ReadLatestIssueViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 9: // com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter
          return (T) new IssueOptionsBottomSheetPresenter((IssueOptionsView) FragmentComponentImpl.getProvideViewProvider4(fragmentCImpl).get(), new com.calnovo.app.library.domain.LibraryIssuesInteractor(new com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor(new com.calnovo.app.library.domain.LibraryIssuesSyncInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get()), SingletonComponentImpl.getArchiveInteractorProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideLibraryConfigurationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getLibraryIssueRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConnectivityRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCalnovoSdkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 10:
          return (T) IssueOptionsViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 11: // com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter
          // Arguments are passed by position and many share a supertype family, so their order
          // must follow the constructor's parameter order exactly. Dependencies here come from the
          // singleton, activity and fragment levels.
          return (T) new MultisubscriptionDialogPresenter((SubscriptionView) FragmentComponentImpl.getProvideViewProvider5(fragmentCImpl).get(), (UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get(), ActivityComponentImpl.getPurchaseInteractor(activityCImpl), ActivityComponentImpl.getNewsstandInteractor(activityCImpl), (IssueMapper) SingletonComponentImpl.getProvideIssueMapperProvider(singletonCImpl).get(), ActivityComponentImpl.getValidationInteractor(activityCImpl), ActivityComponentImpl.getPurchasesNavigator(activityCImpl), ActivityComponentImpl.getWebViewNavigator(activityCImpl), ActivityComponentImpl.getAuthenticationNavigator(activityCImpl), ActivityComponentImpl.getProductPurchaseViewMapper(activityCImpl), (PaymentsManager) SingletonComponentImpl.getProvidePaymentsManagerProvider(singletonCImpl).get(), ActivityComponentImpl.getPaymentNavigator(activityCImpl), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 12:
          return (T) SubscriptionModesViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 13: // librarysort.LibrarySortBottomSheetPresenter
          // The sort sheet's presenter is paired with the library sort view of this fragment and
          // the shared library configuration repository.
          return (T) new LibrarySortBottomSheetPresenter((LibrarySortView) FragmentComponentImpl.getProvideViewProvider6(fragmentCImpl).get(), SingletonComponentImpl.getProvideLibraryConfigurationRepositoryProvider(singletonCImpl).get());

          case 14:
          return (T) LibraryViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 15:
          return (T) SearchFragmentViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 16:
          return (T) SearchMainViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 17:
          // Both presenter providers are handed over rather than their values, so neither
          // presenter is built at this point; any building happens only when the factory calls
          // get() on one of them.
          return (T) SearchItemsPresenterFactory.providePresenter(FragmentComponentImpl.getFragment(fragmentCImpl), FragmentComponentImpl.getSearchItemsPresenterProvider(fragmentCImpl), FragmentComponentImpl.getSearchItemsPresenterProvider2(fragmentCImpl));

          case 18: // com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter
          // This builds the same presenter class as case 21, but with a different view provider
          // and search function provider; keep each pair of providers together when editing.
          return (T) new SearchItemsPresenter<>((SearchResultsView) FragmentComponentImpl.getProvideViewProvider9(fragmentCImpl).get(), (KFunction) FragmentComponentImpl.getProvideSearchFunctionProvider(fragmentCImpl).get(), ActivityComponentImpl.getIssueNavigator(activityCImpl), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 19:
          return (T) SearchItemsViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 20:
          // Cases 20 and 23 wrap the same SearchResultsInteractor through two different factories,
          // one for each presenter variant.
          return (T) SearchFunctionFactory.provideSearchFunction((SearchResultsInteractor) SingletonComponentImpl.getSearchResultsInteractorProvider(singletonCImpl).get());

          case 21: // com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter
          // This is the second variant of case 18, using the second view and search function
          // providers.
          return (T) new SearchItemsPresenter<>((SearchResultsView) FragmentComponentImpl.getProvideViewProvider10(fragmentCImpl).get(), (KFunction) FragmentComponentImpl.getProvideSearchFunctionProvider2(fragmentCImpl).get(), ActivityComponentImpl.getIssueNavigator(activityCImpl), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 22:
          return (T) SearchResultsViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 23:
          return (T) SearchResultsFunctionFactory.provideSearchFunction((SearchResultsInteractor) SingletonComponentImpl.getSearchResultsInteractorProvider(singletonCImpl).get());

          case 24: // com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter
          return (T) new SearchResultsPresenter((ResultsView) fragmentCImpl.provideView$app_releaseProvider.get(), new com.calnovo.app.search.main.domain.SearchResultsInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 25:
          // The $app_release suffix is the name Kotlin gives an internal function when called from
          // Java, so it changes if that function stops being internal or moves to another module.
          return (T) SearchResultsReleaseViewFactory.provideView$app_release(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 26: // com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
          // Same rule as the other large constructors: the argument order must match the
          // constructor's parameter order. The interactor and analytics are built from this
          // fragment component, while the navigators come from the activity component.
          return (T) new StorefrontPresenter(new com.calnovo.app.storefront.domain.StorefrontInteractor(SingletonComponentImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), FragmentComponentImpl.getCategoriesInteractor(fragmentCImpl), (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryProvider(singletonCImpl).get()), (StorefrontView) FragmentComponentImpl.getProvideViewProvider11(fragmentCImpl).get(), new app.deeplink.DeepLinkNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), ActivityComponentImpl.getIssueListNavigator(activityCImpl), ActivityComponentImpl.getIssueNavigator(activityCImpl), new articles.ArticlesNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get()), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), ActivityComponentImpl.getAccessSubscriptionValidationInteractor(activityCImpl), new app.storefront.analytics.StorefrontAnalytics(SingletonComponentImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 27:
          return (T) StorefrontViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 28: // com.calnovo.sdk.coverimage.presentation.CoverImagePresenter
          // The interactor is passed before the view here, unlike most presenters in this switch.
          return (T) new CoverImagePresenter(FragmentComponentImpl.getCoverImageInteractor(fragmentCImpl), (CoverImageContract.View) FragmentComponentImpl.getProvideReadAdViewProvider(fragmentCImpl).get());

          case 29:
          return (T) CoverImageModule_Companion_ProvideReadAdViewFactory.provideReadAdView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 30: // com.calnovo.sdk.story.presentation.StoryAdViewPresenter
          return (T) new StoryAdViewPresenter(new com.calnovo.sdk.story.domain.StoryAdViewInteractor(SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get(), (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get()), (StoryAdViewContract.View) FragmentComponentImpl.getProvideViewProvider12(fragmentCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 31:
          return (T) StoryAdModule_Companion_ProvideViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 32: // com.calnovo.sdk.texttools.presentation.TextToolsPresenter
          // This presenter takes only its view and no other dependencies.
          return (T) new TextToolsPresenter((TextToolsContract.View) FragmentComponentImpl.getBindViewProvider(fragmentCImpl).get());

          case 33:
          return (T) TextToolsDialogModule_Companion_BindViewFactory.bindView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 34: // com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter
          return (T) new ThankYouForReadingPresenter((ThankYouForReadingContract.View) FragmentComponentImpl.getProvideViewProvider13(fragmentCImpl).get(), new com.calnovo.sdk.thankyouforreading.domain.ThankYouForReadingInteractor(SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get()), SingletonComponentImpl.getProvideCalnovoPreferencesProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());

          case 35:
          return (T) ThankYouForReadingModule_Companion_ProvideViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          // An id with no case fails here on the first get(), not when the provider is created, so
          // adding a binding means adding its case too.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * This is the component for a view inside a fragment. It keeps all four parent levels so its
   * bindings can reach objects at any of them.
   */
  private static final class ViewWithFragmentComponentImpl extends ViewComponentBase {

    private final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * This builder makes a service component for one Service under the singleton component.
   */
  private static final class ServiceComponentBuilder implements ServiceComponentBase.ServiceComponentBuilder {

    private final SingletonComponentImpl singletonCImpl;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // The null check rejects null here, at the setter. The separate check in build() catches the
      // case where the setter was never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      // This throws if service(...) was never called, so a service component cannot be built
      // without its Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * This builder makes a ViewModel component under a retained component, seeded with the
   * ViewModel's SavedStateHandle.
   */
  private static final class SavedStateHandleComponentBuilder implements ViewModelComponentBase.ViewModelComponentBuilder {

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private SavedStateHandleComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public SavedStateHandleComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public SavedStateHandleComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // A ViewModel component needs its SavedStateHandle; building without one throws here.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * This is the builder for a view component that is attached to an activity only, with no
   * fragment level.
   */
  private static final class ViewComponentBuilder implements ProgressButtonComponentBase.ProgressButtonComponentBuilder {

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private View view;

    private ViewComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ProgressButtonComponentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * This builder is like ViewComponentBuilder but also carries the fragment component, so the view
   * can reach fragment-level bindings.
   */
  private static final class ViewWithFragmentComponentBuilder implements ViewComponentBase.ViewComponentBuilder {

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view is checked here, and the four parent components are passed through unchanged.
      return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * This builder makes one fragment component for one Fragment under a given activity.
   */
  private static final class FragmentComponentBuilder implements FragmentComponentBase.FragmentComponentBuilder {

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each fragment component gets its own new StoryModule instance, so no module state is
      // shared between fragments.
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new StoryModule(), fragment);
    }
  }

  /**
   * This builder makes one activity component for one Activity under a retained component.
   */
  private static final class ActivityComponentBuilder implements ActivityComponentBase.ActivityComponentBuilder {

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ReaderNavigationModule and BaseReaderModule are created for every activity
      // component.
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, new ReaderNavigationModule(), new BaseReaderModule(), activity);
    }
  }

  /**
   * This builder needs no seed value, so build() can be called at once.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentBase.ActivityRetainedComponentBuilder {

    private final SingletonComponentImpl singletonCImpl;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each call makes a separate retained component tied to the same singleton component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * This builds the application-wide component. Only the ApplicationContextModule must be
   * supplied; the other modules fall back to new default instances.
   */
  public static final class AppComponentBuilder {

    private AndroidResourcesModule androidResourcesModule;

    private ApplicationContextModule applicationContextModule;

    private AppModule applicationModule;

    private ConfigurationModule configurationModule;

    private GuestUserMigrationModule guestUserMigrationModule;

    private ReaderModule readerModule;

    private VersionApiModule versionAPIModule;

    private AppComponentBuilder() {
    }

    /**
     * Setters reject null. To get the default module, leave the setter uncalled instead of passing
     * null.
     */
    public AppComponentBuilder androidResourcesModule(AndroidResourcesModule androidResourcesModule) {
      this.androidResourcesModule = Preconditions.checkNotNull(androidResourcesModule);
      return this;
    }

    public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponentBuilder applicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponentBuilder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public AppComponentBuilder guestUserMigrationModule(GuestUserMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public AppComponentBuilder readerModule(ReaderModule readerModule) {
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }

    public AppComponentBuilder versionAPIModule(VersionApiModule versionAPIModule) {
      this.versionAPIModule = Preconditions.checkNotNull(versionAPIModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public AppComponentBuilder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      // This is a no-op apart from the null check.
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Defaults are filled in only for modules left unset. Calling build() twice reuses the modules
     * already filled in, yet still makes a new singleton component each time.
     */
    public SingletonComponentBase build() {
      if (androidResourcesModule == null) {
        this.androidResourcesModule = new AndroidResourcesModule();
      }
      // This is the only required module. If it is missing, this throws, but the default android
      // resources module filled in just above stays set on the builder.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new GuestUserMigrationModule();
      }
      if (readerModule == null) {
        this.readerModule = new ReaderModule();
      }
      if (versionAPIModule == null) {
        this.versionAPIModule = new VersionApiModule();
      }
      // The modules are passed by position, so their order must match the SingletonComponentImpl
      // constructor.
      return new SingletonComponentImpl(androidResourcesModule, applicationContextModule, applicationModule, configurationModule, guestUserMigrationModule, readerModule, versionAPIModule);
    }
  }
}
