/*
 * Holds typed references to the views of the magazine profile layout, so screens reach them as
 * fields instead of searching the tree. A binding is created only by bind, which is called either
 * directly on an already inflated root or from inflate, which inflates the layout and then binds
 * it. bind looks up each required id under the root in a fixed order and throws at the first one
 * that is absent, so any binding it returns has every field filled. The references are final and
 * set once, so views swapped in later are not seen.
 */
package databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.IssuePurchaseBinding;
import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView;
import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.dennis.theweek.us.R;

/**
 * Binding for the issue profile's activity_magazine_profile layout: each view with an id, the
 * purchase buttons as their own binding. The recycler views are named as the profile reads them.
 */
public final class MagazineProfileBinding implements ViewBinding {
  /**
   * The same instance as coordinatorLayout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root view itself rather than a child found by id, so bind fills it by casting the root,
   * with no missing-view check.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CalnovoToolbar magazineProfileToolbar;

  @NonNull
  public final ScrollView activityIssueDetailScroll;

  /**
   * A nested binding for the included purchase-button layout, not a view; its buttons are reached
   * through this object's own fields.
   */
  @NonNull
  public final IssuePurchaseBinding buttonsView;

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
   * This binding only locates the ComposeView; it sets no composition on it.
   */
  @NonNull
  public final ComposeView issuesListShimmerView;

  @NonNull
  public final ComposeView magazineInfoShimmer;

  @NonNull
  public final TextView moreButton;

  /**
   * Typed as plain View, so bind accepts whatever view carries this id, and callers see only
   * View's methods.
   */
  @NonNull
  public final View promoBoxContainer;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TitledCalnovoRecyclerView recentIssuesRecyclerView;

  @NonNull
  public final ComposeView recommendationsShimmerView;

  @NonNull
  public final TitledCalnovoRecyclerView recommendedIssuesRecyclerView;

  @NonNull
  public final TitledCalnovoRecyclerView specialIssuesRecyclerView;

  @NonNull
  public final TextView specialTitle;

  @NonNull
  public final TitledCalnovoRecyclerView tocList;

  @NonNull
  public final ComposeView tocListShimmerView;

  @NonNull
  public final RelativeLayout vatBoxContainer;

