/*
 * Binds the fragment_search_result layout: a ConstraintLayout root with a result list and an
 * included empty-state layout. bind finds the list and the empty view by id, wraps the latter in
 * EmptyStateViewBinding, and reuses the root itself as resultContainer. inflate builds the tree
 * first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout resultContainer;

  /**
   * Built from the view under search_result_empty_view, which differs from the field name.
   */
  @NonNull
  public final EmptyStateViewBinding emptyView;

  private FragmentSearchResultBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final RecyclerView recyclerView,
                                      @NonNull final ConstraintLayout resultContainer,
                                      @NonNull final EmptyStateViewBinding emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.resultContainer = resultContainer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so resultContainer and getRoot return the same
      // object. A root of another type throws ClassCastException here, after recycler_view was
      // found.
      final ConstraintLayout resultContainer = (ConstraintLayout) rootView;

      id = R.id.search_result_empty_view;
      final View searchResultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultEmptyView == null) {
        break missingId;
      }
      // Runs only once the empty view exists; with recycler_view absent the block has already
      // exited and the message names recycler_view.
      final EmptyStateViewBinding bindingSearchResultEmptyView = EmptyStateViewBinding.bind(searchResultEmptyView);

      return new FragmentSearchResultBinding((ConstraintLayout) rootView, recyclerView,
          resultContainer, bindingSearchResultEmptyView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating detached returns the layout root for bind. parent is needed non-null only when
    // attachToParent is true, for addView.
    final View view = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentSearchResultBinding.bind(view);
  }
}
