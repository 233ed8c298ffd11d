package com.calnovo.app;

import androidx.fragment.app.Fragment;
import app.di.ProviderUnwrapper;
import issue.IssueView;
import app.repository.CategoryRepository;
import app.repository.NewsstandsRepository;
import app.story.StoryView;
import app.storefront.StorefrontPresenter2;
import app.storefront.StorefrontView;
import com.calnovo.app.article.presentation.presenter.ArticlesListPresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.view.ArticlesPageView;
import com.calnovo.app.article.presentation.view.ArticlesListView;
import com.calnovo.app.article.presentation.view.ArticlesPresenter;
import com.calnovo.app.article.presentation.view.ExploreArticlesView;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentInjector;
import com.calnovo.app.issue.filter.domain.model.FilterType;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragmentMembersInjector;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterPresenter;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragmentMembersInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssuePresenter;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragmentInjector;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetInjector;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsView;
import com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionView;
import com.calnovo.app.library.presentation.view.LibraryPresenter;
import com.calnovo.app.library.presentation.view.LibrarySortView;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheetMembersInjector;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragmentMembersInjector;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetMembersInjector;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.CategoriesView;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.ResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsBaseFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenter2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragmentMembersInjector;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragmentMembersInjector;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.coverimage.domain.CoverImageInteractor;
import com.calnovo.sdk.coverimage.presentation.CoverImageContract;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment_MembersInjector;
import com.calnovo.sdk.coverimage.presentation.CoverImagePresenter;
import com.calnovo.sdk.story.di.StoryModule;
import com.calnovo.sdk.story.presentation.StoryAdViewContract;
import com.calnovo.sdk.story.presentation.StoryAdViewFragment;
import com.calnovo.sdk.story.presentation.StoryAdViewFragment_MembersInjector;
import com.calnovo.sdk.story.presentation.StoryAdViewPresenter;
import com.calnovo.sdk.texttools.presentation.TextToolsContract;
import com.calnovo.sdk.texttools.presentation.TextToolsPresenter;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter;
import com.calnovo.sdk.toc.di.TocModule_Companion_ProvideView$readersdk_releaseFactory;
import com.calnovo.sdk.toc.presentation.TocContract;
import com.calnovo.sdk.toc.presentation.TocPresenter;
import config.AppConfig;
import librarysort.LibrarySortBottomSheetPresenter;
import reflect.descriptors.FunctionDescriptor;