  @NonNull
  public final TextView vatInfo;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private MagazineProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CalnovoToolbar magazineProfileToolbar,
      @NonNull ScrollView activityIssueDetailScroll,
      @NonNull IssuePurchaseBinding buttonsView,
      @NonNull TextView issueCategory,
      @NonNull LinearLayout issueCategoryContainer,
      @NonNull ImageView issueCategoryIcon,
      @NonNull TextView issueDescription,
      @NonNull ImageView issueImage,
      @NonNull TextView issueName,
      @NonNull TextView issuePublicationName,
      @NonNull ComposeView issuesListShimmerView,
      @NonNull ComposeView magazineInfoShimmer,
      @NonNull TextView moreButton,
      @NonNull View promoBoxContainer,
      @NonNull TextView promoText,
      @NonNull TitledCalnovoRecyclerView recentIssuesRecyclerView,
      @NonNull ComposeView recommendationsShimmerView,
      @NonNull TitledCalnovoRecyclerView recommendedIssuesRecyclerView,
      @NonNull TitledCalnovoRecyclerView specialIssuesRecyclerView,
      @NonNull TextView specialTitle,
      @NonNull TitledCalnovoRecyclerView tocList,
      @NonNull ComposeView tocListShimmerView,
      @NonNull RelativeLayout vatBoxContainer,
      @NonNull TextView vatInfo) {
    // Plain field stores in parameter order; nothing is copied, so each field is the very view
    // found in the tree.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.magazineProfileToolbar = magazineProfileToolbar;
    this.activityIssueDetailScroll = activityIssueDetailScroll;
    this.buttonsView = buttonsView;
    this.issueCategory = issueCategory;
    this.issueCategoryContainer = issueCategoryContainer;
    this.issueCategoryIcon = issueCategoryIcon;
    this.issueDescription = issueDescription;
    this.issueImage = issueImage;
    this.issueName = issueName;
    this.issuePublicationName = issuePublicationName;
    this.issuesListShimmerView = issuesListShimmerView;
    this.magazineInfoShimmer = magazineInfoShimmer;
    this.moreButton = moreButton;
    this.promoBoxContainer = promoBoxContainer;
    this.promoText = promoText;
    this.recentIssuesRecyclerView = recentIssuesRecyclerView;
    this.recommendationsShimmerView = recommendationsShimmerView;
    this.recommendedIssuesRecyclerView = recommendedIssuesRecyclerView;
    this.specialIssuesRecyclerView = specialIssuesRecyclerView;
    this.specialTitle = specialTitle;
    this.tocList = tocList;
    this.tocListShimmerView = tocListShimmerView;
    this.vatBoxContainer = vatBoxContainer;
    this.vatInfo = vatInfo;
  }

  /**
   * Returns the root that bind received, the same instance as coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; with no parent, the inflater has no
   * LayoutParams to build from the root's layout_ attributes.
   */
  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the inflater use parent to build the root's LayoutParams but never attaches through it,
   * because inflate with attach set would return the parent instead of the layout root that bind
   * must receive.
   */
  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_magazine_profile, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view that already holds this layout. The root must be a CoordinatorLayout: the cast
   * below throws ClassCastException before any id is checked.
   */
  @NonNull
  public static MagazineProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed;
    // the label marks a block, not a loop, so break jumps straight to the error code after it.
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The toolbar is checked first, so when several ids are absent the message names the
      // earliest one in this sequence.
      id = R.id.magazine_profile_toolbar;
      // findChildViewById searches the root's descendants but not the root itself; a view that has
      // this id but another class is not reported as missing, and instead fails the cast with
      // ClassCastException.
      CalnovoToolbar magazineProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (magazineProfileToolbar == null) {
        break missingId;
      }

      id = R.id.activity_issue_detail_scroll;
      ScrollView activityIssueDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (activityIssueDetailScroll == null) {
        break missingId;
      }

      id = R.id.buttons_view;
      View buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }
      // The include's root is wrapped at once, so the nested binding is built before the later ids
      // are looked up.
      IssuePurchaseBinding binding_buttonsView = IssuePurchaseBinding.bind(buttonsView);

      id = R.id.issue_category;
      TextView issueCategory = ViewBindings.findChildViewById(rootView, id);
      if (issueCategory == null) {
        break missingId;
      }

      id = R.id.issue_category_container;
      LinearLayout issueCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryContainer == null) {
        break missingId;
      }

      id = R.id.issue_category_icon;
      ImageView issueCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryIcon == null) {
        break missingId;
      }

      id = R.id.issue_description;
      TextView issueDescription = ViewBindings.findChildViewById(rootView, id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R.id.issue_image;
      ImageView issueImage = ViewBindings.findChildViewById(rootView, id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.issue_publication_name;
      TextView issuePublicationName = ViewBindings.findChildViewById(rootView, id);
      if (issuePublicationName == null) {
        break missingId;
      }

      id = R.id.issues_list_shimmer_view;
      ComposeView issuesListShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (issuesListShimmerView == null) {
        break missingId;
      }

      id = R.id.magazine_info_shimmer;
      ComposeView magazineInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (magazineInfoShimmer == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The promo box needs only to be some View, so no cast can fail here.
      id = R.id.promo_box_container;
      View promoBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoBoxContainer == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.recent_issues_recyclerview;
      TitledCalnovoRecyclerView recentIssuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentIssuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendations_shimmer_view;
      ComposeView recommendationsShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsShimmerView == null) {
        break missingId;
      }

      id = R.id.recommended_issues_recyclerview;
      TitledCalnovoRecyclerView recommendedIssuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedIssuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.special_issues_recyclerview;
      TitledCalnovoRecyclerView specialIssuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specialIssuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.toc_list;
      TitledCalnovoRecyclerView tocList = ViewBindings.findChildViewById(rootView, id);
      if (tocList == null) {
        break missingId;
      }

      id = R.id.toc_list_shimmer_view;
      ComposeView tocListShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (tocListShimmerView == null) {
        break missingId;
      }

      id = R.id.vat_box_container;
      RelativeLayout vatBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (vatBoxContainer == null) {
        break missingId;
      }

      id = R.id.vat_info;
      TextView vatInfo = ViewBindings.findChildViewById(rootView, id);
      if (vatInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; rootView goes in twice, as the private
      // root and as the public coordinatorLayout, so both name one instance.
      return new MagazineProfileBinding((CoordinatorLayout) rootView,
          coordinatorLayout,
          magazineProfileToolbar,
          activityIssueDetailScroll,
          binding_buttonsView,
          issueCategory,
          issueCategoryContainer,
          issueCategoryIcon,
          issueDescription,
          issueImage,
          issueName,
          issuePublicationName,
          issuesListShimmerView,
          magazineInfoShimmer,
          moreButton,
          promoBoxContainer,
          promoText,
          recentIssuesRecyclerView,
          recommendationsShimmerView,
          recommendedIssuesRecyclerView,
          specialIssuesRecyclerView,
          specialTitle,
          tocList,
          tocListShimmerView,
          vatBoxContainer,
          vatInfo);
    }
    // Runs only after a break. getResourceName returns the id's full name in package:type/entry
    // form, so the message names the missing view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null makes a layout that lost or renamed one of these ids
    // fail at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
