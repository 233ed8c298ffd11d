/*
 * Holds a ConstraintLayout root and the single RecyclerView found under it, so code using the
 * option layout can reach the list without searching again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class FilterIssuesOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerItems;

  private FilterIssuesOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecyclerItems) {
    this.rootView = rootView;
    this.filterRecyclerItems = filterRecyclerItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssuesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_issues_option_fragment, parent, false);
    // attachToParent only controls the manual addView below. The view that is returned and bound
    // is always the inflated layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterIssuesOptionBinding bind(@NonNull View rootView) {
    int id;
    // With just one lookup, the block either returns the holder or falls through to the throw,
    // with id still set to the list's id.
    missingId: {
      id = R.id.filter_recycler_items;
      RecyclerView filterRecyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerItems == null) {
        break missingId;
      }

      return new FilterIssuesOptionBinding((ConstraintLayout) rootView, filterRecyclerItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
