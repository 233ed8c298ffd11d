/*
 * Binds a payment summary screen: a CoordinatorLayout root with five required children. Four are
 * wrapped in nested bindings (toolbar, error view, payment call-to-action and payment info), and
 * the fifth is a ProgressBar. inflate builds the tree and hands it to bind, which casts the root
 * first and then looks up each child in order. Each nested binding is created immediately after
 * its null check, and bind throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.toolbar.ToolbarBinding;

/**
 * Binding for the app's activity_payment_summary layout. Its ids come from two R classes: app_bar
 * from com.calnovo.sdk.R, the rest from com.dennis.theweek.us.R.
 */
public final class PaymentSummaryActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * ToolbarBinding comes from app.toolbar, not from this package.
   */
  @NonNull
  public final ToolbarBinding appBar;

  /**
   * Despite the Id suffix, this field and the next two hold nested bindings, not ids. The
   * constructor stores its errorView, paymentMethodCallToAction and paymentSummaryView parameters
   * into them.
   */
  @NonNull
  public final ErrorViewBinding errorViewId;

  @NonNull
  public final PaymentMethodCallToActionBinding paymentMethodCallToActionViewId;

  @NonNull
  public final PaymentInfoBinding paymentSummaryViewId;

  @NonNull
  public final ProgressBar progressBar;

  private PaymentSummaryActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarBinding appBar,
      @NonNull ErrorViewBinding errorView,
      @NonNull PaymentMethodCallToActionBinding paymentMethodCallToAction,
      @NonNull PaymentInfoBinding paymentSummaryView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.errorViewId = errorView;
    this.paymentMethodCallToActionViewId = paymentMethodCallToAction;
    this.paymentSummaryViewId = paymentSummaryView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified in full because the unqualified R in this file is the imported
    // com.calnovo.sdk.R.
    View root = inflater.inflate(com.dennis.theweek.us.R.layout.activity_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException even
      // when every child is present.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Each nested bind runs right after its view's null check. An id missing inside the toolbar
      // subtree is therefore reported before error_view_id is even looked up.
      ToolbarBinding appBarBinding = ToolbarBinding.bind(appBar);

      id = com.dennis.theweek.us.R.id.error_view_id;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding errorViewBinding = ErrorViewBinding.bind(errorView);

      id = com.dennis.theweek.us.R.id.payment_method_call_to_action_id;
      View paymentMethodCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCallToAction == null) {
        break missingId;
      }
      PaymentMethodCallToActionBinding paymentMethodCallToActionBinding = PaymentMethodCallToActionBinding.bind(paymentMethodCallToAction);

      id = com.dennis.theweek.us.R.id.payment_summary_view_id;
      View paymentSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryView == null) {
        break missingId;
      }
      PaymentInfoBinding paymentSummaryViewBinding = PaymentInfoBinding.bind(paymentSummaryView);

      id = com.dennis.theweek.us.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, so one object fills both rootView and the public
      // coordinatorLayout field.
      return new PaymentSummaryActivityBinding(coordinatorLayout, coordinatorLayout,
          appBarBinding, errorViewBinding, paymentMethodCallToActionBinding,
          paymentSummaryViewBinding, progressBar);
    }
    // Reached only by break, with id holding whichever R class's id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
