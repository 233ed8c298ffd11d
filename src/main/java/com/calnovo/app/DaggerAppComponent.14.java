package com.calnovo.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import analytics.CalnovoAnalyticsRepository;
import auth.AuthModule;
import com.calnovo.app.article.di.ArticlesPagerView_Factory_ProvidePageViewFactory;
import com.calnovo.app.article.di.ArticlesViewFactory;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.presentation.presenter.ArticlesListPresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.view.ArticlesListView;
import com.calnovo.app.article.presentation.view.ArticlesPageView;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.filter.di.FilterTypesModule;
import com.calnovo.app.issue.filter.di.FilterViewFactory;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.latestissues.di.ReadLatestIssueViewFactory;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogView;
import com.calnovo.app.issue.main.di.IssueOptionsViewFactory;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsView;
import com.calnovo.app.issue.subscription.di.SubscriptionModesViewFactory;
import com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionView;
import com.calnovo.app.library.di.LibraryViewFactory;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.presentation.view.LibrarySortView;
import com.calnovo.app.search.main.di.SearchFragmentViewFactory;
import com.calnovo.app.search.main.di.SearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchItemsPresenterFactory;
import com.calnovo.app.search.main.di.SearchItemsViewFactory;
import com.calnovo.app.search.main.di.SearchMainViewFactory;
import com.calnovo.app.search.main.di.SearchResultsFunctionFactory;
import com.calnovo.app.search.main.di.SearchResultsReleaseViewFactory;
import com.calnovo.app.search.main.di.SearchResultsViewFactory;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.ResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.storefront.di.StorefrontViewFactory;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.coverimage.di.CoverImageModule_Companion_ProvideReadAdViewFactory;
import com.calnovo.sdk.coverimage.presentation.CoverImageContract;
import com.calnovo.sdk.coverimage.presentation.CoverImagePresenter;
import com.calnovo.sdk.reader.di.BaseReaderModule;
import com.calnovo.sdk.story.di.StoryAdModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.story.di.StoryModule;
import com.calnovo.sdk.story.presentation.StoryAdViewContract;
import com.calnovo.sdk.story.presentation.StoryAdViewPresenter;
import com.calnovo.sdk.texttools.di.TextToolsDialogModule_Companion_BindViewFactory;
import com.calnovo.sdk.texttools.presentation.TextToolsContract;
import com.calnovo.sdk.texttools.presentation.TextToolsPresenter;
import com.calnovo.sdk.thankyouforreading.di.ThankYouForReadingModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter;
import app.di.providers.AndroidResourcesModule;
import app.di.providers.ConfigurationModule;
import config.AppConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import fh.FhModule;
import functions.SearchFunction;
import library.ScreenLifecycle;
import migration.GuestUserMigrationModule;
import modules.AppModule;
import app.di.ReaderNavigationModule;
import navigation.DialogNavigator;
import payments.PaymentsManager;
import repository.RepositoryModule;
import resources.ResourceProvider;
import app.storefront.StorefrontView;
import user.session.UserSession;
import version.VersionApiModule;

import java.util.List;

import javax.inject.Provider;

// This excerpt is the last of sixteen parts of the DaggerAppComponent class. It holds the
// fragment component with its switching provider, the view-with-fragment component, the
// builders for the service, view-model, view, view-with-fragment, fragment, activity and
// activity-retained components, and the application component builder. Members used here
// and declared in other parts:
//   private static final class SingletonComponentImpl extends SingletonComponentBase
//   private static final class ServiceCImpl extends ServiceComponentBase
//   private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase
//   private static final class ViewModelCImpl extends ViewModelComponentBase
//   private static final class ActivityComponentImpl extends ActivityComponentBase
//   private static final class ViewComponentImpl extends ProgressButtonComponentBase
//   SwitchingProvider(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
//       ActivityComponentImpl activityCImpl, FragmentComponentImpl fragmentCImpl, int id)
//   static Provider getBindViewProvider(FragmentComponentImpl fragmentCImpl)
//   static Fragment getFragment(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideFilterTypesProvider(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvidePageViewProvider(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideReadAdViewProvider(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideSearchFunctionProvider(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideSearchFunctionProvider2(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewAppReleaseProvider(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider10(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider11(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider12(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider13(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider2(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider3(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider4(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider5(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider6(FragmentComponentImpl fragmentCImpl)
//   static Provider getProvideViewProvider9(FragmentComponentImpl fragmentCImpl)
//   static Provider getSearchItemsPresenterProvider(FragmentComponentImpl fragmentCImpl)
//   static Provider getSearchItemsPresenterProvider2(FragmentComponentImpl fragmentCImpl)
//   static CategoriesInteractor getCategoriesInteractor(FragmentComponentImpl fragmentCImpl)
//   static CoverImageInteractor getCoverImageInteractor(FragmentComponentImpl fragmentCImpl)
//   static LibraryIssuesInteractor getLibraryIssuesInteractor(FragmentComponentImpl fragmentCImpl)
//   static StorefrontAnalytics getStorefrontAnalytics(FragmentComponentImpl fragmentCImpl)
//   static StorefrontInteractor getStorefrontInteractor(FragmentComponentImpl fragmentCImpl)
//   static StoryAdViewInteractor getStoryAdViewInteractor(FragmentComponentImpl fragmentCImpl)
//   static ThankYouForReadingInteractor getThankYouForReadingInteractor(FragmentComponentImpl fragmentCImpl)
public final class DaggerAppComponent {

