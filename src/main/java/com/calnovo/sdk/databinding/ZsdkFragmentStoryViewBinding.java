/*
 * Binds the story page layout: a NestedScrollView around the story, a ReaderWebView, a
 * MeteredPaywallView, a ProgressBar and a shadow view, all under a RelativeLayout root. inflate
 * creates the tree and calls bind. bind resolves the five children in a fixed order and builds the
 * binding only if none is missing. rlBackground and getRoot() are the same RelativeLayout object.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.meteredpaywall.presentation.MeteredPaywallView;
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView;
import com.calnovo.sdk.R;

/**
 * Handles for zsdk_fragment_story_view: the story's web view in its scroll view, the metered-paywall banner and the preview shadow. rlBackground is the root itself.
 */
public final class ZsdkFragmentStoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final MeteredPaywallView meteredPaywallView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReaderWebView readerWebview;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View shadowPreviewArticle;

  private ZsdkFragmentStoryViewBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView contentNestedScrollView, @NonNull MeteredPaywallView meteredPaywallView, @NonNull ProgressBar progressBar, @NonNull ReaderWebView readerWebview, @NonNull RelativeLayout rlBackground, @NonNull View shadowPreviewArticle) {
    this.rootView = rootView;
    this.contentNestedScrollView = contentNestedScrollView;
    this.meteredPaywallView = meteredPaywallView;
    this.progressBar = progressBar;
    this.readerWebview = readerWebview;
    this.rlBackground = rlBackground;
    this.shadowPreviewArticle = shadowPreviewArticle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_fragment_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups go in this order: content_nested_scroll_view, metered_paywall_view, progress_bar,
    // reader_webview, shadow_preview_article. The first one that returns null is the one named.
    // For example, if the paywall view and the web view are both missing, only
    // metered_paywall_view is reported.
    missingId: {
      id = R.id.content_nested_scroll_view;
      NestedScrollView contentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.metered_paywall_view;
      MeteredPaywallView meteredPaywallView = ViewBindings.findChildViewById(rootView, id);
      if (meteredPaywallView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reader_webview;
      ReaderWebView readerWebview = ViewBindings.findChildViewById(rootView, id);
      if (readerWebview == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      id = R.id.shadow_preview_article;
      // The found view is stored as a View, so its class is not checked here.
      View shadowPreviewArticle = ViewBindings.findChildViewById(rootView, id);
      if (shadowPreviewArticle == null) {
        break missingId;
      }

      // The unchecked RelativeLayout cast throws ClassCastException, not the missing-view error,
      // if the root has another type.
      return new ZsdkFragmentStoryViewBinding((RelativeLayout) rootView, contentNestedScrollView, meteredPaywallView, progressBar, readerWebview, rlBackground, shadowPreviewArticle);
    }
    // Reached only through a break, with id still set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
