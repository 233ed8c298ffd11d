/*
 * Gives typed access to the call-to-action layout: its root and the add-payment-method button.
 * bind looks up only the button, since the root serves as paymentMethodCallToActionRoot, and
 * throws naming add_payment_method_button if it is absent; inflate builds the layout and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

/**
 * Binding for the payment_method_call_to_action layout: the button that adds a first payment method.
 */
public final class PaymentMethodCallToActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set from the one root passed to bind; hiding it hides the whole
   * call to action.
   */
  @NonNull
  public final LinearLayout paymentMethodCallToActionRoot;

  @NonNull
  public final Button addPaymentMethodButton;

  private PaymentMethodCallToActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentMethodCallToActionRoot,
      @NonNull Button addPaymentMethodButton) {
    this.rootView = rootView;
    this.paymentMethodCallToActionRoot = paymentMethodCallToActionRoot;
    this.addPaymentMethodButton = addPaymentMethodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_call_to_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodCallToActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.add_payment_method_button;
      Button addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout once for each field; a root of another type throws
      // ClassCastException before any binding exists.
      return new PaymentMethodCallToActionBinding((LinearLayout) rootView,
          (LinearLayout) rootView,
          addPaymentMethodButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
