/*
 * Binds a layout whose root is a ScrollView and exposes a recycler view, a plain separator view,
 * three text views, and the root again as scrollView. Only the three-argument inflate exists here,
 * so callers always state a parent and whether to attach; it inflates the layout and passes the
 * root to bind. bind checks five children in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class MultiSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autorenewalDisclaimer;

  @NonNull
  public final RecyclerView rvSubscriptionOptions;

  /**
   * Same object as the private rootView, made public under this name.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so a view of any class with id separator_row satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView subscriptionTitle;

  private MultiSubscriptionDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView autorenewalDisclaimer, @NonNull RecyclerView rvSubscriptionOptions,
      @NonNull ScrollView scrollView, @NonNull View separatorRow,
      @NonNull TextView subscriptionInfo, @NonNull TextView subscriptionTitle) {
    this.rootView = rootView;
    this.autorenewalDisclaimer = autorenewalDisclaimer;
    this.rvSubscriptionOptions = rvSubscriptionOptions;
    this.scrollView = scrollView;
    this.separatorRow = separatorRow;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_multisubscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSubscriptionDialogBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.autorenewal_disclaimer;
      TextView autorenewalDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (autorenewalDisclaimer == null) {
        break missingId;
      }

      id = R.id.rv_subscription_options;
      RecyclerView rvSubscriptionOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionOptions == null) {
        break missingId;
      }

      // This root cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException before separator_row, subscription_info and subscription_title are
      // checked, and a missing one of those is then never reported.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_row;
      View separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, yielding the same object already
      // stored in scrollView.
      return new MultiSubscriptionDialogBinding((ScrollView) rootView, autorenewalDisclaimer,
          rvSubscriptionOptions, scrollView, separatorRow, subscriptionInfo, subscriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
