/*
 * Binds the cover image layout, a RelativeLayout root with one ImageView child, to typed fields.
 * inflate creates the tree and calls bind, which looks up only iv_cover, because the background is
 * the root itself. rlBackground and getRoot() return the same RelativeLayout object.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_fragment_cover_image: the issue cover on the reader background. rlBackground is the root itself.
 */
public final class ZsdkFragmentCoverImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlBackground;

  private ZsdkFragmentCoverImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover, @NonNull RelativeLayout rlBackground) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only affects layout params during inflation. The view is attached by addView only
    // when attachToParent is true, and this fails if parent is null.
    View root = inflater.inflate(R.layout.zsdk_fragment_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // iv_cover is the only lookup that can fail here, so a missing-view exception from this method
    // always names iv_cover.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      // Both RelativeLayout arguments are the same cast rootView, and the cast throws
      // ClassCastException if the root has another type.
      return new ZsdkFragmentCoverImageBinding((RelativeLayout) rootView, ivCover, rlBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
