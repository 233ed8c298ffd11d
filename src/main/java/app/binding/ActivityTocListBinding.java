/*
 * Collects typed references to the views of the activity_toc_list layout: a list, a Compose
 * shimmer view, a pull-to-refresh container and two included sub-layouts held as their own
 * bindings. Both inflate overloads build the tree and hand its root to bind, which can also take a
 * tree built elsewhere. bind finds every child by id and throws on the first one absent, so a
 * returned instance always has all fields filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import app.toolbar.ToolbarBinding;

public final class ActivityTocListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final EmptyStateViewBinding tocEmptyView;

  @NonNull
  public final ToolbarBinding toolbarIssueList;

  private ActivityTocListBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final RecyclerView recyclerView,
                                 @NonNull final ComposeView shimmerView,
                                 @NonNull final SwipeRefreshLayout swipeRefreshLayout,
                                 @NonNull final EmptyStateViewBinding tocEmptyView,
                                 @NonNull final ToolbarBinding toolbarIssueList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tocEmptyView = tocEmptyView;
    this.toolbarIssueList = toolbarIssueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTocListBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found. Lookups run
    // in field order, so with both shimmer_view and toolbar_issue_list absent the error names
    // shimmer_view.
    missingId: {
      id = R.id.recycler_view;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      final ComposeView shimmerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toc_empty_view;
      final View tocEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tocEmptyView == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, so an exception from
      // EmptyStateViewBinding.bind surfaces before the toolbar lookup runs.
      final EmptyStateViewBinding bindingTocEmptyView = EmptyStateViewBinding.bind(tocEmptyView);

      id = R.id.toolbar_issue_list;
      final View toolbarIssueList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIssueList == null) {
        break missingId;
      }
      final ToolbarBinding bindingToolbarIssueList = ToolbarBinding.bind(toolbarIssueList);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ActivityTocListBinding((ConstraintLayout) rootView, recyclerView, shimmerView,
          swipeRefreshLayout, bindingTocEmptyView, bindingToolbarIssueList);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message names the layout id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTocListBinding inflate(@NonNull final LayoutInflater inflater) {
    return ActivityTocListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTocListBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs, while the parent still supplies layout params. If attachToParent is true, parent must
    // be non-null, since addView is called on it.
    final View view = inflater.inflate(R.layout.activity_toc_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return ActivityTocListBinding.bind(view);
  }
}
