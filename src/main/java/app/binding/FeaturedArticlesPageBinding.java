/*
 * Collects the views of one featured-articles page: a list inside a pull-to-refresh container, a
 * shimmer ComposeView, an empty-state view with its own nested binding, and a ViewStub. inflate
 * creates the fragment_featured_articles_page tree and passes its root to bind. bind checks five
 * ids in order and stops at the first absent one with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class FeaturedArticlesPageBinding implements ViewBinding {
  private final RelativeLayout root;

  public final EmptyStateViewBinding emptyView;

  public final RecyclerView recyclerView;

  public final ComposeView shimmerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final ViewStub emptyStub;

  private FeaturedArticlesPageBinding(RelativeLayout root, EmptyStateViewBinding emptyView,
      RecyclerView recycler, ComposeView shimmerView, SwipeRefreshLayout swipeRefresh,
      ViewStub emptyStub) {
    this.root = root;
    this.emptyView = emptyView;
    this.recyclerView = recycler;
    this.shimmerView = shimmerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyStub = emptyStub;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static FeaturedArticlesPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false the inflater returns the new view itself, and bind works on that
    // view. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_featured_articles_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeaturedArticlesPageBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.featured_articles_empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view is wrapped in its own binding as soon as it is found, so its children are
      // resolved before the remaining lookups here run.
      EmptyStateViewBinding binding_emptyView = EmptyStateViewBinding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ComposeView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // A ViewStub replaces itself in its parent when it is inflated, so this lookup can succeed
      // only while the stub is still in the tree.
      id = R.id.viewstub_empty_view;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FeaturedArticlesPageBinding((RelativeLayout) rootView, binding_emptyView, recycler,
          shimmerView, swipeRefresh, emptyStub);
    }
    // id still holds the last id tried. For example, with recycler_view absent the message names
    // recycler_view, even though the empty view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
