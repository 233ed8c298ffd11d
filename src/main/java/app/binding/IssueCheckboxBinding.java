/*
 * Binds a RelativeLayout whose child issue_checkbox is an ImageView. IssueRecyclerItemBinding
 * calls bind on a nested view to build one of these. The root is exposed both through getRoot and
 * as container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class IssueCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView issueCheckbox;

  private IssueCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView issueCheckbox) {
    this.rootView = rootView;
    this.container = container;
    this.issueCheckbox = issueCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCheckboxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // The cast comes first, so a root of another type throws ClassCastException before any lookup;
    // only the issue_checkbox lookup can lead to the missing-view error.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.issue_checkbox;
      ImageView issueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckbox == null) {
        break missingId;
      }

      // container and the root argument are the same object.
      return new IssueCheckboxBinding((RelativeLayout) rootView, container, issueCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
