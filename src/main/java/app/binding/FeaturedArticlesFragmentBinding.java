/*
 * Holds typed references to the tab strip, toolbar and pager of the fragment_featured_articles
 * layout, so callers need no further lookups. inflate builds the view tree and hands its root to
 * bind. bind looks up each child in a fixed order and either returns a fully populated instance or
 * throws with the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class FeaturedArticlesFragmentBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final TabLayout exploreTabs;

  public final CalnovoToolbar toolbar;

  public final ViewPager2 pager;

  private FeaturedArticlesFragmentBinding(CoordinatorLayout root, TabLayout exploreTabs,
      CalnovoToolbar toolbar, ViewPager2 pager) {
    this.root = root;
    this.exploreTabs = exploreTabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static FeaturedArticlesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards makes this call return the
    // new view rather than parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_featured_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeaturedArticlesFragmentBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.explore_tabs;
      TabLayout exploreTabs = ViewBindings.findChildViewById(rootView, id);
      if (exploreTabs == null) {
        break missingId;
      }

      id = R.id.explore_toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new FeaturedArticlesFragmentBinding((CoordinatorLayout) rootView, exploreTabs, toolbar,
          pager);
    }
    // Control reaches this line only through a break, so id holds the first missing id. For
    // example, with explore_tabs found and explore_toolbar absent, the message ends in
    // "id/explore_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
