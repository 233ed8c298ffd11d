/*
 * Wraps a list screen with a ConstraintLayout root and six required children: a fragment container
 * for a filter menu, a nested empty-state binding, a RecyclerView, a ComposeView, a
 * SwipeRefreshLayout and a nested toolbar binding. Two of these children are included layouts, so
 * bind finds their root views by id and wraps each with its own bind before continuing. The
 * lookups are strictly ordered, and the first null skips all later ones and makes bind throw with
 * that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.toolbar.ToolbarBinding;

import com.dennis.theweek.us.R;

public final class IssueListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView filterMenuContainer;

  /**
   * Wraps the included empty-state layout. Its inner views are reached through this binding, not
   * directly from this class.
   */
  @NonNull
  public final EmptyStateViewBinding issueListEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view-based layout.
   */
  @NonNull
  public final ComposeView shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private IssueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView filterMenuContainer,
      @NonNull EmptyStateViewBinding issueListEmpty, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView shimmerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.filterMenuContainer = filterMenuContainer;
    this.issueListEmpty = issueListEmpty;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_menu_container_view;
      FragmentContainerView filterMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuContainer == null) {
        break missingId;
      }

      id = R.id.issue_list_empty_view;
      View issueListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (issueListEmpty == null) {
        break missingId;
      }
      // The nested bind runs as soon as the empty-state root is found, before the remaining
      // lookups. It is therefore built even when a later view turns out to be missing and bind
      // throws.
      EmptyStateViewBinding issueListEmptyBinding = EmptyStateViewBinding.bind(issueListEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ComposeView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_issue_list_id;
      // The toolbar is looked up last. A failure in any earlier lookup means this step and its
      // nested bind never run.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The holder keeps the nested bindings rather than the raw included views, so callers reach
      // those roots through each binding's getRoot().
      return new IssueListBinding((ConstraintLayout) rootView, filterMenuContainer,
          issueListEmptyBinding, recyclerView, shimmerView, swipeRefreshLayout, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
