/*
 * Binds a view tree that contains a cover image, an optional guideline, and a child view that is
 * itself bound as a CouponCartBinding. The root is kept as a plain View, so bind never casts it
 * and accepts any root type. bind requires iv_cover and purchase_cart_view_id and throws naming
 * whichever is missing first. It lets CouponCartBinding.bind throw for any child missing inside
 * the nested view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class PurchaseCartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cover;

  /**
   * Unlike the other fields this one is not marked non-null, so callers must check it for null
   * before use.
   */
  public final Guideline leftGuide;

  @NonNull
  public final View purchaseCart;

  @NonNull
  public final CouponCartBinding purchaseCartView;

  private PurchaseCartBinding(@NonNull View rootView, @NonNull ImageView cover,
      Guideline leftGuide, @NonNull View purchaseCart,
      @NonNull CouponCartBinding purchaseCartView) {
    this.rootView = rootView;
    this.cover = cover;
    this.leftGuide = leftGuide;
    this.purchaseCart = purchaseCart;
    this.purchaseCartView = purchaseCartView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCartBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The left guide is not present in every layout variant, so it is not required.
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, R.id.left_guide);
      id = R.id.purchase_cart_view_id;
      View purchaseCart = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCart == null) {
        break missingId;
      }
      // The nested bind runs only after purchase_cart_view_id was found, so an exception it throws
      // names a child inside that view, not an id from this layout.
      CouponCartBinding purchaseCartView = CouponCartBinding.bind(purchaseCart);

      return new PurchaseCartBinding(rootView, cover, leftGuide, rootView, purchaseCartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