import java.util.List;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * View-level component whose providers reach back into the singleton component through
     * singletonCImpl.
     */
    private static final class ViewComponentImpl extends ViewComponent {
        /**
         * A self-reference so nested providers can be handed this component in the same way as the
         * enclosing components.
         */
        private final ViewComponentImpl viewCImpl = this;
        private final SingletonComponentImpl singletonCImpl;

        // Builds the dependency selected by id.
        private static final class ViewProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonCImpl;
            private final ViewComponentImpl viewCImpl;
            private final int id;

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
                    return (T) new TocPresenter((TocContract.View) ViewComponentImpl.getViewProvider(viewCImpl).get(), ViewComponentImpl.provideTocInteractor(viewCImpl), (CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get(), SingletonComponentImpl.getReaderAnalyticsAccess(singletonCImpl));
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
     * Fragment-level component that reaches the singleton, activity-retained and activity
     * components through the references it stores. All of its providers are created once, in
     * initialize, when the instance is constructed.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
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

        private Provider<CategoriesView> provideViewProvider7;

        private Provider<com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView> provideViewProvider8;

        private Provider<SearchResultsView<StoryView>> provideViewProvider9;

        private Provider<FunctionDescriptor<List<StoryView>>> provideSearchFunctionProvider;

        private Provider<SearchItemsPresenter<StoryView>> searchItemsPresenterProvider;

        private Provider<SearchResultsView<IssueView>> provideViewProvider10;

        private Provider<FunctionDescriptor<List<IssueView>>> provideSearchFunctionProvider2;

        private Provider<SearchItemsPresenter<IssueView>> searchItemsPresenterProvider2;

        private Provider<SearchItemsPresenter2> providePresenterProvider;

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
            return new CategoriesInteractor((NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (CategoryRepository) SingletonComponentImpl.getCategoryRepositoryImplProvider(singletonCImpl).get());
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
            return new CoverImageInteractor((UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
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
            this.provideViewProvider = ProviderUnwrapper.cached(new SwitchingProvider<ArticlesListView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
            // The concrete-typed field keeps the bare SwitchingProvider and the interface-typed
            // field keeps the ProviderUnwrapper.cached wrapper around that same object. The raw
            // Provider cast is what lets a presenter's provider stand in for its interface type.
            // The injectors in this class read only the interface-typed fields, and the same
            // pairing repeats on every bind line below.
            this.bindPresenterProvider = ProviderUnwrapper.cached((Provider) (this.articlesPresenterProvider = new SwitchingProvider<ArticlesListPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0)));
            this.providePageViewProvider = ProviderUnwrapper.cached(new SwitchingProvider<ArticlesPageView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
            this.bindPagePresenterProvider = ProviderUnwrapper.cached((Provider) (this.articlesPagePresenterProvider = new SwitchingProvider<ArticlesPagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2)));
            this.provideViewProvider2 = ProviderUnwrapper.cached(new SwitchingProvider<FilterView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
            this.provideFilterTypesProvider = ProviderUnwrapper.cached(new SwitchingProvider<List<FilterType>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
            this.bindPresenterProvider2 = ProviderUnwrapper.cached((Provider) (this.filterIssuesPresenterProvider = new SwitchingProvider<FilterIssuesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4)));
            this.provideViewProvider3 = ProviderUnwrapper.cached(new SwitchingProvider<ReadLatestIssueDialogView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
            this.bindPresenterProvider3 = ProviderUnwrapper.cached((Provider) (this.readLatestIssueDialogPresenterProvider = new SwitchingProvider<ReadLatestIssueDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7)));
            this.provideViewProvider4 = ProviderUnwrapper.cached(new SwitchingProvider<IssueOptionsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
            this.bindPresenterProvider4 = ProviderUnwrapper.cached((Provider) (this.issueOptionsBottomSheetPresenterProvider = new SwitchingProvider<IssueOptionsBottomSheetPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9)));
            this.provideViewProvider5 = ProviderUnwrapper.cached(new SwitchingProvider<SubscriptionView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
            this.bindPresenterProvider5 = ProviderUnwrapper.cached((Provider) (this.multisubscriptionDialogPresenterProvider = new SwitchingProvider<MultisubscriptionDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11)));
            this.provideViewProvider6 = ProviderUnwrapper.cached(new SwitchingProvider<LibrarySortView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
            this.bindPresenterProvider6 = ProviderUnwrapper.cached((Provider) (this.librarySortBottomSheetPresenterProvider = new SwitchingProvider<LibrarySortBottomSheetPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13)));
            this.provideViewProvider7 = ProviderUnwrapper.cached(new SwitchingProvider<CategoriesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
            this.provideViewProvider8 = ProviderUnwrapper.cached(new SwitchingProvider<com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
            this.provideViewProvider9 = ProviderUnwrapper.cached(new SwitchingProvider<SearchResultsView<StoryView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
            this.provideSearchFunctionProvider = ProviderUnwrapper.cached(new SwitchingProvider<FunctionDescriptor<List<StoryView>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
            // Unlike its neighbours, this provider is not passed through ProviderUnwrapper.cached,
            // so every get() goes straight to the SwitchingProvider for id 18.
            this.searchItemsPresenterProvider = new SwitchingProvider<SearchItemsPresenter<StoryView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18);
            this.provideViewProvider10 = ProviderUnwrapper.cached(new SwitchingProvider<SearchResultsView<IssueView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
            this.provideSearchFunctionProvider2 = ProviderUnwrapper.cached(new SwitchingProvider<FunctionDescriptor<List<IssueView>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
            // Like id 18 above, id 21 is stored without the ProviderUnwrapper.cached wrapper.
            this.searchItemsPresenterProvider2 = new SwitchingProvider<SearchItemsPresenter<IssueView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21);
            this.providePresenterProvider = ProviderUnwrapper.cached(new SwitchingProvider<SearchItemsPresenter2>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
            this.provideView$app_releaseProvider = ProviderUnwrapper.cached(new SwitchingProvider<ResultsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
            this.bindPresenterProvider7 = ProviderUnwrapper.cached((Provider) (this.searchResultsPresenterProvider = new SwitchingProvider<SearchResultsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24)));
            this.provideViewProvider11 = ProviderUnwrapper.cached(new SwitchingProvider<StorefrontView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
            this.bindViewActionsProvider = ProviderUnwrapper.cached((Provider) (this.storefrontPresenterProvider = new SwitchingProvider<StorefrontPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26)));
            this.provideReadAdViewProvider = ProviderUnwrapper.cached(new SwitchingProvider<CoverImageContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
            this.bindPresenterProvider8 = ProviderUnwrapper.cached((Provider) (this.coverImagePresenterProvider = new SwitchingProvider<CoverImagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28)));
            this.provideViewProvider12 = ProviderUnwrapper.cached(new SwitchingProvider<StoryAdViewContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
            this.bindPresenterProvider9 = ProviderUnwrapper.cached((Provider) (this.storyAdViewPresenterProvider = new SwitchingProvider<StoryAdViewPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30)));
            this.bindViewProvider = ProviderUnwrapper.cached(new SwitchingProvider<TextToolsContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
            this.bindPresenterProvider10 = ProviderUnwrapper.cached((Provider) (this.textToolsPresenterProvider = new SwitchingProvider<TextToolsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32)));
            this.provideViewProvider13 = ProviderUnwrapper.cached(new SwitchingProvider<ThankYouForReadingContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
            this.bindPresenterProvider11 = ProviderUnwrapper.cached((Provider) (this.thankYouForReadingPresenterProvider = new SwitchingProvider<ThankYouForReadingPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34)));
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
            CategorySortBottomSheetMembersInjector.injectConfigurationRepository(instance, (AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get());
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
            // providePresenterProvider, id 17, typed as SearchItemsPresenter2.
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
            StorefrontFragmentMembersInjector.injectPresenter(instance, bindViewActionsProvider.get());
            return instance;
        }

        private StoryAdViewFragment injectStoryAdViewFragment2(StoryAdViewFragment instance) {
            StoryAdViewFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
            StoryAdViewFragment_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
            return instance;
        }
    }
}
