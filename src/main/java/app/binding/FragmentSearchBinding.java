/*
 * Binds the fragment_search layout: a RelativeLayout root holding a search container, a tab strip
 * and a LockableViewPager. bind finds the three children by id, reuses the root itself for the
 * rootLayout field, and throws on the first child absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.app.library.presentation.view.custom.LockableViewPager;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the search_container view, not from a view named content_root; the constructor
   * parameter searchContainer lands here.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  /**
   * Same object as the one getRoot returns; both are the root passed to bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LockableViewPager viewPager;

  private FragmentSearchBinding(@NonNull final RelativeLayout rootView,
                                @NonNull final RelativeLayout searchContainer,
                                @NonNull final RelativeLayout rootLayout,
                                @NonNull final TabLayout tabLayout,
                                @NonNull final LockableViewPager viewPager) {
    this.rootView = rootView;
    this.contentRoot = searchContainer;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_container;
      final RelativeLayout searchContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The root is taken by a cast, not by an id lookup. If the root is not a RelativeLayout this
      // throws ClassCastException, and that happens only after search_container was found.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      final LockableViewPager viewPager = (LockableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root and once for the public rootLayout
      // field.
      return new FragmentSearchBinding(rootLayout, searchContainer, rootLayout, tabLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
    // Detached inflation returns the layout root for bind. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    final View view = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
