package com.calnovo.app;

import android.app.Activity;
import com.calnovo.app.article.presentation.view.ArticlesActivity;
import com.calnovo.app.base.presentation.activity.WebViewActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.base.domain.model.IssueInformation;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity;
import com.calnovo.sdk.reader.di.BaseReaderModule;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.reader.presentation.PdfReaderActivity;
import com.calnovo.sdk.reader.presentation.WebViewReaderActivity;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import com.calnovo.app.ViewComponentBuilder;
import dagger.internal.DoubleCheck;
import app.di.ReaderNavigationModule;
import app.dialogs.AlertDialogHelper;
import com.calnovo.app.home.presentation.view.activity.HomeActivityView;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView;
import com.calnovo.app.issue.toc.presentation.TocListView;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;
import com.calnovo.app.splash.presentation.activity.SplashView;

import javax.inject.Provider;

/**
 * Holds the activity-level component that serves bindings scoped to one Activity instance.
 */
public final class DaggerAppComponent {

  /**
   * One instance exists per Activity, and each binding created here lives as long as that
   * instance. It keeps links to the singleton and activity-retained components so that bindings it
   * does not own resolve there.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Passed to every SwitchingProvider and child builder so their lookups read this activity's
     * fields, not those of another instance.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ReaderNavigationModule activityModule;

    private final Activity activity;

    private final BaseReaderModule baseReaderModule;

    private Provider<AlertDialogHelper> provideDialogNavigatorProvider;

    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<MagazineProfileHybridView> provideMagazineProfileHybridViewProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<Integer> provideStoryIdProvider;

    private Provider<HomeActivityView> provideViewProvider;

    private Provider<FreeTrialView> provideViewProvider2;

    private Provider<TocListView> provideViewProvider3;

    private Provider<SyncLibraryView> provideViewProvider4;

    private Provider<AddPaymentMethodView> provideViewProvider5;

    private Provider<PurchaseConfirmationView> provideViewProvider6;

    private Provider<RestorePurchasesView> provideViewProvider7;

    private Provider<PaymentSummaryView> provideViewProvider8;

    private Provider<SplashView> provideViewProvider9;

    private Provider<ArticleReaderContract.View> provideViewProvider10;

    private Provider<HtmlReaderContract.View> provideViewProvider11;

    private Provider<ArticlePlayerContract.View> provideViewProvider12;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ReaderNavigationModule activityModule,
        BaseReaderModule baseReaderModule, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModule;
      this.activity = activityParam;
      this.baseReaderModule = baseReaderModule;
      // All fields must be assigned before any provider's get() runs, because SwitchingProvider
      // reads activity, activityModule and baseReaderModule from this object lazily.
      initialize(activityModule, baseReaderModule, activityParam);

    }

    /**
     * Each id given here must match the case of the same number in SwitchingProvider.get(). A
     * mismatched id still compiles, because the cast there is unchecked, and fails only where the
     * value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReaderNavigationModule activityModule,
        final BaseReaderModule baseReaderModule, final Activity activityParam) {
      // DoubleCheck memoizes the first result, so each binding is built at most once per activity.
      // Later calls, from any thread, return the same instance.
      this.provideDialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AlertDialogHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.provideHasThankYouPageProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.provideIssueInformationProvider = DoubleCheck.provider(new SwitchingProvider<IssueInformation>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.provideMagazineProfileHybridViewProvider = DoubleCheck.provider(new SwitchingProvider<MagazineProfileHybridView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.provideArticlePlayerResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ArticlePlayerResourceManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      this.provideStoryIdProvider = DoubleCheck.provider(new SwitchingProvider<Integer>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      // Ids 6 to 14 all resolve through the same factory call on the activity, and only the
      // requested type differs. Adding a view type means adding both a field here and a matching
      // case.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<HomeActivityView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<FreeTrialView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<TocListView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<SyncLibraryView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<AddPaymentMethodView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<PurchaseConfirmationView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<RestorePurchasesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<PaymentSummaryView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13));
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<SplashView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<ArticleReaderContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15));
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<HtmlReaderContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<ArticlePlayerContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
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
      return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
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
       * Valid range is 0 to 17. Any other value reaches the default branch.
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
       * The cast to T is unchecked, so a wrong id-to-type pairing does not fail here. It fails
       * where the caller stores or uses the result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id stands for one activity-scoped binding.
        switch (id) {
          case 0:
          return (T) AlertDialogHelperModule_ProvideDialogNavigatorFactory.provideDialogNavigator(activityCImpl.activity);

          case 1:
          return (T) ReaderNavigationModule_ProvideHasThankYouPageFactory.provideHasThankYouPage(activityCImpl.activityModule);

          case 2:
          return (T) ReaderNavigationModule_ProvideIssueInformationFactory.provideIssueInformation(activityCImpl.activityModule, activityCImpl.activity);

          case 3:
          return (T) ReaderNavigationModule_ProvideMagazineProfileHybridViewFactory.provideMagazineProfileHybridView(activityCImpl.activityModule, activityCImpl.activity);

          case 4:
          // Calls the issue-information factory directly instead of going through the cached
          // provider of id 2. The value passed in is therefore not guaranteed to be the same
          // instance that id 2 hands out.
          return (T) BaseReaderModule_Companion_ProvideArticlePlayerResourceManagerFactory.provideArticlePlayerResourceManager(ReaderNavigationModule_ProvideIssueInformationFactory.provideIssueInformation(activityCImpl.activityModule, activityCImpl.activity));

          case 5:
          return (T) BaseReaderModule_Companion_ProvideStoryIdFactory.provideStoryId(activityCImpl.baseReaderModule);

          case 6:
          // The activity itself serves as the view. The activity in use must implement the
          // requested view type, or the caller gets a ClassCastException.
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 7:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 8:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 9:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 10:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 11:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 12:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 13:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 14:
          return (T) BaseViewModule_ProvideViewFactory.provideView(activityCImpl.activity);

          case 15:
          // Ids 15 to 17 all take the view from baseReaderModule, so the same cast rule applies to
          // the reader view types.
          return (T) BaseReaderModule_ProvideViewFactory.provideView(activityCImpl.baseReaderModule);

          case 16:
          return (T) BaseReaderModule_ProvideViewFactory.provideView(activityCImpl.baseReaderModule);

          case 17:
          return (T) BaseReaderModule_ProvideViewFactory.provideView(activityCImpl.baseReaderModule);

          // Reached only when an id outside 0 to 17 was given in initialize(). The AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
