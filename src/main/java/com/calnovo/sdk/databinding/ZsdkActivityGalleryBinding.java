/*
 * Exposes the views of the gallery layout as typed final fields, so callers can use them without
 * looking each one up again. An instance comes either from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind on a root that is already inflated. bind finds
 * each child by id and throws as soon as one is absent, so a built instance never holds a null
 * field. The root must be a RelativeLayout because bind casts it.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;
import com.calnovo.sdk.gallery.presentation.GalleryViewPager;

public final class ZsdkActivityGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final LinearLayout lnPhotoGallery;

  @NonNull
  public final TextView tvCloseText;

  @NonNull
  public final TextView tvNumPages;

  @NonNull
  public final GalleryViewPager viewPager;

  /**
   * Private, so bind is the only creator and every argument has already passed its null check.
   */
  private ZsdkActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout infoContainer, @NonNull ImageView ivCloseButton,
      @NonNull LinearLayout lnPhotoGallery, @NonNull TextView tvCloseText,
      @NonNull TextView tvNumPages, @NonNull GalleryViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.ivCloseButton = ivCloseButton;
    this.lnPhotoGallery = lnPhotoGallery;
    this.tvCloseText = tvCloseText;
    this.tvNumPages = tvNumPages;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must attach it.
   */
  @NonNull
  public static ZsdkActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand afterwards, so root
    // is the layout's own root and not the parent, which is what bind needs; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.zsdk_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view in field order; for example, if tv_close_text and view_pager are both absent,
    // the error names tv_close_text.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_container;
      // A view with this id but of another type fails the cast with ClassCastException, not with
      // the missing-view error.
      RelativeLayout infoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ln_photo_gallery;
      LinearLayout lnPhotoGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tv_close_text;
      TextView tvCloseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseText == null) {
        break missingId;
      }

      id = R.id.tv_num_pages;
      TextView tvNumPages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumPages == null) {
        break missingId;
      }

      id = R.id.view_pager;
      GalleryViewPager viewPager = (GalleryViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast fails if the layout root is not
      // a RelativeLayout.
      return new ZsdkActivityGalleryBinding((RelativeLayout) rootView, divider, infoContainer,
          ivCloseButton, lnPhotoGallery, tvCloseText, tvNumPages, viewPager);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
