/*
 * Holds a titled list section: a title, a RecyclerView and a view-all button inside a
 * ConstraintLayout. inflate builds the titled_recycler_view tree, and bind checks three ids in
 * order. bind returns only when all three exist; otherwise it throws with the first id that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class TitledRecyclerViewBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final Button viewAllButton;

  private TitledRecyclerViewBinding(ConstraintLayout root, RecyclerView recyclerView,
      TextView title, Button viewAllButton) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.title = title;
    this.viewAllButton = viewAllButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TitledRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because attach is false, the new view is returned and then added by hand. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.titled_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitledRecyclerViewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      // The element under tv_view_all must be a Button or a subclass of it; otherwise this
      // assignment throws ClassCastException rather than breaking.
      Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the top of the layout.
      return new TitledRecyclerViewBinding((ConstraintLayout) rootView, recyclerView, title,
          viewAllButton);
    }
    // For example, with recycler_view absent, the message names recycler_view and the other two
    // ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
