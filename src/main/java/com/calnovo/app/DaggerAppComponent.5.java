package com.calnovo.app;
import android.app.Service;
import android.content.res.Resources;

import analytics.AnalyticsTracker;
import androidx.core.app.NotificationManagerCompat;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.home.di.HomeServiceModule;
import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.home.service.HomeRefreshService_MembersInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.domain.SavedArticlesInteractor;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di.SyncLibraryServiceViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService_MembersInjector;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServicePresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServiceView;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.auth.domain.LoginListener;
import com.calnovo.auth.fh.navigation.FhNavigator;
import com.calnovo.auth.fh.presentation.FhLoginButtonViewModel;
import com.calnovo.auth.fh.presentation.FhLoginViewModel;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.AppDatabase;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.di.ReaderModule_ArticleRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.downloader.domain.DownloadEventsInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderService;
import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract;
import com.calnovo.sdk.downloader.presentation.DownloaderServicePresenter;
import com.calnovo.sdk.downloader.presentation.DownloaderService_MembersInjector;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import config.AppConfig;
import app.di.EnvironmentRepositoryFactory;
import app.di.NotificationManagerCompatFactory;
import app.di.PushNotificationManagerFactory;
import tracking.AnalyticsFollowTracker;
import tracking.FollowTracker;
import identity.Auth0IdFormatter;
import identity.IdentityIdFormatter;
import identity.RawIdFormatter;
import identity.UnchangedIdFormatter;
import app.network.NewsstandsService;
import receiver.NetworkStateReceiver;
import repository.LibraryIssueRepository;
import repository.NewsstandsRepository;
import sdk.ZinioSdkRepository;
import user.session.UserSession;
import app.librarysync.LibrarySyncAnalytics;
import sync.SyncLibraryServiceRepository;

import javax.inject.Provider;

/**
 * The nested classes are per-scope component implementations: one singleton component, plus
 * service, activity-retained and view-model components. Each of the latter keeps a reference to
 * the singleton implementation and reads app-wide providers through its static accessors, such as
 * getUserSessionProvider.
 */
public final class DaggerAppComponent {
    private static final class SingletonComponentImpl extends SingletonComponentBase {
        /**
         * Self reference handed to the switching providers so that their get methods can reach
         * sibling providers and helper methods of this component.
         */
        private final SingletonComponentImpl singletonCImpl = this;

        /**
         * One provider class serves many singleton bindings, and the int id picks which object get
         * builds. Each unchecked cast to T holds only if the instance was created with the T that
         * matches its id. A mismatch shows up as a ClassCastException at the caller, not inside
         * this class.
         */
        private static final class SingletonSwitchingProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonCImpl;

            private final int id;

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
                    return (T) EnvironmentRepositoryFactory.provideEnvironmentRepository$app_release(SingletonComponentImpl.getAppModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

                    case 105:
                    // Cases 105 and 106 both take the user and file system repositories from the
                    // same accessors, so they draw those dependencies from the same providers.
                    return (T) ReaderModule_ProvideFeaturedArticleInteractorFactory.provideFeaturedArticleInteractor(SingletonComponentImpl.getReaderModule(singletonCImpl), (UserRepository) SingletonComponentImpl.getUserRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getFileSystemRepositoryProvider(singletonCImpl).get());

                    case 106:
                    return (T) ReaderModule_ProvideArticleInteractorFactory.provideArticleInteractor(SingletonComponentImpl.getReaderModule(singletonCImpl), (UserRepository) SingletonComponentImpl.getUserRepositoryProvider(singletonCImpl).get(), (IssueService) SingletonComponentImpl.getIssueServiceProvider(singletonCImpl).get(), (ArticleService) SingletonComponentImpl.getArticleServiceProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getFileSystemRepositoryProvider(singletonCImpl).get());

                    case 107:
                    return (T) ReaderModule_ArticleRepositoryFactory.articleRepository(SingletonComponentImpl.getReaderModule(singletonCImpl), (RetrofitAdapter) SingletonComponentImpl.getRetrofitAdapterProvider(singletonCImpl).get());

                    case 108:
                    return (T) ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager(SingletonComponentImpl.getReaderModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), SingletonComponentImpl.getReaderModule(singletonCImpl).provideLanguageIdentifier());

