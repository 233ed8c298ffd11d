/*
 * Holds typed references to the views of the add-payment-method screen so callers avoid repeated
 * id lookups. A caller either inflates the layout, which hands the new tree to bind, or calls bind
 * on a tree it already has. bind looks up each required id under the root in a fixed order. It
 * wraps the app_bar, billing form, card form and paypal form sub-trees in their own binding
 * objects, then passes everything to the private constructor. The first id that cannot be found
 * ends the search with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dennis.theweek.us.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.toolbar.ToolbarBinding;

/** ViewBinding for {@code activity_add_payment_method} layout. */
public final class AddPaymentMethodBinding implements ViewBinding {
  /**
   * Same object as coordinatorRoot: bind passes the root view for both, and getRoot returns this
   * one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  /**
   * A wrapper binding over the app_bar sub-tree rather than a raw view, built in bind only after
   * that view was found.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final LinearLayout billingInfoFormContainer;

  /**
   * Despite ending in ViewId, this holds a binding object for the billing_info_form_view_id
   * sub-tree, not an id; cardFormViewId and paypalFormViewId follow the same pattern.
   */
  @NonNull
  public final AddressFormBinding billingInfoFormViewId;

  @NonNull
  public final RelativeLayout billingInfoRl;

  @NonNull
  public final LinearLayout cardFormContainer;

  @NonNull
  public final CardDetailsBinding cardFormViewId;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final RelativeLayout creditCardRl;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final LinearLayout paymentInfoFooter;

  @NonNull
  public final LinearLayout paypalFormContainer;

  @NonNull
  public final PaypalFormBinding paypalFormViewId;

  @NonNull
  public final RelativeLayout paypalHeaderContainer;

  @NonNull
  public final RelativeLayout paypalRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioCards;

  @NonNull
  public final RadioButton radioPaypal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null when it is stored.
   */
  private AddPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull ToolbarBinding appBar,
      @NonNull LinearLayout billingInfoFormContainer, @NonNull AddressFormBinding billingInfoForm,
      @NonNull RelativeLayout billingInfoRl, @NonNull LinearLayout cardFormContainer,
      @NonNull CardDetailsBinding cardForm, @NonNull LinearLayout cardHeaderContainer,
      @NonNull RelativeLayout creditCardRl, @NonNull CardView mainContent,
      @NonNull LinearLayout paymentInfoFooter, @NonNull LinearLayout paypalFormContainer,
      @NonNull PaypalFormBinding paypalForm, @NonNull RelativeLayout paypalHeaderContainer,
      @NonNull RelativeLayout paypalRl, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioCards, @NonNull RadioButton radioPaypal,
      @NonNull ScrollView scrollView, @NonNull TextView tvBillingTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoForm;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardForm;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalForm;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated from it. Attaching is
    // left false here and done by addView below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this labeled block when it fails, leaving id set to the view that
    // was missing. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Unchecked cast: a root that is not a CoordinatorLayout fails here with ClassCastException
      // before any id is checked.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      // This id comes from the com.calnovo.sdk R class, not the app's R; the lookup still searches
      // only this root's descendants.
      id = com.calnovo.sdk.R.id.app_bar;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing matches.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before any later id is
      // checked.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.billing_info_form_container;
      LinearLayout billingInfoFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormContainer == null) {
        break missingId;
      }

      id = R.id.billing_info_form_view_id;
      View billingInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoForm == null) {
        break missingId;
      }
      // Same pattern as the toolbar: wrap the address sub-tree immediately, then continue with the
      // next id.
      AddressFormBinding binding_billingInfoForm = AddressFormBinding.bind(billingInfoForm);

      id = R.id.billing_info_rl;
      RelativeLayout billingInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoRl == null) {
        break missingId;
      }

      id = R.id.card_form_container;
      LinearLayout cardFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFormContainer == null) {
        break missingId;
      }

      id = R.id.card_form_view_id;
      View cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }
      // The card form sub-tree gets its own binding, so its inner views are reached through
      // cardFormViewId, not this class.
      CardDetailsBinding binding_cardForm = CardDetailsBinding.bind(cardForm);

      id = R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = R.id.credit_card_rl;
      RelativeLayout creditCardRl = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRl == null) {
        break missingId;
      }

      id = R.id.main_content;
      CardView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoFooter == null) {
        break missingId;
      }

      id = R.id.paypal_form_container;
      LinearLayout paypalFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalFormContainer == null) {
        break missingId;
      }

      id = R.id.paypal_form_view_id;
      View paypalForm = ViewBindings.findChildViewById(rootView, id);
      if (paypalForm == null) {
        break missingId;
      }
      // The paypal form sub-tree is wrapped the same way and exposed as paypalFormViewId.
      PaypalFormBinding binding_paypalForm = PaypalFormBinding.bind(paypalForm);

      id = R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalHeaderContainer == null) {
        break missingId;
      }

      id = R.id.paypal_rl;
      RelativeLayout paypalRl = ViewBindings.findChildViewById(rootView, id);
      if (paypalRl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_cards;
      RadioButton radioCards = ViewBindings.findChildViewById(rootView, id);
      if (radioCards == null) {
        break missingId;
      }

      id = R.id.radio_paypal;
      RadioButton radioPaypal = ViewBindings.findChildViewById(rootView, id);
      if (radioPaypal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_billing_title;
      TextView tvBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as coordinatorRoot, so both
      // fields refer to one view.
      return new AddPaymentMethodBinding((CoordinatorLayout) rootView, coordinatorRoot,
          binding_appBar, billingInfoFormContainer, binding_billingInfoForm, billingInfoRl,
          cardFormContainer, binding_cardForm, cardHeaderContainer, creditCardRl, mainContent,
          paymentInfoFooter, paypalFormContainer, binding_paypalForm, paypalHeaderContainer,
          paypalRl, progressBar, radioCards, radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName returns the package:type/entry form. For example, if tv_title is absent, id
    // still holds R.id.tv_title and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
