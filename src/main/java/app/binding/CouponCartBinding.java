/*
 * Holds typed references to the views of an already built view tree whose root is a LinearLayout,
 * so callers reach its fourteen children through fields instead of repeated lookups. An instance
 * comes only from the static bind method, which looks up each child by resource id under the given
 * root. It stops at the first child it cannot find and throws; otherwise it passes the root and
 * every child to the private constructor. Nothing is inflated here, and PurchaseCartBinding builds
 * one of these from a child view of its own root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the exact view
 * objects that bind found.
 */
public final class CouponCartBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCoupon;

  @NonNull
  public final TextView couponApplied;

  @NonNull
  public final LinearLayout couponAppliedContainer;

  @NonNull
  public final TextView couponAppliedTotal;

  @NonNull
  public final TextView couponCodeAppliedTitle;

  @NonNull
  public final ImageView deleteCoupon;

  @NonNull
  public final ImageView tvAycrBrand;

  @NonNull
  public final TextView tvAycrDesc;

  @NonNull
  public final TextView tvCartSubtitle;

  @NonNull
  public final TextView tvCartTitle;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvVatLabel;

  /**
   * Private so that bind is the only way in; it does no checks of its own and relies on bind
   * having already rejected every null child.
   */
  private CouponCartBinding(@NonNull LinearLayout rootView, @NonNull TextView addCoupon,
      @NonNull TextView couponApplied, @NonNull LinearLayout couponAppliedContainer,
      @NonNull TextView couponAppliedTotal, @NonNull TextView couponCodeAppliedTitle,
      @NonNull ImageView deleteCoupon, @NonNull ImageView tvAycrBrand, @NonNull TextView tvAycrDesc,
      @NonNull TextView tvCartSubtitle, @NonNull TextView tvCartTitle,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvTotal, @NonNull TextView tvVat,
      @NonNull TextView tvVatLabel) {
    this.rootView = rootView;
    this.addCoupon = addCoupon;
    this.couponApplied = couponApplied;
    this.couponAppliedContainer = couponAppliedContainer;
    this.couponAppliedTotal = couponAppliedTotal;
    this.couponCodeAppliedTitle = couponCodeAppliedTitle;
    this.deleteCoupon = deleteCoupon;
    this.tvAycrBrand = tvAycrBrand;
    this.tvAycrDesc = tvAycrDesc;
    this.tvCartSubtitle = tvCartSubtitle;
    this.tvCartTitle = tvCartTitle;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
    this.tvVatLabel = tvVatLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Besides the missing-view exception, this throws ClassCastException if the root is not a
   * LinearLayout or if a view with one of these ids has a different class than its field, because
   * each lookup result is assigned to a typed variable.
   */
  @NonNull
  public static CouponCartBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the return and falls through to
    // the error below; the lookup order decides which id is reported, so if both add_coupon and
    // tv_vat were missing the message would name add_coupon.
    missingId: {
      // id is overwritten before every lookup, so after a break it still holds the id of the view
      // that was absent.
      id = R.id.add_coupon;
      TextView addCoupon = ViewBindings.findChildViewById(rootView, id);
      if (addCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_applied;
      TextView couponApplied = ViewBindings.findChildViewById(rootView, id);
      if (couponApplied == null) {
        break missingId;
      }

      id = R.id.coupon_applied_container;
      LinearLayout couponAppliedContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedContainer == null) {
        break missingId;
      }

      id = R.id.coupon_applied_total;
      TextView couponAppliedTotal = ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedTotal == null) {
        break missingId;
      }

      id = R.id.coupon_code_applied_title;
      TextView couponCodeAppliedTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeAppliedTitle == null) {
        break missingId;
      }

      id = R.id.delete_coupon;
      ImageView deleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCoupon == null) {
        break missingId;
      }

      id = R.id.tv_aycr_brand;
      ImageView tvAycrBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAycrBrand == null) {
        break missingId;
      }

      id = R.id.tv_aycr_desc;
      TextView tvAycrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAycrDesc == null) {
        break missingId;
      }

      id = R.id.tv_cart_subtitle;
      TextView tvCartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_title;
      TextView tvCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tv_vat_label;
      TextView tvVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVatLabel == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root of the wrong type with
      // every child present fails here rather than earlier.
      return new CouponCartBinding((LinearLayout) rootView, addCoupon, couponApplied,
          couponAppliedContainer, couponAppliedTotal, couponCodeAppliedTitle, deleteCoupon,
          tvAycrBrand, tvAycrDesc, tvCartSubtitle, tvCartTitle, tvOrderPrice, tvTotal, tvVat,
          tvVatLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so callers must expect this exception whenever the
    // layout lacks any of the fourteen ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
