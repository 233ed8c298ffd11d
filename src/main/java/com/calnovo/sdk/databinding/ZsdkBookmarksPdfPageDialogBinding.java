/*
 * Inflates zsdk_bookmarks_pdf_page_dialog and keeps its title, its subtitle and the left and right
 * pages as fields. Each page has a container and the image inside it. inflate builds the tree and
 * passes it to bind. bind finds the six views by id in a fixed order and throws
 * NullPointerException naming the first one missing.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_bookmarks_pdf_page_dialog: its title and the two pages of the spread, each in
 * a container whose selected state shows the bookmark.
 */
public final class ZsdkBookmarksPdfPageDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final FrameLayout ivThumbnailLeftContainer;

  @NonNull
  public final ImageView ivThumbnailLeft;

  @NonNull
  public final FrameLayout ivThumbnailRightContainer;

  @NonNull
  public final ImageView ivThumbnailRight;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ZsdkBookmarksPdfPageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle,
      @NonNull FrameLayout ivThumbnailLeftContainer,
      @NonNull ImageView ivThumbnailLeft,
      @NonNull FrameLayout ivThumbnailRightContainer,
      @NonNull ImageView ivThumbnailRight) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivThumbnailLeftContainer = ivThumbnailLeftContainer;
    this.ivThumbnailLeft = ivThumbnailLeft;
    this.ivThumbnailRightContainer = ivThumbnailRightContainer;
    this.ivThumbnailRight = ivThumbnailRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkBookmarksPdfPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBookmarksPdfPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens below, so both
    // paths end in bind.
    View root = inflater.inflate(R.layout.zsdk_bookmarks_pdf_page_dialog, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBookmarksPdfPageDialogBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id for the error message after the block.
    int id;
    // findChildViewById searches the root's descendants but not the root itself. Any miss breaks
    // out of this block to the throw below.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Each container is looked up before its image, so if both are absent the error names the
      // container.
      id = R.id.iv_thumbnail_left_container;
      FrameLayout ivThumbnailLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailLeftContainer == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_left;
      ImageView ivThumbnailLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailLeft == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_right_container;
      FrameLayout ivThumbnailRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailRightContainer == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_right;
      ImageView ivThumbnailRight = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZsdkBookmarksPdfPageDialogBinding((LinearLayout) rootView, tvTitle, tvSubTitle, ivThumbnailLeftContainer, ivThumbnailLeft, ivThumbnailRightContainer, ivThumbnailRight);
    }
    // For example, a missing iv_thumbnail_right is named here once the five earlier lookups have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
