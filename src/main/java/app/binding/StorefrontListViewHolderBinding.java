/*
 * Wraps a layout whose root is itself the list view, so bind needs no child lookups and has no
 * missing-id path. inflate builds the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dennis.theweek.us.R;
import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose layout is a single TitledCalnovoRecyclerView. rootView and recyclerView are the same
 * object.
 */
public final class StorefrontListViewHolderBinding implements ViewBinding {
  @NonNull
  private final TitledCalnovoRecyclerView rootView;

  @NonNull
  public final TitledCalnovoRecyclerView recyclerView;

  private StorefrontListViewHolderBinding(@NonNull TitledCalnovoRecyclerView rootView,
      @NonNull TitledCalnovoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public TitledCalnovoRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.storefront_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontListViewHolderBinding bind(@NonNull View rootView) {
    // A null input fails here with the message rootView, rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, and this cast is the only check made on
    // the layout.
    TitledCalnovoRecyclerView recyclerView = (TitledCalnovoRecyclerView) rootView;

    return new StorefrontListViewHolderBinding((TitledCalnovoRecyclerView) rootView, recyclerView);
  }
}
