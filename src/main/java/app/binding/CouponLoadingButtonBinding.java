/*
 * Gives typed access to the coupon loading button's views: inflate or bind looks up each required
 * child by id once, and the resulting object only holds those references. Every field is set only
 * after all lookups succeed, so a binding never exists with a missing view; a layout without one
 * of the three ids fails at bind time instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

/**
 * Typed references to coupon_loading_button: a FrameLayout root holding the button's background,
 * a ProgressBar and the coupon-added icon.
 */
public final class CouponLoadingButtonBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout; bind casts the view it is given, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonBackground;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView couponAddedIcon;

  private CouponLoadingButtonBinding(@NonNull final FrameLayout rootView,
                                     @NonNull final View buttonBackground,
                                     @NonNull final ProgressBar loadingProgress,
                                     @NonNull final ImageView couponAddedIcon) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.loadingProgress = loadingProgress;
    this.couponAddedIcon = couponAddedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * All three children are required. The first null lookup ends binding, and its id is named in
   * the NullPointerException.
   */
  @NonNull
  public static CouponLoadingButtonBinding bind(@NonNull final View rootView) {
    // id always holds the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.button_background;
      final View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // The explicit cast means a view with this id that is not a ProgressBar throws
      // ClassCastException rather than the missing-view error.
      final ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.coupon_added_icon;
      final ImageView couponAddedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponAddedIcon == null) {
        break missingId;
      }

      return new CouponLoadingButtonBinding((FrameLayout) rootView, buttonBackground, loadingProgress, couponAddedIcon);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CouponLoadingButtonBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches, so parent supplies only layout params and the addView below does
    // the attaching; attachToParent true needs a non-null parent.
    final View view = inflater.inflate(R.layout.coupon_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return CouponLoadingButtonBinding.bind(view);
  }
}
