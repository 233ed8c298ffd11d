/*
 * Binds the coupon-code dialog layout, giving typed access to its input layout, edit field, title,
 * apply button and loading button. Only the three-argument inflate is offered, so callers always
 * name the parent and whether to attach. bind looks up the five children in field order under the
 * root, and the first one absent stops the search with a NullPointerException naming that id. The
 * root is cast to ConstraintLayout only after all five were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dennis.theweek.us.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.app.purchases.confirmation.presentation.view.CouponLoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for {@code dialog_fragment_coupon_code} layout. */
public final class CouponDialogBinding implements ViewBinding {
  /**
   * Not a public field; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addCouponInput;

  @NonNull
  public final TextView addCouponTitle;

  @NonNull
  public final Button applyCoupon;

  @NonNull
  public final TextInputEditText couponEditInput;

  @NonNull
  public final CouponLoadingButton loadingButton;

  private CouponDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addCouponInput, @NonNull TextView addCouponTitle,
      @NonNull Button applyCoupon, @NonNull TextInputEditText couponEditInput,
      @NonNull CouponLoadingButton loadingButton) {
    this.rootView = rootView;
    this.addCouponInput = addCouponInput;
    this.addCouponTitle = addCouponTitle;
    this.applyCoupon = applyCoupon;
    this.couponEditInput = couponEditInput;
    this.loadingButton = loadingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent shape the root's layout params, while the
    // returned tree stays the layout's own root; attaching is then done by addView.
    View root = inflater.inflate(R.layout.dialog_fragment_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: each missing view breaks out with id still set to that view's id, and only a
    // full set of views reaches the return inside.
    missingId: {
      id = R.id.add_coupon_input;
      TextInputLayout addCouponInput = ViewBindings.findChildViewById(rootView, id);
      if (addCouponInput == null) {
        break missingId;
      }

      id = R.id.add_coupon_title;
      TextView addCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCouponTitle == null) {
        break missingId;
      }

      id = R.id.apply_coupon;
      Button applyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (applyCoupon == null) {
        break missingId;
      }

      // couponEditInput is looked up from the root on its own, independent of addCouponInput, so
      // it only has to be somewhere below the root.
      id = R.id.coupon_edit_input;
      TextInputEditText couponEditInput = ViewBindings.findChildViewById(rootView, id);
      if (couponEditInput == null) {
        break missingId;
      }

      id = R.id.loading_button;
      CouponLoadingButton loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after every child was found.
      return new CouponDialogBinding((ConstraintLayout) rootView, addCouponInput, addCouponTitle,
          applyCoupon, couponEditInput, loadingButton);
    }
    // For example, if loading_button is absent, id still holds R.id.loading_button and the message
    // ends in id/loading_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
