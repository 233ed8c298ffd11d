/*
 * Inflates or wraps the zsdk_html_reader_advetisement_badge layout and keeps typed references to
 * its root and two children. Both inflate overloads end in bind. bind looks up each required child
 * and throws a NullPointerException naming the first id it cannot find. The root is cast to
 * FrameLayout, so the layout's root must be one.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_html_reader_advetisement_badge: the ad badge and the icon shown when the ad has a link.
 */
public final class ZsdkHtmlReaderAdvetisementBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout advertContainer;

  @NonNull
  public final ImageView advertIcon;

  private ZsdkHtmlReaderAdvetisementBadgeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout advertContainer, @NonNull ImageView advertIcon) {
    this.rootView = rootView;
    this.advertContainer = advertContainer;
    this.advertIcon = advertIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout params,
    // and the inflated view is always what bind receives; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.zsdk_html_reader_advetisement_badge, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it tries, and a miss breaks out of the labeled block. The code
    // after the block therefore runs only on failure and names the id that missed. If advert_icon
    // is absent, for example, the message names advert_icon, not advert_container.
    missingId: {
      id = R.id.advert_container;
      LinearLayout advertContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertContainer == null) {
        break missingId;
      }

      id = R.id.advert_icon;
      ImageView advertIcon = ViewBindings.findChildViewById(rootView, id);
      if (advertIcon == null) {
        break missingId;
      }

      return new ZsdkHtmlReaderAdvetisementBadgeBinding((FrameLayout) rootView, advertContainer, advertIcon);
    }
    // getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
