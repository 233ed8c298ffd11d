/*
 * Declares the activity-level dependency graph as an abstract class. It gathers each screen's
 * injector interface, the sdk reader injectors and the library entry points into one type, and
 * lists the members a concrete graph must implement. An activity is handed to its matching inject
 * method to have its fields filled. fragmentComponentBuilder, viewComponentBuilder and
 * getViewModelComponentBuilder open child graphs beneath this one. The nested builder sets the
 * call order for creating the graph: bind the activity first, then build. Nothing here holds
 * state, and all behaviour lives in the concrete subclass.
 */
package com.calnovo.app;

import android.app.Activity;

import com.calnovo.app.article.presentation.view.ArticlesActivity;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.base.presentation.activity.WebViewActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.auth.fh.presentation.FhLoginActivity;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_GeneratedInjector;
import com.calnovo.sdk.gallery.presentation.GalleryActivity_GeneratedInjector;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity_GeneratedInjector;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity_GeneratedInjector;
import com.calnovo.sdk.reader.presentation.PdfReaderActivity_GeneratedInjector;
import com.calnovo.sdk.reader.presentation.WebViewReaderActivity_GeneratedInjector;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

public abstract class ActivityComponentBase implements com.calnovo.app.article.presentation.view.ArticlesActivityComponent,
    com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivityComponent,
    com.calnovo.app.base.presentation.activity.WebViewActivityComponent,
    com.calnovo.app.deeplink.presentation.DeepLinkActivityComponent,
    com.calnovo.app.home.presentation.view.activity.HomeActivityComponent,
    com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityComponent,
    com.calnovo.app.issue.freetrial.presentation.FreeTrialActivityComponent,
    com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityComponent,
    com.calnovo.app.issue.main.presentation.view.IssueCoverActivityComponent,
    com.calnovo.app.issue.main.presentation.view.IssuesListActivityComponent,
    com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivityComponent,
    com.calnovo.app.issue.publication.presentation.PublicationIssueListActivityComponent,
    com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivityComponent,
    com.calnovo.app.issue.toc.presentation.view.TocListActivityComponent,
    com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivityComponent,
    com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivityComponent,
    com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesComponent,
    com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityComponent,
    com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivityComponent,
    com.calnovo.app.profile.main.presentation.view.ProfileActivityComponent,
    com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorActivityComponent,
    com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivityComponent,
    com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityComponent,
    com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityComponent,
    com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivityComponent,
    com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivityComponent,
    com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivityComponent,
    com.calnovo.app.purchases.thankyou.presentation.ThankYouActivityComponent,
    com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivityComponent,
    com.calnovo.app.splash.presentation.activity.SplashActivityComponent,
    com.calnovo.auth.fh.presentation.FhLoginActivityComponent, ArticleReaderActivity_GeneratedInjector,
    GalleryActivity_GeneratedInjector, HowToNavigateActivity_GeneratedInjector, HtmlReaderActivity_GeneratedInjector,
    PdfReaderActivity_GeneratedInjector, WebViewReaderActivity_GeneratedInjector,
    ArticlePlayerActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

  // FragmentComponentManager reaches this builder through FragmentComponentBuilderEntryPoint, and
  // the fragment graph built from it is a child of this activity graph, so it can use bindings
  // from here. The return type is the library builder, not FragmentComponentBase's nested
  // interface of the same simple name.
  @Override
  public abstract FragmentComponentBuilder fragmentComponentBuilder();

  // Part of DefaultViewModelFactories.ActivityEntryPoint: the library asks for this object when it
  // builds the default ViewModel factory for one of these activities.
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  // Builder for ViewModelComponentBase's graph; its savedStateHandle method takes the handle
  // before build.
  public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

  // Maps a class to a Boolean flag; as with any Map, looking up a class that is not a key gives
  // null, not false.
  public abstract Map<Class<?>, Boolean> getViewModelKeys();

  // Inject methods are declared in alphabetical order of activity name, not in the order of the
  // interface list above; keep that order when adding one. Each takes the activity instance and
  // assigns the members its component interface marks injectable, and those fields hold no
  // injected value until the call has run.
  @Override
  public abstract void injectAddPaymentMethodActivity(AddPaymentMethodActivity activity);

  @Override
  public abstract void injectArticlesActivity(ArticlesActivity activity);

  @Override
  public abstract void injectAuthenticationActivity(AuthenticationActivity activity);

  @Override
  public abstract void injectAycrStartReadingActivity(AycrStartReadingActivity activity);

  @Override
  public abstract void injectCampaignIssueListActivity(CampaignIssueListActivity activity);

  @Override
  public abstract void injectCategoryIssueListActivity(CategoryIssueListActivity activity);

  @Override
  public abstract void injectDeepLinkActivity(DeepLinkActivity activity);

  // FhLoginActivity comes from the com.calnovo.auth package rather than com.calnovo.app, yet it is
  // injected through this same activity graph.
  @Override
  public abstract void injectFhLoginActivity(FhLoginActivity activity);

  @Override
  public abstract void injectFollowedItemsListActivity(FollowedItemsListActivity activity);

  @Override
  public abstract void injectFreeTrialActivity(FreeTrialActivity activity);

  @Override
  public abstract void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity activity);

  @Override
  public abstract void injectHomeActivity(HomeActivity activity);

  @Override
  public abstract void injectIssueCoverActivity(IssueCoverActivity activity);

  @Override
  public abstract void injectIssueMoreInfoActivity(IssueMoreInfoActivity activity);

  @Override
  public abstract void injectIssuesListActivity(IssuesListActivity activity);

  @Override
  public abstract void injectMagazineProfileActivity(MagazineProfileActivity activity);

  @Override
  public abstract void injectNewsstandSelectorActivity(NewsstandSelectorActivity activity);

  @Override
  public abstract void injectOnboardingActivity(OnboardingActivity activity);

  @Override
  public abstract void injectPaymentSummaryActivity(PaymentSummaryActivity activity);

  @Override
  public abstract void injectProfileActivity(ProfileActivity activity);

  @Override
  public abstract void injectPublicationIssueListActivity(PublicationIssueListActivity activity);

  @Override
  public abstract void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity activity);

  @Override
  public abstract void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity activity);

  @Override
  public abstract void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity activity);

  @Override
  public abstract void injectRestorePurchaseActivity(RestorePurchaseActivity activity);

  @Override
  public abstract void injectSplashActivity(SplashActivity activity);

  @Override
  public abstract void injectSyncLibraryActivity(SyncLibraryActivity activity);

  @Override
  public abstract void injectThankYouActivity(ThankYouActivity activity);

  // The method and parameter use ThirdPartyLibrariesActivity, but the interface it overrides is
  // ThirdPartyLibrariesComponent, without the Activity suffix; search for that name when tracing
  // this binding.
  @Override
  public abstract void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity activity);

  @Override
  public abstract void injectTocListActivity(TocListActivity activity);

  // WebViewActivity is the app's base-package activity. The sdk's WebViewReaderActivity is a
  // separate type, injected through WebViewReaderActivity_GeneratedInjector, whose method is
  // inherited.
  @Override
  public abstract void injectWebViewActivity(WebViewActivity activity);

  // ViewComponentManager reaches this builder, for views attached directly to an activity, through
  // ViewComponentBuilderEntryPoint. It returns the library ViewComponentBuilder, which
  // ProgressButtonComponentBase's nested builder extends, not ViewComponentBase's nested interface
  // of the same name.
  @Override
  public abstract ViewComponentBuilder viewComponentBuilder();

  // The parent is written fully qualified because the nested interface's simple name would
  // otherwise resolve to itself.
  interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    /**
     * Binds the activity instance into the graph so bindings can depend on it; call it before
     * build(). It returns the library builder type, so chained calls continue on that type.
     */
    @Override
    dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);

    /**
     * Returns the graph typed as ActivityComponent; reaching the inject methods above needs a cast
     * to the concrete type or to one of its injector interfaces.
     */
    @Override
    ActivityComponent build();
  }
}
