/*
 * Binds the free-articles banner layout, a RelativeLayout root with a background View and a text
 * TextView, to typed fields. inflate creates the tree and calls bind. bind checks the background
 * first and the text second, and either returns the binding or throws, naming the first one
 * missing.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_free_articles_available_view: the metered-paywall banner's text over its tinted background.
 */
public final class ZsdkFreeArticlesAvailableViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so whatever class the layout uses for this id is accepted without a
   * check.
   */
  @NonNull
  public final View freeArticlesBackground;

  @NonNull
  public final TextView freeArticlesText;

  private ZsdkFreeArticlesAvailableViewBinding(@NonNull RelativeLayout rootView, @NonNull View freeArticlesBackground, @NonNull TextView freeArticlesText) {
    this.rootView = rootView;
    this.freeArticlesBackground = freeArticlesBackground;
    this.freeArticlesText = freeArticlesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. addView attaches the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_free_articles_available_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // If free_articles_background is missing, the method reports it and never looks up
    // free_articles_text.
    missingId: {
      id = R.id.free_articles_background;
      View freeArticlesBackground = ViewBindings.findChildViewById(rootView, id);
      if (freeArticlesBackground == null) {
        break missingId;
      }

      id = R.id.free_articles_text;
      TextView freeArticlesText = ViewBindings.findChildViewById(rootView, id);
      if (freeArticlesText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type throws
      // ClassCastException.
      return new ZsdkFreeArticlesAvailableViewBinding((RelativeLayout) rootView, freeArticlesBackground, freeArticlesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
