/*
 * Binds a cancel view, a save view and an optional payment_buttons LinearLayout under a root kept
 * as a plain View. bind requires the first two and throws a NullPointerException naming the first
 * one missing. When the tree lacks payment_buttons, bind stores it as null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class PaymentButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnSave;

  /**
   * Null when bind did not find payment_buttons, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout paymentButtons;

  private PaymentButtonsBinding(@NonNull View rootView, @NonNull View btnCancel,
      @NonNull View btnSave, @Nullable LinearLayout paymentButtons) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.paymentButtons = paymentButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; the button row may stay null.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Looked up with the id passed directly, leaving id at btn_save; no break can follow this
      // line, so id is never reported for it.
      LinearLayout paymentButtons = ViewBindings.findChildViewById(rootView, R.id.payment_buttons);

      return new PaymentButtonsBinding(rootView, btnCancel, btnSave, paymentButtons);
    }
    // id can only name btn_cancel or btn_save, the two lookups that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
