/*
 * Gives typed access to a payment summary: the root LinearLayout, a nested
 * PaymentInformationBinding for the details sub-tree, and the edit and delete buttons. inflate
 * creates the view tree and passes it to bind. bind finds the details view first and wraps it,
 * then finds the two buttons, and raises a NullPointerException naming the first id it cannot
 * find.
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
 * Binding for the payment_info layout: a saved payment method's details with its edit and delete buttons.
 */
public final class PaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout paymentSummaryRoot;

  @NonNull
  public final PaymentInformationBinding paymentDetails;

  @NonNull
  public final Button editPaymentMethodButton;

  @NonNull
  public final Button deletePaymentMethodButton;

  private PaymentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentSummaryRoot,
      @NonNull PaymentInformationBinding paymentDetails,
      @NonNull Button editPaymentMethodButton,
      @NonNull Button deletePaymentMethodButton) {
    this.rootView = rootView;
    this.paymentSummaryRoot = paymentSummaryRoot;
    this.paymentDetails = paymentDetails;
    this.editPaymentMethodButton = editPaymentMethodButton;
    this.deletePaymentMethodButton = deletePaymentMethodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, so the returned binding
    // always wraps the layout's own root.
    View root = inflater.inflate(R.layout.payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.payment_details;
      View paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before either button is
      // checked.
      PaymentInformationBinding binding_paymentDetails = PaymentInformationBinding.bind(paymentDetails);

      id = R.id.edit_payment_method_button;
      Button editPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.delete_payment_method_button;
      Button deletePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePaymentMethodButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found; any other root
      // type throws ClassCastException.
      return new PaymentInfoBinding((LinearLayout) rootView,
          (LinearLayout) rootView,
          binding_paymentDetails,
          editPaymentMethodButton,
          deletePaymentMethodButton);
    }
    // For example, with no delete button present, id still holds R.id.delete_payment_method_button
    // and the message ends in id/delete_payment_method_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
