/*
 * Gives typed access to an already inflated view with a ConstraintLayout root, containing an edit
 * icon, a title text and an included payment-info layout. Only bind is offered, so callers supply
 * a tree they have already inflated. The root also appears as the container field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, because bind assigns it by a cast rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView editPaymentInfo;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final PaymentInfoBinding paymentInfoView;

  /**
   * The parameters come in a different order from the field declarations: edit icon, payment info,
   * container, title. bind passes its arguments in exactly this order.
   */
  private PaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPaymentInfo, @NonNull PaymentInfoBinding paymentInfoView,
      @NonNull ConstraintLayout container, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.container = container;
    this.editPaymentInfo = editPaymentInfo;
    this.paymentTitle = paymentTitle;
    this.paymentInfoView = paymentInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_payment_info;
      ImageView editPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_info_view;
      View paymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }
      // The payment-info view is wrapped right after it is found. If the title is missing later,
      // bind still throws after this nested bind has already run.
      PaymentInfoBinding paymentInfoViewBinding = PaymentInfoBinding.bind(paymentInfoView);

      // The root is reused as the container without a search, because child lookups look beneath
      // the root rather than at the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      return new PaymentMethodBinding((ConstraintLayout) rootView, editPaymentInfo,
          paymentInfoViewBinding, container, paymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
