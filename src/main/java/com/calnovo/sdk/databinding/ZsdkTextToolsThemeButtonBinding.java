/*
 * Inflates or wraps the zsdk_text_tools_theme_button layout and keeps typed references to its icon
 * and title. textToolsButton is the root view itself, so it and getRoot return the same
 * LinearLayout. Both inflate overloads end in bind, which throws a NullPointerException naming the
 * first required child it cannot find.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_text_tools_theme_button: the button (its root), its icon and its title.
 */
public final class ZsdkTextToolsThemeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout textToolsButton;

  @NonNull
  public final TextView title;

  private ZsdkTextToolsThemeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout textToolsButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.textToolsButton = textToolsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind always gets the inflated view rather than
    // the parent; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.zsdk_text_tools_theme_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then title, so when both are missing the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root serves as textToolsButton, so this step has no lookup and no miss case, but the
      // layout's root must be a LinearLayout or the cast throws.
      LinearLayout textToolsButton = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZsdkTextToolsThemeButtonBinding((LinearLayout) rootView, icon, textToolsButton, title);
    }
    // id still holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
