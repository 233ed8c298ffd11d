/*
 * Binds the story ad layout, a RelativeLayout root holding the ad ImageView and a ProgressBar, to
 * typed fields. inflate creates the tree and calls bind, which checks iv_ad and then progress_bar
 * before it builds the binding. rlBackground and getRoot() refer to the same RelativeLayout
 * object.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_fragment_story_ad_view: the ad's image and its loading indicator. rlBackground is the root itself.
 */
public final class ZsdkFragmentStoryAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBackground;

  private ZsdkFragmentStoryAdViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBackground) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.progressBar = progressBar;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and added to parent only if asked. A null parent with attachToParent
    // set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zsdk_fragment_story_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // iv_ad is checked first, so when both children are missing, the message names iv_ad.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // Looked up only within this ad layout, so a view with the same id in another layout does
      // not affect it.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      // The same cast rootView fills both the root and rlBackground. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ZsdkFragmentStoryAdViewBinding((RelativeLayout) rootView, ivAd, progressBar, rlBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
