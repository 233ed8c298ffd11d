/*
 * Binds the category_recycler_item_horizontal layout, a LinearLayout root holding an ImageView and
 * a TextView. inflate creates the view from that layout and calls bind. bind finds the two
 * children and exposes the root twice, through getRoot and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class CategoryRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCategory;

  private CategoryRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull LinearLayout container,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.container = container;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null here, and it shapes the view's layout parameters even when
   * attachToParent is false.
   */
  @NonNull
  public static CategoryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // id is set before each lookup so a break can report the view that was missing.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup, so it needs no null check and cannot
      // trigger the missing-view error; the cast requires a LinearLayout root.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // container and the first argument are the same object, so getRoot() == container holds.
      return new CategoryRecyclerItemBinding((LinearLayout) rootView, ivCategory, container,
          tvCategory);
    }
    // Only the ivCategory or tvCategory lookup can leave id pointing at a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
