/*
 * Binds the fragment_storefront layout: a CoordinatorLayout root with a list, a Compose shimmer
 * view, an included empty-state layout and a pull-to-refresh container. bind looks up the four
 * children in order, wraps the empty-state view through EmptyStateViewBinding.bind and throws on
 * the first absent child, so every field of a returned binding is set. inflate builds the tree,
 * optionally adds it to a parent, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class FragmentStorefrontBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView shimmerView;

  /**
   * Taken from the view under storefront_empty_view and held as its binding, not as a raw view.
   */
  @NonNull
  public final EmptyStateViewBinding emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStorefrontBinding(@NonNull final CoordinatorLayout rootView,
                                    @NonNull final RecyclerView recyclerView,
                                    @NonNull final ComposeView shimmerView,
                                    @NonNull final EmptyStateViewBinding emptyView,
                                    @NonNull final SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorefrontBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookup order is recycler_view, shimmer_view, storefront_empty_view, swipeRefreshLayout. id
    // keeps the current one, so a break reports the first absent view in that order.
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

      id = R.id.storefront_empty_view;
      final View storefrontEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (storefrontEmptyView == null) {
        break missingId;
      }
      final EmptyStateViewBinding bindingStorefrontEmptyView = EmptyStateViewBinding.bind(storefrontEmptyView);

      // This id is written in camel case, unlike the other ids here, and must match the layout
      // entry exactly.
      id = R.id.swipeRefreshLayout;
      final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another class throws ClassCastException once all
      // children are found.
      return new FragmentStorefrontBinding((CoordinatorLayout) rootView, recyclerView,
          shimmerView, bindingStorefrontEmptyView, swipeRefreshLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentStorefrontBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Detached inflation returns the fragment root for bind; a true attachToParent needs a
    // non-null parent for addView.
    final View view = inflater.inflate(R.layout.fragment_storefront, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentStorefrontBinding.bind(view);
  }
}
