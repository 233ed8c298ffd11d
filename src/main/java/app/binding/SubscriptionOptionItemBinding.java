/*
 * Binds one subscription option row: price, description and free-period texts, plus a barrier and
 * a guide view used for layout. inflate builds the subscription_option_item tree, and bind
 * resolves the ids in order, stopping at the first one missing with an exception that names it.
 * The ConstraintLayout root is also exposed as subscriptionLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class SubscriptionOptionItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Barrier bottomBarrier;

  /**
   * Typed as plain View, so any widget class under bottom_guide satisfies the lookup.
   */
  public final View bottomGuide;

  /**
   * Set from the ft_period lookup in bind, passed through the constructor's freePeriod argument.
   */
  public final TextView ftPeriod;

  public final ConstraintLayout subscriptionLayout;

  public final TextView tvSubscriptionDesc;

  public final TextView tvSubscriptionPrice;

  private SubscriptionOptionItemBinding(ConstraintLayout root, Barrier bottomBarrier,
      View bottomGuide, TextView freePeriod, ConstraintLayout subscriptionLayoutId,
      TextView description, TextView price) {
    this.root = root;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.ftPeriod = freePeriod;
    this.subscriptionLayout = subscriptionLayoutId;
    this.tvSubscriptionDesc = description;
    this.tvSubscriptionPrice = price;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SubscriptionOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the new view because attach is false, and parent is only used for
    // adding it afterwards. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionOptionItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      View bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.ft_period;
      TextView freePeriod = ViewBindings.findChildViewById(rootView, id);
      if (freePeriod == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrongly typed root fails only after three children
      // were found. It then throws ClassCastException instead of the missing-view message.
      ConstraintLayout subscriptionLayout = (ConstraintLayout) rootView;
      id = R.id.tv_subscription_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_subscription_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // root and subscriptionLayout receive the same object.
      return new SubscriptionOptionItemBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomGuide, freePeriod, subscriptionLayout, description, price);
    }
    // For example, if bottom_barrier and bottom_guide exist but ft_period does not, id still holds
    // ft_period here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
