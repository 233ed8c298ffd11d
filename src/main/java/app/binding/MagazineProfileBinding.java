/*
 * Binds the activity_magazine_profile layout, a CoordinatorLayout root, to typed fields. These
 * cover its toolbar, issue details, shimmer placeholders, recycler lists, promo and VAT boxes, and
 * the nested purchase-buttons binding. inflate builds the tree and passes it to bind, which looks
 * up each id in a fixed order. Fields marked @Nullable store whatever the lookup returns, while
 * each @NonNull one stops bind with an exception naming its id when absent. The binding holds
 * references only and sets no content on any view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dennis.theweek.us.R;
import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView;
import com.calnovo.core.presentation.view.CalnovoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MagazineProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * May be null after bind, since this lookup is never checked. Callers must test it before use.
   */
  @Nullable
  public final ScrollView activityIssueDetailScroll;

  /**
   * A nested binding over the buttons_view subtree, not a View. Its views are reached through that
   * binding.
   */
  @NonNull
  public final IssuePurchaseBinding buttonsView;

  /**
   * The same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nullable like the other unchecked lookups: bind stores whatever findChildViewById returns.
   */
  @Nullable
  public final Guideline coverGuideline;

  @NonNull
  public final Barrier descriptionBarrier;

  /**
   * This and the next two separator fields are optional lookups, and each can be null.
   */
  @Nullable
  public final Barrier informationSeparatorBarrier;

  @Nullable
  public final View informationSeparatorView;

  @Nullable
  public final Barrier informationSeparatorViewBarrier;

  /**
   * The category text, container and icon are looked up separately, and all three are required.
   */
  @NonNull
  public final TextView issueCategory;

  @NonNull
  public final LinearLayout issueCategoryContainer;

  @NonNull
  public final ImageView issueCategoryIcon;

  @NonNull
  public final TextView issueDescription;

  @NonNull
  public final ImageView issueImage;

  @NonNull
  public final TextView issueName;

  @NonNull
  public final TextView issuePublicationName;

  /**
   * All four ComposeView fields are required. bind only finds them and never sets their content.
   */
  @NonNull
  public final ComposeView issuesListShimmerView;

  @NonNull
  public final ComposeView magazineInfoShimmer;

  @NonNull
  public final CalnovoToolbar magazineProfileToolbar;

  /**
   * Optional, so test for null before setting text or listeners.
   */
  @Nullable
  public final TextView moreButton;

  /**
   * Typed as plain View, so bind applies no cast and any view type with promo_box_container
   * passes.
   */
  @NonNull
  public final View promoBoxContainer;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TitledCalnovoRecyclerView recentIssuesRecyclerview;

  /**
   * Optional, as is recommendationsShimmerViewBarrier below, while the shimmer view between them
   * is required.
   */
  @Nullable
  public final Barrier recommendationsListShimmerBarrier;

  @NonNull
  public final ComposeView recommendationsShimmerView;

  @Nullable
  public final Barrier recommendationsShimmerViewBarrier;

  @NonNull
  public final TitledCalnovoRecyclerView recommendedIssuesRecyclerview;

  @NonNull
  public final TitledCalnovoRecyclerView specialIssuesRecyclerview;

  @NonNull
  public final TextView specialTitle;

  @NonNull
  public final TitledCalnovoRecyclerView tocList;

  /**
   * Like descriptionBarrier, this barrier is required, and bind throws without it.
   */
  @NonNull
  public final Barrier tocListShimmerBarrier;

  @NonNull
  public final ComposeView tocListShimmerView;

  /**
   * Declared as RelativeLayout, so the cast in bind fails on any other type found under
   * vat_box_container.
   */
  @NonNull
  public final RelativeLayout vatBoxContainer;

  @NonNull
  public final TextView vatInfo;

  private MagazineProfileBinding(@NonNull CoordinatorLayout rootView,
      @Nullable ScrollView activityIssueDetailScroll, @NonNull IssuePurchaseBinding buttonsView,
      @NonNull CoordinatorLayout coordinatorLayout, @Nullable Guideline coverGuideline,
      @NonNull Barrier descriptionBarrier, @Nullable Barrier informationSeparatorBarrier,
      @Nullable View informationSeparatorView, @Nullable Barrier informationSeparatorViewBarrier,
      @NonNull TextView issueCategory, @NonNull LinearLayout issueCategoryContainer,
      @NonNull ImageView issueCategoryIcon, @NonNull TextView issueDescription,
      @NonNull ImageView issueImage, @NonNull TextView issueName,
      @NonNull TextView issuePublicationName, @NonNull ComposeView issuesListShimmerView,
      @NonNull ComposeView magazineInfoShimmer, @NonNull CalnovoToolbar magazineProfileToolbar,
      @Nullable TextView moreButton, @NonNull View promoBoxContainer, @NonNull TextView promoText,
      @NonNull TitledCalnovoRecyclerView recentIssuesRecyclerview,
      @Nullable Barrier recommendationsListShimmerBarrier,
      @NonNull ComposeView recommendationsShimmerView,
      @Nullable Barrier recommendationsShimmerViewBarrier,
      @NonNull TitledCalnovoRecyclerView recommendedIssuesRecyclerview,
      @NonNull TitledCalnovoRecyclerView specialIssuesRecyclerview,
      @NonNull TextView specialTitle, @NonNull TitledCalnovoRecyclerView tocList,
      @NonNull Barrier tocListShimmerBarrier, @NonNull ComposeView tocListShimmerView,
      @NonNull RelativeLayout vatBoxContainer, @NonNull TextView vatInfo) {
    this.rootView = rootView;
    this.activityIssueDetailScroll = activityIssueDetailScroll;
    this.buttonsView = buttonsView;
    this.coordinatorLayout = coordinatorLayout;
    this.coverGuideline = coverGuideline;
    this.descriptionBarrier = descriptionBarrier;
    this.informationSeparatorBarrier = informationSeparatorBarrier;
    this.informationSeparatorView = informationSeparatorView;
    this.informationSeparatorViewBarrier = informationSeparatorViewBarrier;
    this.issueCategory = issueCategory;
    this.issueCategoryContainer = issueCategoryContainer;
    this.issueCategoryIcon = issueCategoryIcon;
    this.issueDescription = issueDescription;
    this.issueImage = issueImage;
    this.issueName = issueName;
    this.issuePublicationName = issuePublicationName;
    this.issuesListShimmerView = issuesListShimmerView;
    this.magazineInfoShimmer = magazineInfoShimmer;
    this.magazineProfileToolbar = magazineProfileToolbar;
    this.moreButton = moreButton;
    this.promoBoxContainer = promoBoxContainer;
    this.promoText = promoText;
    this.recentIssuesRecyclerview = recentIssuesRecyclerview;
    this.recommendationsListShimmerBarrier = recommendationsListShimmerBarrier;
    this.recommendationsShimmerView = recommendationsShimmerView;
    this.recommendationsShimmerViewBarrier = recommendationsShimmerViewBarrier;
    this.recommendedIssuesRecyclerview = recommendedIssuesRecyclerview;
    this.specialIssuesRecyclerview = specialIssuesRecyclerview;
    this.specialTitle = specialTitle;
    this.tocList = tocList;
    this.tocListShimmerBarrier = tocListShimmerBarrier;
    this.tocListShimmerView = tocListShimmerView;
    this.vatBoxContainer = vatBoxContainer;
    this.vatInfo = vatInfo;
  }

  /**
   * Returns the CoordinatorLayout root, the same object as coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater builds no layout
   * params for the root.
   */
  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind runs on the root either way. The attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_magazine_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view; optional views are not checked.
    int id;
    missingId: {
      // The optional lookups still assign id, but they never break. As a result, id at the throw
      // always names a required view.
      id = R.id.activity_issue_detail_scroll;
      ScrollView activityIssueDetailScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.buttons_view;
      View buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }
      // Built right after its check, so a failure inside IssuePurchaseBinding.bind surfaces before
      // any later lookup runs.
      IssuePurchaseBinding buttonsViewBinding = IssuePurchaseBinding.bind(buttonsView);

      // If buttons_view is present but the root is not a CoordinatorLayout, this cast throws
      // ClassCastException rather than the missing-id exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover_guideline;
      // Guideline and the barriers are ConstraintLayout helpers. Here they are only looked up and
      // cast like any other view.
      Guideline coverGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.description_barrier;
      // Cast results are checked only for null. A view with this id but of another type throws
      // ClassCastException instead of producing the missing-id message.
      Barrier descriptionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (descriptionBarrier == null) {
        break missingId;
      }

      id = R.id.information_separator_barrier;
      Barrier informationSeparatorBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);

      id = R.id.information_separator_view;
      // A plain View with no cast and no check, so it is null whenever the layout lacks the id.
      View informationSeparatorView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.information_separator_view_barrier;
      Barrier informationSeparatorViewBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);

      id = R.id.issue_category;
      // From here through magazine_profile_toolbar every lookup is required. For example, if
      // issue_name is missing, id holds R.id.issue_name when the break fires, and the message
      // carries that resource's name.
      TextView issueCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueCategory == null) {
        break missingId;
      }

      id = R.id.issue_category_container;
      LinearLayout issueCategoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryContainer == null) {
        break missingId;
      }

      id = R.id.issue_category_icon;
      ImageView issueCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryIcon == null) {
        break missingId;
      }

      id = R.id.issue_description;
      TextView issueDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R.id.issue_image;
      ImageView issueImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.issue_publication_name;
      TextView issuePublicationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issuePublicationName == null) {
        break missingId;
      }

      id = R.id.issues_list_shimmer_view;
      ComposeView issuesListShimmerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (issuesListShimmerView == null) {
        break missingId;
      }

      id = R.id.magazine_info_shimmer;
      ComposeView magazineInfoShimmer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (magazineInfoShimmer == null) {
        break missingId;
      }

      id = R.id.magazine_profile_toolbar;
      // The cast requires the view under this id to be a CalnovoToolbar or a subclass of it.
      CalnovoToolbar magazineProfileToolbar = (CalnovoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (magazineProfileToolbar == null) {
        break missingId;
      }

      id = R.id.more_button;
      // Optional again: a missing more_button leaves the field null and the lookups continue.
      TextView moreButton = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.promo_box_container;
      View promoBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoBoxContainer == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.recent_issues_recyclerview;
      // Each of the four TitledCalnovoRecyclerView lookups (recent, recommended, special and toc)
      // is required.
      TitledCalnovoRecyclerView recentIssuesRecyclerview = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.recommendations_list_shimmer_barrier;
      // An optional barrier next to a required shimmer view. Of this group of three lookups, only
      // recommendations_shimmer_view can stop bind.
      Barrier recommendationsListShimmerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);

      id = R.id.recommendations_shimmer_view;
      ComposeView recommendationsShimmerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (recommendationsShimmerView == null) {
        break missingId;
      }

      id = R.id.recommendations_shimmer_view_barrier;
      Barrier recommendationsShimmerViewBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);

      id = R.id.recommended_issues_recyclerview;
      TitledCalnovoRecyclerView recommendedIssuesRecyclerview = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.special_issues_recyclerview;
      TitledCalnovoRecyclerView specialIssuesRecyclerview = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (specialIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.toc_list;
      TitledCalnovoRecyclerView tocList = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tocList == null) {
        break missingId;
      }

      id = R.id.toc_list_shimmer_barrier;
      Barrier tocListShimmerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (tocListShimmerBarrier == null) {
        break missingId;
      }

      id = R.id.toc_list_shimmer_view;
      ComposeView tocListShimmerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tocListShimmerView == null) {
        break missingId;
      }

      id = R.id.vat_box_container;
      // The VAT pair is checked last. If both are missing, only vat_box_container is reported,
      // because the first break wins.
      RelativeLayout vatBoxContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vatBoxContainer == null) {
        break missingId;
      }

      id = R.id.vat_info;
      TextView vatInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vatInfo == null) {
        break missingId;
      }

      // Casts rootView a second time, yielding the same object already held as coordinatorLayout,
      // so both fields refer to one view.
      return new MagazineProfileBinding((CoordinatorLayout) rootView, activityIssueDetailScroll,
          buttonsViewBinding, coordinatorLayout, coverGuideline, descriptionBarrier,
          informationSeparatorBarrier, informationSeparatorView, informationSeparatorViewBarrier,
          issueCategory, issueCategoryContainer, issueCategoryIcon, issueDescription, issueImage,
          issueName, issuePublicationName, issuesListShimmerView, magazineInfoShimmer,
          magazineProfileToolbar, moreButton, promoBoxContainer, promoText,
          recentIssuesRecyclerview, recommendationsListShimmerBarrier, recommendationsShimmerView,
          recommendationsShimmerViewBarrier, recommendedIssuesRecyclerview,
          specialIssuesRecyclerview, specialTitle, tocList, tocListShimmerBarrier,
          tocListShimmerView, vatBoxContainer, vatInfo);
    }
    // Reached only by break. getResourceName turns the int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the resource name, so the failing id is
    // visible in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
