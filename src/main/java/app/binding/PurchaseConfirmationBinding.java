/*
 * Binds the purchase-confirmation screen: a toolbar and two summary sections, each wrapped in its
 * own nested binding, plus two cards that may be absent. inflate builds the
 * activity_purchase_confirmation tree, and bind resolves the views in order, throwing with the
 * first missing required id. The app bar's id is read from one resource class, while the layout
 * and all other ids come from another.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;
import app.toolbar.ToolbarBinding;

public final class PurchaseConfirmationBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * Holds the same object as root, exposed under a second name.
   */
  public final CoordinatorLayout layout;

  public final ToolbarBinding appBar;

  public final CardView detailsCard;

  public final CardView confirmFooter;

  public final PurchaseCartBinding cartSummary;

  public final PaymentMethodBinding paymentSummary;

  private PurchaseConfirmationBinding(CoordinatorLayout root, CoordinatorLayout layout,
      ToolbarBinding appBar, CardView detailsCard, CardView confirmFooterId,
      PurchaseCartBinding cartSummary, PaymentMethodBinding paymentSummary) {
    this.root = root;
    this.layout = layout;
    this.appBar = appBar;
    this.detailsCard = detailsCard;
    this.confirmFooter = confirmFooterId;
    this.cartSummary = cartSummary;
    this.paymentSummary = paymentSummary;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout parameters are not resolved
   * against any container.
   */
  public static PurchaseConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchaseConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.dennis.theweek.us.R.layout.activity_purchase_confirmation,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseConfirmationBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than the missing-view message.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      // These cards are optional and may be null.
      CardView detailsCard = ViewBindings.findChildViewById(rootView,
          com.dennis.theweek.us.R.id.details_card_view);

      // These two lookups leave id untouched, and a null result is stored in the field as it is.
      CardView confirmFooterId = ViewBindings.findChildViewById(rootView,
          com.dennis.theweek.us.R.id.ll_confirm_footer);

      id = com.dennis.theweek.us.R.id.purchase_cart_summary_view_id;
      View cartSummary = ViewBindings.findChildViewById(rootView, id);
      if (cartSummary == null) {
        break missingId;
      }
      // Each summary is wrapped in its nested binding as soon as it is found, before the next
      // lookup runs.
      PurchaseCartBinding binding_cartSummary = PurchaseCartBinding.bind(cartSummary);

      id = com.dennis.theweek.us.R.id.purchase_payment_summary_view_id;
      View paymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummary == null) {
        break missingId;
      }
      PaymentMethodBinding binding_paymentSummary = PaymentMethodBinding.bind(paymentSummary);

      return new PurchaseConfirmationBinding((CoordinatorLayout) rootView, layout, binding_appBar,
          detailsCard, confirmFooterId, binding_cartSummary, binding_paymentSummary);
    }
    // For example, with app_bar found and purchase_cart_summary_view_id absent, id holds the cart
    // summary id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
