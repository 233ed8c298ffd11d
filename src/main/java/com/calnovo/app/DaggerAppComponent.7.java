package com.calnovo.app;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.base.navigator.LegalNavigator;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.DefaultSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.domain.SyncLibraryUseCase;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.auth.fh.presentation.FhLoginButtonViewModel;
import com.calnovo.auth.fh.presentation.FhLoginViewModel;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import java.util.Map;

import javax.inject.Provider;

import purchases.PurchasesNavigator;
import app.analytics2.PurchaseAnalyticsTracker;

public final class DaggerAppComponent {
  /**
   * One instance serves one view model scope. It keeps the singleton and activity-retained
   * components so factory methods can reach dependencies from both wider scopes.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Lets this scope hand itself to a SwitchingProvider without reaching for the enclosing
     * instance.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<LibraryItemsRepository> libraryItemsRepositoryProvider;

    /**
     * Fixed when this scope is built, so every view model it creates sees the same handle.
     */
    private final SavedStateHandle savedStateHandle;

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

    private Provider<WelcomeAccountViewModel> welcomeAccountViewModelProvider;

    private PurchaseInteractor purchaseInteractor() {
      // Builds a new PurchaseInteractor on every call; nothing here keeps the instance. Arguments
      // are positional, so their order has to follow the constructor exactly. The project and
      // application ids are cast to Integer, and a provider yielding any other type throws
      // ClassCastException at this point. The country currency interactor is passed directly, not
      // through get() like the rest.
      return new PurchaseInteractor(SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getCountryCurrencyInteractorAccess(singletonCImpl), SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), paymentMethodsInteractor(), SingletonComponentImpl.getGoogleIapRepositoryProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideApplicationIdProvider(singletonCImpl).get());
    }

    private PurchasesNavigator purchasesNavigator() {
      // The navigation dispatcher comes from the activity-retained scope. A navigator built here
      // is therefore tied to the activityRetainedCImpl of this scope, not to the singleton.
      return new PurchasesNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      // Both results are cast down from get(), and a provider returning any other type throws
      // ClassCastException here.
      return new ReaderCustomizationInteractor((UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), (ReaderConfigurationRepository) SingletonComponentImpl.getProviderConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private RecommendationsInteractor recommendationsInteractor() {
      // Creates a new interactor per call from three singleton-scope providers.
      return new RecommendationsInteractor(SingletonComponentImpl.getYuspRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsConverterProvider(singletonCImpl).get());
    }

    private SyncLibraryUseCase syncLibraryInteractor() {
      // Returns a SyncLibraryUseCase, and a new one is built on each call.
      return new SyncLibraryUseCase(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideSyncLibraryServiceRepositoryProvider(singletonCImpl).get());
    }

    private PurchaseAnalyticsTracker thankYouAnalytics() {
      // The analytics tracker wraps only the analytics repository, and a new tracker is built per
      // call.
      return new PurchaseAnalyticsTracker(SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private ThankYouInteractor thankYouInteractor() {
      return new ThankYouInteractor(SingletonComponentImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor() {
      // Used by validationInteractor, which calls this on every build, so each validation
      // interactor gets its own instance.
      return new TimeSubscriptionValidationInteractor(SingletonComponentImpl.getBindFulfillmentRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private ValidationInteractor validationInteractor() {
      // The three issue and default validators are created with new and take no dependencies, so
      // each call gets fresh ones. The other three come from factory methods that read the
      // singleton scope. The eight arguments are positional, so swapping two validators of the
      // same type would compile without error.
      return new ValidationInteractor(SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), accessSubscriptionValidationInteractor(), classicSubscriptionValidationInteractor(), timeSubscriptionValidationInteractor(), new AccessIssueValidationInteractor(), new ClassicIssueValidationInteractor(), new DefaultSubscriptionValidationInteractor());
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
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The 27 passed first equals the number of entries chained after it, so adding or removing a
      // view model means changing both. Each key must be the exact fully qualified name of the
      // class its provider creates; a typo or a missed package move leaves that view model with no
      // entry. Every typed provider field is cast to raw Provider because Java generics do not
      // treat a Provider<AboutViewModel> as a Provider<ViewModel>. That cast is unchecked, so a
      // provider paired with the wrong key only fails when the created object is used.
      return com.google.common.collect.ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(27).put("com.calnovo.app.profile.about.main.presentation.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.calnovo.app.profile.account.main.presentation.AccountViewModel", ((Provider) accountViewModelProvider)).put("com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel", ((Provider) aycrStartReadingViewModelProvider)).put("com.calnovo.app.deeplink.presentation.DeepLinkViewModel", ((Provider) deepLinkViewModelProvider)).put("com.calnovo.app.profile.account.devices.presentation.DevicesViewModel", ((Provider) devicesViewModelProvider)).put("com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel", ((Provider) displayPreferencesViewModelProvider)).put("com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel", ((Provider) downloadPreferencesViewModelProvider)).put("com.calnovo.auth.fh.presentation.FhLoginButtonViewModel", ((Provider) fhLoginButtonViewModelProvider)).put("com.calnovo.auth.fh.presentation.FhLoginViewModel", ((Provider) fhLoginViewModelProvider)).put("com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel", ((Provider) followedItemsListViewModelProvider)).put("com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel", ((Provider) howToNavigateViewModelProvider)).put("com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel", ((Provider) issueMoreInfoViewModelProvider)).put("com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel", ((Provider) libraryArticlesViewModelProvider)).put("com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel", ((Provider) libraryMagazinesViewModelProvider)).put("com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel", ((Provider) libraryPreferencesViewModelProvider)).put("com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel", ((Provider) libraryRootViewModelProvider)).put("com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel", ((Provider) newsstandSelectorViewModelProvider)).put("com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel", ((Provider) notificationsPreferencesViewModelProvider)).put("com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("com.calnovo.sdk.reader.presentation.PdfReaderViewModel", ((Provider) pdfReaderViewModelProvider)).put("com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel", ((Provider) preferencesViewModelProvider)).put("com.calnovo.app.profile.main.presentation.view.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel", ((Provider) readerPreferencesViewModelProvider)).put("com.calnovo.app.profile.support.presentation.SupportViewModel", ((Provider) supportViewModelProvider)).put("com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel", ((Provider) thankYouViewModelProvider)).put("com.calnovo.app.profile.account.userId.UserIdViewModel", ((Provider) userIdViewModelProvider)).put("com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel", ((Provider) welcomeAccountViewModelProvider)).build();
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
    }
  }
}
