/*
 * Caches the image view and the two text views of a single filter row under its ConstraintLayout
 * root, so code that fills the row can set them without repeated lookups. inflate builds the row,
 * and bind confirms that all three children exist before creating the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class FilterMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterSelection;

  @NonNull
  public final TextView filterTitle;

  private FilterMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterImage, @NonNull TextView filterSelection,
      @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.filterSelection = filterSelection;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the row take layout params suited to that parent.
    // Attaching here instead would make inflate return the parent rather than the row.
    View root = inflater.inflate(R.layout.filter_menu_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: image, then selection text, then title text. The first null
    // ends the block, and id then identifies that view. For example, a row missing only its title
    // reports the title's id.
    missingId: {
      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_selection;
      TextView filterSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterSelection == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new FilterMenuItemBinding((ConstraintLayout) rootView, filterImage, filterSelection,
          filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
