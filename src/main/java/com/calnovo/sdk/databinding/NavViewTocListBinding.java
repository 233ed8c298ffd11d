/*
 * Binds the nav_view_toc_list layout, a NavigationView holding a toolbar, a search field with
 * clear and magnifier icons, an empty-result text and a RecyclerView inside a NestedScrollView.
 * inflate builds the tree and hands it to bind, which fills each field by ID and fails on the
 * first absent view. TocLayoutComposeBinding.bind also calls bind on the included view of its
 * layout, so this class's lookup rules apply there too.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.calnovo.sdk.R;

public final class NavViewTocListBinding implements ViewBinding {
  /**
   * The same instance as navView, because bind stores the root in both.
   */
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final ImageView clearTocSearch;

  @NonNull
  public final ImageView magnifier;

  @NonNull
  public final RecyclerView navDrawerRecyclerView;

  /**
   * Filled from the root itself rather than by ID, so it cannot be missing once the root is a
   * NavigationView.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View tocDivider;

  @NonNull
  public final TextView tocEmptySearch;

  /**
   * A Material TextInputEditText, so its text is read with getText() like any EditText.
   */
  @NonNull
  public final TextInputEditText tocSearchView;

  @NonNull
  public final View tocSearchViewBg;

  @NonNull
  public final TextView tocTitle;

  @NonNull
  public final Toolbar tocToolbar;

  @NonNull
  public final NestedScrollView tocWrapper;

  /**
   * Private, so bindings come from bind, which has checked every view before this runs.
   */
  private NavViewTocListBinding(@NonNull NavigationView rootView,
      @NonNull ImageView clearTocSearch, @NonNull ImageView magnifier,
      @NonNull RecyclerView navDrawerRecyclerView, @NonNull NavigationView navView,
      @NonNull View tocDivider, @NonNull TextView tocEmptySearch,
      @NonNull TextInputEditText tocSearchView, @NonNull View tocSearchViewBg,
      @NonNull TextView tocTitle, @NonNull Toolbar tocToolbar, @NonNull NestedScrollView tocWrapper) {
    this.rootView = rootView;
    this.clearTocSearch = clearTocSearch;
    this.magnifier = magnifier;
    this.navDrawerRecyclerView = navDrawerRecyclerView;
    this.navView = navView;
    this.tocDivider = tocDivider;
    this.tocEmptySearch = tocEmptySearch;
    this.tocSearchView = tocSearchView;
    this.tocSearchViewBg = tocSearchViewBg;
    this.tocTitle = tocTitle;
    this.tocToolbar = tocToolbar;
    this.tocWrapper = tocWrapper;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewTocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static NavViewTocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_view_toc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewTocListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.clearTocSearch;
      ImageView clearTocSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearTocSearch == null) {
        break missingId;
      }

      id = R.id.magnifier;
      ImageView magnifier = ViewBindings.findChildViewById(rootView, id);
      if (magnifier == null) {
        break missingId;
      }

      // If this lookup succeeds but the root is not a NavigationView, the cast that follows throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.nav_drawer_recycler_view;
      RecyclerView navDrawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerRecyclerView == null) {
        break missingId;
      }

      // id is not updated here, so a later failed lookup still reports that later view's ID.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.toc_divider;
      View tocDivider = ViewBindings.findChildViewById(rootView, id);
      if (tocDivider == null) {
        break missingId;
      }

      id = R.id.tocEmptySearch;
      TextView tocEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (tocEmptySearch == null) {
        break missingId;
      }

      id = R.id.tocSearchView;
      TextInputEditText tocSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tocSearchView == null) {
        break missingId;
      }

      id = R.id.tocSearchViewBg;
      View tocSearchViewBg = ViewBindings.findChildViewById(rootView, id);
      if (tocSearchViewBg == null) {
        break missingId;
      }

      id = R.id.toc_title;
      TextView tocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tocTitle == null) {
        break missingId;
      }

      id = R.id.toc_toolbar;
      Toolbar tocToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tocToolbar == null) {
        break missingId;
      }

      id = R.id.tocWrapper;
      NestedScrollView tocWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tocWrapper == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new NavViewTocListBinding((NavigationView) rootView, clearTocSearch, magnifier,
          navDrawerRecyclerView, navView, tocDivider, tocEmptySearch, tocSearchView,
          tocSearchViewBg, tocTitle, tocToolbar, tocWrapper);
    }
    // getResourceName turns the numeric ID into its package:type/name form, e.g. the ID of
    // tocSearchView becomes that readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
