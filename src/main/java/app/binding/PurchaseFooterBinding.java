/*
 * Holds a footer whose root is typed only as View, containing an included image-and-text layout,
 * two conversion buttons and a consent text. Only bind is offered, so the layout must already be
 * inflated. getRoot returns the exact view that was passed in, with no cast applied.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;
import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;

public final class PurchaseFooterBinding implements ViewBinding {
  /**
   * This field is kept as a plain View, so bind never casts the root and cannot fail on its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageTextBinding braintreeFooter;

  @NonNull
  public final ConversionButton btnCancel;

  @NonNull
  public final ConversionButton btnPurchase;

  @NonNull
  public final TextView purchaseConsent;

  private PurchaseFooterBinding(@NonNull View rootView, @NonNull ImageTextBinding braintreeFooter,
      @NonNull ConversionButton btnCancel, @NonNull ConversionButton btnPurchase,
      @NonNull TextView purchaseConsent) {
    this.rootView = rootView;
    this.braintreeFooter = braintreeFooter;
    this.btnCancel = btnCancel;
    this.btnPurchase = btnPurchase;
    this.purchaseConsent = purchaseConsent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFooterBinding bind(@NonNull View rootView) {
    int id;
    // The order is footer, cancel button, purchase button, consent text. For example, a tree
    // lacking both buttons reports only the cancel button's id.
    missingId: {
      id = R.id.braintree_footer;
      View braintreeFooter = ViewBindings.findChildViewById(rootView, id);
      if (braintreeFooter == null) {
        break missingId;
      }
      // The included footer root is wrapped in its own binding immediately, and the field keeps
      // this wrapper, not the raw view.
      ImageTextBinding braintreeFooterBinding = ImageTextBinding.bind(braintreeFooter);

      id = R.id.btn_cancel;
      ConversionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      ConversionButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.purchase_consent;
      TextView purchaseConsent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseConsent == null) {
        break missingId;
      }

      // The root is stored exactly as received, since no layout type is required of it.
      return new PurchaseFooterBinding(rootView, braintreeFooterBinding, btnCancel, btnPurchase,
          purchaseConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
