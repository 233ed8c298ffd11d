/*
 * Wraps the inflated fragment_categories layout and exposes its three required views as typed
 * fields, so callers skip id lookups. inflate builds the view tree and hands it to bind. bind
 * looks each id up, wraps the empty-state child in its own EmptyStateViewBinding, and then either
 * constructs the binding or throws an exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dennis.theweek.us.R;
import com.calnovo.app.base.presentation.view.GridRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateViewBinding categoriesEmptyView;

  @NonNull
  public final GridRecyclerView categoriesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCategories;

  private CategoriesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateViewBinding categoriesEmptyView,
      @NonNull GridRecyclerView categoriesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutCategories) {
    this.rootView = rootView;
    this.categoriesEmptyView = categoriesEmptyView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.swipeRefreshLayoutCategories = swipeRefreshLayoutCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the root is not attached here. Attaching
    // happens below, so attachToParent true needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // For example, if categories_recycler_view is absent, id was set to it just before the failed
    // lookup. The break therefore leaves id naming that view, not categories_empty_view.
    missingId: {
      id = R.id.categories_empty_view;
      View categoriesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesEmptyView == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, so a failure inside
      // EmptyStateViewBinding.bind surfaces before the later lookups run.
      EmptyStateViewBinding categoriesEmptyViewBinding = EmptyStateViewBinding.bind(categoriesEmptyView);

      id = R.id.categories_recycler_view;
      GridRecyclerView categoriesRecyclerView = (GridRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_categories;
      SwipeRefreshLayout swipeRefreshLayoutCategories = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutCategories == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, and it
      // runs only after all three lookups pass.
      return new CategoriesFragmentBinding((RelativeLayout) rootView, categoriesEmptyViewBinding,
          categoriesRecyclerView, swipeRefreshLayoutCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
