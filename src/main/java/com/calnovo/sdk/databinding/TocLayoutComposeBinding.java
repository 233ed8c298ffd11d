/*
 * Binds the toc_layout_compose layout, whose root is a TocLayout containing a ComposeView and an
 * included nav_view_toc_list tree. bind finds the included view, binds it with
 * NavViewTocListBinding.bind and stores that nested binding instead of a raw view. A missing view
 * anywhere in the nested tree therefore fails this bind as well.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;
import com.calnovo.sdk.toc.presentation.TocLayout;

public final class TocLayoutComposeBinding implements ViewBinding {
  @NonNull
  private final TocLayout rootView;

  /**
   * A whole nested binding, reached as navViewTocListId.tocToolbar and so on.
   */
  @NonNull
  public final NavViewTocListBinding navViewTocListId;

  /**
   * A ComposeView hosts Compose UI inside this view tree; content is given to it with setContent.
   */
  @NonNull
  public final ComposeView tocComposeContent;

  @NonNull
  public final TocLayout tocLayout;

  private TocLayoutComposeBinding(@NonNull TocLayout rootView,
      @NonNull NavViewTocListBinding navViewTocListId, @NonNull ComposeView tocComposeContent,
      @NonNull TocLayout tocLayout) {
    this.rootView = rootView;
    this.navViewTocListId = navViewTocListId;
    this.tocComposeContent = tocComposeContent;
    this.tocLayout = tocLayout;
  }

  @Override
  @NonNull
  public TocLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocLayoutComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocLayoutComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toc_layout_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocLayoutComposeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.nav_view_toc_list_id;
      View navViewTocListId = ViewBindings.findChildViewById(rootView, id);
      if (navViewTocListId == null) {
        break missingId;
      }
      // The nested bind runs before the toc_compose_content lookup, so a missing inner view is
      // reported from inside it, naming that inner ID, before a missing ComposeView is reported.
      // The included root must also be a NavigationView, or the nested bind throws
      // ClassCastException.
      NavViewTocListBinding binding__navViewTocListId = NavViewTocListBinding.bind(navViewTocListId);

      id = R.id.toc_compose_content;
      ComposeView tocComposeContent = ViewBindings.findChildViewById(rootView, id);
      if (tocComposeContent == null) {
        break missingId;
      }

      // No lookup here; the root is stored as tocLayout and also returned by getRoot.
      TocLayout tocLayout = (TocLayout) rootView;

      return new TocLayoutComposeBinding((TocLayout) rootView, binding__navViewTocListId,
          tocComposeContent, tocLayout);
    }
    // Covers only the two lookups in this method; failures inside the nested bind throw from
    // NavViewTocListBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