                    case 109:
                    return (T) new CategoryRepositoryImpl((AppDatabase) SingletonComponentImpl.getAppDatabaseProvider(singletonCImpl).get(), (NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get());

                    case 110:
                    return (T) PushNotificationManagerFactory.providePushNotificationManager$app_release(SingletonComponentImpl.getAppModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (Resources) SingletonComponentImpl.getResourcesProvider(singletonCImpl).get(), (NotificationManagerCompat) SingletonComponentImpl.getNotificationManagerCompatProvider(singletonCImpl).get());

                    case 111:
                    return (T) NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release(SingletonComponentImpl.getAppModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

                    case 112:
                    return (T) ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor(SingletonComponentImpl.getReaderModule(singletonCImpl), (DatabaseRepository) SingletonComponentImpl.getDatabaseRepositoryProvider(singletonCImpl).get(), (DownloaderEngine) SingletonComponentImpl.getDownloaderEngineProvider(singletonCImpl).get());

                    case 113:
                    return (T) ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine(SingletonComponentImpl.getReaderModule(singletonCImpl), (DatabaseRepository) SingletonComponentImpl.getDatabaseRepositoryProvider(singletonCImpl).get(), (ConnectivityRepository) SingletonComponentImpl.getConnectivityRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), (ReaderSearchRepository) SingletonComponentImpl.getSearchRepositoryProvider(singletonCImpl).get());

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

        private Provider<NetworkStateReceiver> provideReceiverProvider;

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
         * HomeRefreshService receives a NetworkStateReceiver from a stored provider.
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
            return new NetworkChangeReceiver((DownloadServiceInteractor) SingletonComponentImpl.getDownloadServiceInteractorProvider(singletonCImpl).get(), (BookmarkInteractor) SingletonComponentImpl.getBookmarkInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
        }

        /**
         * Each call builds a new loader and, through libraryIssuesSyncInteractor(), a new sync
         * interactor. The repositories and the user session passed to both come from the same
         * singleton providers.
         */
        private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
            return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), (ArchiveInteractor) SingletonComponentImpl.getArchiveInteractorProvider(singletonCImpl).get(), (NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), (LibraryIssueRepository) SingletonComponentImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(), (ZinioSdkRepository) SingletonComponentImpl.getCalnovoSdkRepositoryProvider(singletonCImpl).get(), (UserSession) SingletonComponentImpl.getUserSessionProvider(singletonCImpl).get());
        }

        private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
            return new LibraryIssuesSyncInteractor((NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(), (LibraryIssueRepository) SingletonComponentImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(), (ZinioSdkRepository) SingletonComponentImpl.getCalnovoSdkRepositoryProvider(singletonCImpl).get(), (UserSession) SingletonComponentImpl.getUserSessionProvider(singletonCImpl).get());
        }

        private LibrarySyncAnalytics librarySyncAnalytics() {
            return new LibrarySyncAnalytics((AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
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
            return new DownloadEventsInteractor((EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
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
            this.provideReceiverProvider = dagger.internal.DoubleCheck.provider(new ServiceSwitchingProvider<NetworkStateReceiver>(singletonCImpl, serviceCImpl, 0));
            this.provideViewProvider = dagger.internal.DoubleCheck.provider(new ServiceSwitchingProvider<LibrarySyncServiceView>(singletonCImpl, serviceCImpl, 2));
            this.librarySyncServicePresenterProvider = new ServiceSwitchingProvider<LibrarySyncServicePresenter>(singletonCImpl, serviceCImpl, 1);
            this.providePresenterProvider = dagger.internal.DoubleCheck.provider(librarySyncServicePresenterProvider);
            this.provideActionsProvider = dagger.internal.DoubleCheck.provider(new ServiceSwitchingProvider<DownloaderServiceContract.ServiceActions>(singletonCImpl, serviceCImpl, 4));
            this.downloaderServicePresenterProvider = new ServiceSwitchingProvider<DownloaderServicePresenter>(singletonCImpl, serviceCImpl, 3);
            this.bindPresenterProvider = dagger.internal.DoubleCheck.provider(downloaderServicePresenterProvider);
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
         * These accessors expose component state to code outside this class. Accessors returning a
         * Provider hand back the wrapped field, while those returning an interactor or analytics
         * object build a new one per call.
         */
        static Provider getActionsProvider(ServiceCImpl serviceComponent) {
            return serviceComponent.provideActionsProvider;
        }

        static Provider getViewProvider(ServiceCImpl serviceComponent) {
            return serviceComponent.provideViewProvider;
        }

        static Service getService(ServiceCImpl serviceComponent) {
            return serviceComponent.service;
        }

        static DownloadEventsInteractor getDownloadEventsInteractor(ServiceCImpl serviceComponent) {
            return serviceComponent.downloadEventsInteractor();
        }

        static LibraryIssuesLoaderInteractor getLibraryIssuesLoaderInteractor(ServiceCImpl serviceComponent) {
            return serviceComponent.libraryIssuesLoaderInteractor();
        }

        static LibrarySyncAnalytics getLibrarySyncAnalytics(ServiceCImpl serviceComponent) {
            return serviceComponent.librarySyncAnalytics();
        }

        /**
         * Service-scoped counterpart of SingletonSwitchingProvider. With only ids 0 to 4 there is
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
                    return (T) HomeServiceModule.provideReceiver(serviceCImpl.service);

                    case 1:
                    // Reads provideViewProvider when get runs, and takes new loader and analytics
                    // objects from the component's helper methods each time this case executes.
                    return (T) new LibrarySyncServicePresenter(serviceCImpl.provideViewProvider.get(), (SyncLibraryServiceRepository) SingletonComponentImpl.getSyncLibraryServiceRepositoryProvider(singletonCImpl).get(), serviceCImpl.libraryIssuesLoaderInteractor(), (SavedArticlesInteractor) SingletonComponentImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), serviceCImpl.librarySyncAnalytics(), (CoroutineDispatchers) SingletonComponentImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

                    case 2:
                    return (T) SyncLibraryServiceViewFactory.provideView(serviceCImpl.service);

                    case 3:
                    // Reads provideActionsProvider when get runs, so the actions it receives are
                    // tied to the same service as this component.
                    return (T) new DownloaderServicePresenter(serviceCImpl.provideActionsProvider.get(), (DownloaderInteractor) SingletonComponentImpl.getDownloaderInteractorProvider(singletonCImpl).get(), (DownloaderListenerInteractor) SingletonComponentImpl.getDownloaderListenerInteractorProvider(singletonCImpl).get(), serviceCImpl.downloadEventsInteractor(), (NotificationRepository) SingletonComponentImpl.getNotificationRepositoryProvider(singletonCImpl).get(), (CalnovoProPreferences) SingletonComponentImpl.getCalnovoProPreferencesProvider(singletonCImpl).get());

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
            return new FhNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcherProvider.get(), (UserSession) SingletonComponentImpl.getUserSessionProvider(singletonCImpl).get(), (AppConfig) SingletonComponentImpl.getAppConfigProvider(singletonCImpl).get());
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
            this.bindFollowItemTrackerProvider = dagger.internal.DoubleCheck.provider(followItemTrackerImplProvider);
            this.fhNavigatorProvider = new ActivityRetainedSwitchingProvider<FhNavigator>(singletonCImpl, activityRetainedCImpl, 3);
            this.bindNavigatorProvider = dagger.internal.DoubleCheck.provider(fhNavigatorProvider);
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
            return new DaggerAppComponent.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        static Provider getFollowItemTrackerProvider(ActivityRetainedCImpl activityRetainedComponent) {
            return activityRetainedComponent.bindFollowItemTrackerProvider;
        }

        static Provider getNavigatorProvider(ActivityRetainedCImpl activityRetainedComponent) {
            return activityRetainedComponent.bindNavigatorProvider;
        }

        static Provider getNavigationDispatcherProvider(ActivityRetainedCImpl activityRetainedComponent) {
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
                    return (T) new AnalyticsFollowTracker((AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());

                    case 3:
                    // Same construction as fhNavigator(). Changing the navigator's dependencies
                    // means updating both places.
                    return (T) new FhNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), activityRetainedCImpl.navigationDispatcherProvider.get(), (UserSession) SingletonComponentImpl.getUserSessionProvider(singletonCImpl).get(), (AppConfig) SingletonComponentImpl.getAppConfigProvider(singletonCImpl).get());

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

    }
}
