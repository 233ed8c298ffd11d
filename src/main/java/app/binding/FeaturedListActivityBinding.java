/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds a fragment container and
 * a nested toolbar layout. inflate builds the layout, optionally adds it to a parent and hands the
 * root to bind. bind looks up both children, wraps the toolbar view in its own ToolbarBinding, and
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;
import app.toolbar.ToolbarBinding;

public final class FeaturedListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A nested binding rather than a plain view, built by ToolbarBinding.bind from the view with id
   * toolbar_container; any exception that call raises propagates out of this class's bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FeaturedListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater make layout params that
    // suit that parent without adding the view; adding is done separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_featured_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedListActivityBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.dennis.theweek.us.R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when toolbar_container was found, so ToolbarBinding.bind never receives a
      // null view from here.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new FeaturedListActivityBinding((ConstraintLayout) rootView, fragmentContainer,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
