/*
 * Binds the nav_view_toc_list_item layout, a ConstraintLayout row with a thumbnail, four TextViews
 * and two Guidelines. inflate creates the row and passes it to bind, which fills each field by ID
 * and throws on the first absent view. The binding never changes after it is built, so one
 * instance serves one inflated row.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

public final class NavViewTocListItemBinding implements ViewBinding {
  /**
   * Reachable through getRoot; no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout must declare a view of that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivThumbnail;

  /**
   * Guidelines take no space; code that moves them repositions whatever is constrained to them.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private NavViewTocListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivThumbnail, @NonNull Guideline leftGuide,
      @NonNull Guideline rightGuide, @NonNull TextView tvPages, @NonNull TextView tvSection,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.tvPages = tvPages;
    this.tvSection = tvSection;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the row without a parent, so layout_width and layout_height on the root are ignored
   * until some container supplies LayoutParams.
   */
  @NonNull
  public static NavViewTocListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If the parent is a RecyclerView, pass attachToParent false; RecyclerView adds item views
   * itself. With true, parent must be non-null or addView throws.
   */
  @NonNull
  public static NavViewTocListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_view_toc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewTocListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      // The search covers descendants of the root only, and returns null rather than throwing when
      // nothing matches.
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a row whose root is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new NavViewTocListItemBinding((ConstraintLayout) rootView, ivThumbnail, leftGuide,
          rightGuide, tvPages, tvSection, tvSubtitle, tvTitle);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