  /**
   * This is the per-fragment component. It holds its parent components and the fragment, so
   * bindings can reach objects at singleton, activity and fragment level.
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {

    /**
     * This self-reference lets the static helpers and SwitchingProvider receive this component the
     * same way they receive the parent components.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final Fragment fragment;

    /**
     * This provider builds each fragment-level binding by its id. It holds all three component
     * levels because the cases draw dependencies from each of them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final SingletonComponentImpl singletonCImpl;

      private final ActivityComponentImpl activityCImpl;

      private final FragmentComponentImpl fragmentCImpl;

      private final int id;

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
          return (T) new ArticlesListPresenter((ArticlesListView) FragmentComponentImpl.getProvideViewProvider(fragmentCImpl).get(), (ArticlesInteractor) SingletonComponentImpl.articlesInteractorProvider(singletonCImpl).get());

          case 1:
          return (T) ArticlesViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 2: // com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter
          return (T) new ArticlesPagePresenter((ArticlesPageView) FragmentComponentImpl.getProvidePageViewProvider(fragmentCImpl).get(), (ArticlesInteractor) SingletonComponentImpl.articlesInteractorProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), (ResourceProvider) SingletonComponentImpl.provideResourcesRepositoryProvider(singletonCImpl).get(), (NewsstandsConverter) SingletonComponentImpl.newsstandsConverterProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get(), (CalnovoAnalyticsRepository) SingletonComponentImpl.calnovoAnalyticsRepositoryProvider(singletonCImpl).get());

          case 3:
          return (T) ArticlesPagerView_Factory_ProvidePageViewFactory.providePageView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 4: // com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter
          // The newsstand selector comes from the activity component and the categories interactor
          // from this component, so this presenter mixes activity-level and fragment-level state.
          return (T) new FilterIssuesPresenter((FilterView) FragmentComponentImpl.getProvideViewProvider2(fragmentCImpl).get(), ActivityComponentImpl.getNewsstandsSelectorInteractor(activityCImpl), FragmentComponentImpl.getCategoriesInteractor(fragmentCImpl), (ResourceProvider) SingletonComponentImpl.provideResourcesRepositoryProvider(singletonCImpl).get(), (List) FragmentComponentImpl.getProvideFilterTypesProvider(fragmentCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get());

          case 5:
          return (T) FilterViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 6:
          // The filter types are derived from the fragment itself, so each get() builds the list
          // again from the current fragment.
          return (T) FilterTypesModule.Companion.provideFilterTypes(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 7: // com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter
          return (T) new ReadLatestIssueDialogPresenter((ReadLatestIssueDialogView) FragmentComponentImpl.getProvideViewProvider3(fragmentCImpl).get(), ActivityComponentImpl.getHomeNavigator(activityCImpl), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get());

          case 8:
          return (T) ReadLatestIssueViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 9: // com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter
          return (T) new IssueOptionsBottomSheetPresenter((IssueOptionsView) FragmentComponentImpl.getProvideViewProvider4(fragmentCImpl).get(), FragmentComponentImpl.getLibraryIssuesInteractor(fragmentCImpl), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get());

          case 10:
          return (T) IssueOptionsViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 11: // com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter
          // Arguments are passed by position and many share a supertype family, so their order
          // must follow the constructor's parameter order exactly. Dependencies here come from the
          // singleton, activity and fragment levels.
          return (T) new MultisubscriptionDialogPresenter((SubscriptionView) FragmentComponentImpl.getProvideViewProvider5(fragmentCImpl).get(), (UserSession) SingletonComponentImpl.provideUserManagerProvider(singletonCImpl).get(), (AppConfig) SingletonComponentImpl.provideConfigurationRepositoryImplProvider(singletonCImpl).get(), ActivityComponentImpl.purchaseInteractor(activityCImpl), ActivityComponentImpl.newsstandInteractor(activityCImpl), ActivityComponentImpl.subscriptionInteractor(activityCImpl), (IssueMapper) SingletonComponentImpl.issueMapperProvider(singletonCImpl).get(), ActivityComponentImpl.purchasesNavigator(activityCImpl), ActivityComponentImpl.getWebViewNavigator(activityCImpl), ActivityComponentImpl.authenticationNavigator(activityCImpl), ActivityComponentImpl.productPurchaseViewMapper(activityCImpl), (CalnovoAnalyticsRepository) SingletonComponentImpl.calnovoAnalyticsRepositoryProvider(singletonCImpl).get(), ActivityComponentImpl.validationInteractor(activityCImpl), (PaymentsManager) SingletonComponentImpl.providePaymentsManagerProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get(), ActivityComponentImpl.purchaseAnalytics(activityCImpl), ActivityComponentImpl.paymentNavigator(activityCImpl));

          case 12:
          return (T) SubscriptionModesViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 13: // library.ScreenLifecycle
          // The screen lifecycle is paired with the library sort view of this fragment and the
          // shared library configuration repository.
          return (T) new ScreenLifecycle((LibrarySortView) FragmentComponentImpl.getProvideViewProvider6(fragmentCImpl).get(), (LibraryConfigurationRepository) SingletonComponentImpl.libraryConfigurationRepositoryProvider(singletonCImpl).get());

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

          case 18: // com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter
          // This builds the same presenter class as case 21, but with a different view provider
          // and search function provider; keep each pair of providers together when editing.
          return (T) new SearchItemsPresenter<>((SearchResultsView) FragmentComponentImpl.getProvideViewProvider9(fragmentCImpl).get(), (SearchFunction) FragmentComponentImpl.getProvideSearchFunctionProvider(fragmentCImpl).get(), ActivityComponentImpl.issueNavigator(activityCImpl), (CalnovoAnalyticsRepository) SingletonComponentImpl.calnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get(), (ResourceProvider) SingletonComponentImpl.provideResourcesRepositoryProvider(singletonCImpl).get());

          case 19:
          return (T) SearchItemsViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 20:
          // Cases 20 and 23 wrap the same SearchResultsInteractor through two different factories,
          // one for each presenter variant.
          return (T) SearchFunctionFactory.provideSearchFunction((SearchResultsInteractor) SingletonComponentImpl.searchResultsInteractorProvider(singletonCImpl).get());

          case 21: // com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter
          // This is the second variant of case 18, using the second view and search function
          // providers.
          return (T) new SearchItemsPresenter<>((SearchResultsView) FragmentComponentImpl.getProvideViewProvider10(fragmentCImpl).get(), (SearchFunction) FragmentComponentImpl.getProvideSearchFunctionProvider2(fragmentCImpl).get(), ActivityComponentImpl.issueNavigator(activityCImpl), (CalnovoAnalyticsRepository) SingletonComponentImpl.calnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get(), (ResourceProvider) SingletonComponentImpl.provideResourcesRepositoryProvider(singletonCImpl).get());

          case 22:
          return (T) SearchResultsViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 23:
          return (T) SearchResultsFunctionFactory.provideSearchFunction((SearchResultsInteractor) SingletonComponentImpl.searchResultsInteractorProvider(singletonCImpl).get());

          case 24: // com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter
          return (T) new SearchResultsPresenter((ResultsView) FragmentComponentImpl.getProvideViewAppReleaseProvider(fragmentCImpl).get(), (SearchResultsInteractor) SingletonComponentImpl.searchResultsInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get());

          case 25:
          // The $app_release suffix is the name Kotlin gives an internal function when called from
          // Java, so it changes if that function stops being internal or moves to another module.
          return (T) SearchResultsReleaseViewFactory.provideView$app_release(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 26: // com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
          // Same rule as the other large constructors: the argument order must match the
          // constructor's parameter order. The interactor and analytics are built from this
          // fragment component, while the navigators come from the activity component.
          return (T) new StorefrontPresenter(FragmentComponentImpl.getStorefrontInteractor(fragmentCImpl), (StorefrontView) FragmentComponentImpl.getProvideViewProvider11(fragmentCImpl).get(), ActivityComponentImpl.deeplinkNavigator(activityCImpl), ActivityComponentImpl.issueListNavigator(activityCImpl), ActivityComponentImpl.issueNavigator(activityCImpl), ActivityComponentImpl.aycrSubscriptionPageNavigator(activityCImpl), ActivityComponentImpl.getHomeNavigator(activityCImpl), ActivityComponentImpl.articlesNavigator(activityCImpl), (DialogNavigator) ActivityComponentImpl.provideDialogNavigatorProvider(activityCImpl).get(), ActivityComponentImpl.externalLinksNavigator(activityCImpl), ActivityComponentImpl.authenticationNavigator(activityCImpl), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), ActivityComponentImpl.recommendationsInteractor(activityCImpl), (AppConfig) SingletonComponentImpl.provideConfigurationRepositoryImplProvider(singletonCImpl).get(), ActivityComponentImpl.playStoreReviewInteractor(activityCImpl), (UserSession) SingletonComponentImpl.provideUserManagerProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get(), (ResourceProvider) SingletonComponentImpl.provideResourcesRepositoryProvider(singletonCImpl).get(), ActivityComponentImpl.accessSubscriptionValidationInteractor(activityCImpl), FragmentComponentImpl.getStorefrontAnalytics(fragmentCImpl));

          case 27:
          return (T) StorefrontViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 28: // com.calnovo.sdk.coverimage.presentation.CoverImagePresenter
          // The interactor is passed before the view here, unlike most presenters in this switch.
          return (T) new CoverImagePresenter(FragmentComponentImpl.getCoverImageInteractor(fragmentCImpl), (CoverImageContract.View) FragmentComponentImpl.getProvideReadAdViewProvider(fragmentCImpl).get());

          case 29:
          return (T) CoverImageModule_Companion_ProvideReadAdViewFactory.provideReadAdView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 30: // com.calnovo.sdk.story.presentation.StoryAdViewPresenter
          return (T) new StoryAdViewPresenter(FragmentComponentImpl.getStoryAdViewInteractor(fragmentCImpl), (StoryAdViewContract.View) FragmentComponentImpl.getProvideViewProvider12(fragmentCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get());

          case 31:
          return (T) StoryAdModule_Companion_ProvideViewFactory.provideView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 32: // com.calnovo.sdk.texttools.presentation.TextToolsPresenter
          // This presenter takes only its view and no other dependencies.
          return (T) new TextToolsPresenter((TextToolsContract.View) FragmentComponentImpl.getBindViewProvider(fragmentCImpl).get());

          case 33:
          return (T) TextToolsDialogModule_Companion_BindViewFactory.bindView(FragmentComponentImpl.getFragment(fragmentCImpl));

          case 34: // com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter
          return (T) new ThankYouForReadingPresenter((ThankYouForReadingContract.View) FragmentComponentImpl.getProvideViewProvider13(fragmentCImpl).get(), FragmentComponentImpl.getThankYouForReadingInteractor(fragmentCImpl), (CalnovoProPreferences) SingletonComponentImpl.provideCalnovoPreferencesProvider(singletonCImpl).get(), (UserRepository) SingletonComponentImpl.provideUserRepositoryProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonComponentImpl.provideCoroutineDispatchersProvider(singletonCImpl).get());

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
  private static final class ServiceComponentBuilder implements ServiceComponentBase.Builder {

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
  private static final class SavedStateHandleComponentBuilder implements ViewModelComponentBase.Builder {

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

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
    public ViewModelComponentBase build() {
      // A ViewModel component needs its SavedStateHandle; building without one throws here.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * This is the builder for a view component that is attached to an activity only, with no
   * fragment level.
   */
  private static final class ViewComponentBuilder implements ProgressButtonComponentBase.Builder {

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
  private static final class ViewWithFragmentComponentBuilder implements ViewComponentBase.Builder {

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
  private static final class FragmentComponentBuilder implements FragmentComponentBase.Builder {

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
  private static final class ActivityComponentBuilder implements ActivityComponentBase.Builder {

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
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentBase.Builder {

    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each call makes a separate retained component tied to the same singleton component.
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
    public AppComponentBuilder hiltWrapper_AuthModule(AuthModule authModule) {
      // The argument is ignored, yet a null argument still throws because of this check.
      Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public AppComponentBuilder hiltWrapper_FhModule(FhModule fhModule) {
      // This is a no-op apart from the null check, so null is rejected even though the module is
      // never used.
      Preconditions.checkNotNull(fhModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public AppComponentBuilder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        FragmentGetContextFix.FragmentGetContextFixModule fragmentGetContextFixModule) {
      // This is a no-op apart from the null check.
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public AppComponentBuilder hiltWrapper_RepositoryModule(RepositoryModule repositoryModule) {
      // This is a no-op apart from the null check.
      Preconditions.checkNotNull(repositoryModule);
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
