/*
 * Binds a purchase layout under a ConstraintLayout root: buttons, price and VAT texts, a
 * disclaimer, a ComposeView and ConstraintLayout helpers such as Barriers and a Guideline. bind
 * finds each child in order. Seventeen looked-up views are required, and a missing one throws a
 * NullPointerException naming its id. Four (buttonsGuideline, subscribeFreeTrialPriceContainer,
 * subscriptionBarrier, subscriptionBarrierStub) are accepted as null and stored as found, so
 * callers must null-check those fields before use. There is no inflate, so the caller supplies the
 * inflated tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class IssuePurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name; it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView buttonsContainerShimmer;

  /**
   * Null when bind did not find buttons_guideline in the tree.
   */
  @Nullable
  public final Guideline buttonsGuideline;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Barrier disclaimerTextBarrier;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final ConstraintLayout issuePriceContainer;

  @NonNull
  public final TextView pricePerIssue;

  @NonNull
  public final Button readAycrButton;

  @NonNull
  public final Button singleIssueButton;

  @NonNull
  public final TextView singleIssuePrice;

  @NonNull
  public final TextView singleIssueVat;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscribeDescription;

  /**
   * Null when bind did not find subscribe_free_trial_price_container; only View methods of other
   * fields are guaranteed.
   */
  @Nullable
  public final ConstraintLayout subscribeFreeTrialPriceContainer;

  @NonNull
  public final TextView subscribeOldPrice;

  @NonNull
  public final TextView subscribePrice;

  /**
   * Typed as a plain View, so only View methods are available without a cast, whatever the layout
   * declares there.
   */
  @NonNull
  public final View subscribePriceContainer;

  @NonNull
  public final TextView subscribePriceWithOffer;

  @NonNull
  public final TextView subscribeVat;

  /**
   * Null when bind did not find subscription_barrier.
   */
  @Nullable
  public final Barrier subscriptionBarrier;

  /**
   * Null when bind did not find subscription_barrier_stub; typed as a plain View.
   */
  @Nullable
  public final View subscriptionBarrierStub;

  private IssuePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ComposeView buttonsContainerShimmer,
      @Nullable Guideline buttonsGuideline, @NonNull TextView disclaimerText,
      @NonNull Barrier disclaimerTextBarrier, @NonNull TextView freeTrialLabel,
      @NonNull ConstraintLayout issuePriceContainer, @NonNull TextView pricePerIssue,
      @NonNull Button readAycrButton, @NonNull Button singleIssueButton,
      @NonNull TextView singleIssuePrice, @NonNull TextView singleIssueVat,
      @NonNull Button subscribeButton, @NonNull TextView subscribeDescription,
      @Nullable ConstraintLayout subscribeFreeTrialPriceContainer,
      @NonNull TextView subscribeOldPrice, @NonNull TextView subscribePrice,
      @NonNull View subscribePriceContainer, @NonNull TextView subscribePriceWithOffer,
      @NonNull TextView subscribeVat, @Nullable Barrier subscriptionBarrier,
      @Nullable View subscriptionBarrierStub) {
    this.rootView = rootView;
    this.container = container;
    this.buttonsContainerShimmer = buttonsContainerShimmer;
    this.buttonsGuideline = buttonsGuideline;
    this.disclaimerText = disclaimerText;
    this.disclaimerTextBarrier = disclaimerTextBarrier;
    this.freeTrialLabel = freeTrialLabel;
    this.issuePriceContainer = issuePriceContainer;
    this.pricePerIssue = pricePerIssue;
    this.readAycrButton = readAycrButton;
    this.singleIssueButton = singleIssueButton;
    this.singleIssuePrice = singleIssuePrice;
    this.singleIssueVat = singleIssueVat;
    this.subscribeButton = subscribeButton;
    this.subscribeDescription = subscribeDescription;
    this.subscribeFreeTrialPriceContainer = subscribeFreeTrialPriceContainer;
    this.subscribeOldPrice = subscribeOldPrice;
    this.subscribePrice = subscribePrice;
    this.subscribePriceContainer = subscribePriceContainer;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
    this.subscribeVat = subscribeVat;
    this.subscriptionBarrier = subscriptionBarrier;
    this.subscriptionBarrierStub = subscriptionBarrierStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuePurchaseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    missingId: {
      // container is the cast root, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.buttons_container_shimmer;
      ComposeView buttonsContainerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerShimmer == null) {
        break missingId;
      }

      // Optional lookup: id is still reassigned, but no break follows, so the next required lookup
      // overwrites id before any failure can report it.
      id = R.id.buttons_guideline;
      Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_barrier;
      Barrier disclaimerTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextBarrier == null) {
        break missingId;
      }

      id = R.id.free_trial_label;
      TextView freeTrialLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLabel == null) {
        break missingId;
      }

      id = R.id.issue_price_container;
      ConstraintLayout issuePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuePriceContainer == null) {
        break missingId;
      }

      id = R.id.price_per_issue;
      TextView pricePerIssue = ViewBindings.findChildViewById(rootView, id);
      if (pricePerIssue == null) {
        break missingId;
      }

      id = R.id.read_aycr_button;
      Button readAycrButton = ViewBindings.findChildViewById(rootView, id);
      if (readAycrButton == null) {
        break missingId;
      }

      id = R.id.single_issue_button;
      Button singleIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (singleIssueButton == null) {
        break missingId;
      }

      id = R.id.single_issue_price;
      TextView singleIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (singleIssuePrice == null) {
        break missingId;
      }

      id = R.id.single_issue_vat;
      TextView singleIssueVat = ViewBindings.findChildViewById(rootView, id);
      if (singleIssueVat == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_description;
      TextView subscribeDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescription == null) {
        break missingId;
      }

      // Optional like buttons_guideline; a null result flows straight into the constructor.
      id = R.id.subscribe_free_trial_price_container;
      ConstraintLayout subscribeFreeTrialPriceContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_old_price;
      TextView subscribeOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOldPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price_container;
      View subscribePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_price_with_offer;
      TextView subscribePriceWithOffer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceWithOffer == null) {
        break missingId;
      }

      id = R.id.subscribe_vat;
      TextView subscribeVat = ViewBindings.findChildViewById(rootView, id);
      if (subscribeVat == null) {
        break missingId;
      }

      // The last two lookups are both optional, so once subscribe_vat is found the block can only
      // end by returning.
      id = R.id.subscription_barrier;
      Barrier subscriptionBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscription_barrier_stub;
      View subscriptionBarrierStub = ViewBindings.findChildViewById(rootView, id);

      return new IssuePurchaseBinding((ConstraintLayout) rootView, container,
          buttonsContainerShimmer, buttonsGuideline, disclaimerText, disclaimerTextBarrier,
          freeTrialLabel, issuePriceContainer, pricePerIssue, readAycrButton, singleIssueButton,
          singleIssuePrice, singleIssueVat, subscribeButton, subscribeDescription,
          subscribeFreeTrialPriceContainer, subscribeOldPrice, subscribePrice,
          subscribePriceContainer, subscribePriceWithOffer, subscribeVat, subscriptionBarrier,
          subscriptionBarrierStub);
    }
    // Every break directly follows a required lookup, so id here is always a required view's id,
    // never an optional one. For example, a tree lacking both subscribe_vat and
    // subscription_barrier reports subscribe_vat, because the break happens before the barrier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
