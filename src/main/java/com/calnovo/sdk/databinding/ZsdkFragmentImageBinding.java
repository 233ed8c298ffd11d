/*
 * Binds the single-image layout, a FrameLayout root holding one ImageViewTouch, to typed fields.
 * inflate creates the tree and calls bind, which finds the image view or throws with its resource
 * name.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import com.calnovo.sdk.R;

/**
 * Handles for zsdk_fragment_image: one zoomable gallery image.
 */
public final class ZsdkFragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewTouch imageView;

  private ZsdkFragmentImageBinding(@NonNull FrameLayout rootView, @NonNull ImageViewTouch imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached to keep its own root. The optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // With only image_view to resolve, the exception below can only ever name image_view.
    missingId: {
      id = R.id.image_view;
      ImageViewTouch imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root is a different type.
      return new ZsdkFragmentImageBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
