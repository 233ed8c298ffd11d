package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dennis.theweek.us.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Offers only bind, so it wraps a view that has already been inflated.
 */
public final class PaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final PaymentInformationBinding paymentInformation;

  private PaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnUpdate, @NonNull LinearLayout footer,
      @NonNull PaymentInformationBinding paymentInformation) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.footer = footer;
    this.paymentInformation = paymentInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.payment_information_view_id;
      View paymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformation == null) {
        break missingId;
      }
      // The included view is bound by its own binding class, which can throw for a view missing
      // inside it.
      PaymentInformationBinding binding_paymentInformation = PaymentInformationBinding.bind(paymentInformation);

      // footer is the root itself, so the root must be a LinearLayout. This cast comes after the
      // lookups, so a missing view is reported before a wrong root type.
      LinearLayout footer = (LinearLayout) rootView;

      return new PaymentInfoBinding((LinearLayout) rootView, btnDelete, btnUpdate, footer,
          binding_paymentInformation);
    }
    // Reached only through a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
