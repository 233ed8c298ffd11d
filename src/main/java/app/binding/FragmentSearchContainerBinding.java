/*
 * Binds the fragment_search_container layout: a CoordinatorLayout root holding an included
 * empty-state layout, a FrameLayout for nested content and a CalnovoToolbar. The included view is
 * wrapped at once by EmptyStateViewBinding.bind, so callers reach its parts through
 * searchContainerEmptyView. bind checks three ids in order and throws on the first one absent, and
 * inflate builds the tree and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class FragmentSearchContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyStateViewBinding searchContainerEmptyView;

  /**
   * Plain FrameLayout handed out as is; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final CalnovoToolbar searchToolbar;

  private FragmentSearchContainerBinding(@NonNull final CoordinatorLayout rootView,
                                         @NonNull final EmptyStateViewBinding searchContainerEmptyView,
                                         @NonNull final FrameLayout searchFragmentContainer,
                                         @NonNull final CalnovoToolbar searchToolbar) {
    this.rootView = rootView;
    this.searchContainerEmptyView = searchContainerEmptyView;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContainerBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, so the exception after the block names the first absent
    // view among search_container_empty_view, search_fragment_container and search_toolbar, tried
    // in that order.
    missingId: {
      id = R.id.search_container_empty_view;
      final View searchContainerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerEmptyView == null) {
        break missingId;
      }
      // Binding the included layout happens before the next two lookups, so any exception from it
      // comes ahead of a missing container or toolbar error.
      final EmptyStateViewBinding bindingSearchContainerEmptyView = EmptyStateViewBinding.bind(searchContainerEmptyView);

      id = R.id.search_fragment_container;
      final FrameLayout searchFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      // The view under this id must be a CalnovoToolbar. Any other class throws ClassCastException
      // instead of the missing-view error.
      final CalnovoToolbar searchToolbar = (CalnovoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all children
      // were found.
      return new FragmentSearchContainerBinding((CoordinatorLayout) rootView,
          bindingSearchContainerEmptyView, searchFragmentContainer, searchToolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root needed by bind; parent must be
    // non-null when attachToParent is true.
    final View view = inflater.inflate(R.layout.fragment_search_container, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentSearchContainerBinding.bind(view);
  }
}
