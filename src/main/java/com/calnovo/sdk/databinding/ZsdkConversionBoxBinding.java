/*
 * Binds the conversion box layout: cover image, publication and issue names, a close icon and a
 * navigate button, all under a LinearLayout root. inflate creates the tree and passes it to bind,
 * which checks five children in order and builds the binding only if all are present.
 * conversionBoxContainer and getRoot() are the same LinearLayout object, so changes made through
 * one show in the other.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_conversion_box: the issue's cover and names and the button to it. conversionBoxContainer is the root itself.
 */
public final class ZsdkConversionBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNavigate;

  @NonNull
  public final LinearLayout conversionBoxContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ZsdkConversionBoxBinding(@NonNull LinearLayout rootView, @NonNull Button btNavigate, @NonNull LinearLayout conversionBoxContainer, @NonNull ImageView ivClose, @NonNull ImageView ivCoverImage, @NonNull TextView tvIssueName, @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.btNavigate = btNavigate;
    this.conversionBoxContainer = conversionBoxContainer;
    this.ivClose = ivClose;
    this.ivCoverImage = ivCoverImage;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The view is attached separately with
    // addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_conversion_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkConversionBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Order of checks: bt_navigate, iv_close, iv_cover_image, tv_issue_name, tv_publication_name.
    // The first null stops the search, and its id is the one reported.
    missingId: {
      id = R.id.bt_navigate;
      Button btNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btNavigate == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup.
      LinearLayout conversionBoxContainer = (LinearLayout) rootView;

      // The id lookups continue after the root assignment, so a root of the wrong type passes this
      // point without error.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      // The same cast rootView is passed twice, once as the root and once as
      // conversionBoxContainer.
      return new ZsdkConversionBoxBinding((LinearLayout) rootView, btNavigate, conversionBoxContainer, ivClose, ivCoverImage, tvIssueName, tvPublicationName);
    }
    // Runs only after a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
