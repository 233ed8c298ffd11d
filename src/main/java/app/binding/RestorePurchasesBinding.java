/*
 * Binds the restore-purchases screen: a nested toolbar binding, a restore button, two guidelines
 * and a message text inside a ConstraintLayout root. inflate builds the activity_restore_purchases
 * tree, and bind resolves five required ids in order. bind returns only when every id is found;
 * otherwise it throws with the id that failed. The message's id is read from a different resource
 * class than the others.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;
import app.toolbar.ToolbarBinding;

public final class RestorePurchasesBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ToolbarBinding toolbar;

  public final ConversionButton restoreButton;

  public final ConstraintLayout layout;

  public final Guideline leftGuide;

  public final Guideline rightGuide;

  public final TextView message;

  private RestorePurchasesBinding(ConstraintLayout root, ToolbarBinding toolbar,
      ConversionButton restoreButton, ConstraintLayout layout, Guideline leftGuide,
      Guideline rightGuide, TextView message) {
    this.root = root;
    this.toolbar = toolbar;
    this.restoreButton = restoreButton;
    this.layout = layout;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.message = message;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Detached form: no parent is given and nothing is attached, so the root's layout parameters are
   * not resolved against a container.
   */
  public static RestorePurchasesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestorePurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestorePurchasesBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding straight away, before the button is looked
      // up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.btn_restore_purchases;
      ConversionButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // Unlike the lookups, this cast can fail, with ClassCastException, and only after the
      // toolbar and button have already been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // This id comes from another resource class, but its name in the error is still resolved
      // through rootView's resources.
      id = com.calnovo.sdk.R.id.tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // layout and root end up as the same ConstraintLayout.
      return new RestorePurchasesBinding((ConstraintLayout) rootView, binding_toolbar, restoreButton,
          layout, leftGuide, rightGuide, message);
    }
    // For example, if left_guide is found and right_guide is not, id holds right_guide when
    // control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
