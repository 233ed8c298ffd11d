/*
 * Inflates activity_article_player and keeps its nine child views as fields, so callers reach them
 * without lookups. inflate builds the view tree and passes it to bind. bind looks the views up one
 * at a time in a fixed order and builds the holder only when all of them are found. Otherwise it
 * throws NullPointerException naming the first missing id. getRoot returns the top
 * ConstraintLayout.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.calnovo.sdk.R;

/**
 * Handles for activity_article_player: cover, titles, progress and player controls, under an overlay that shows loading or an error.
 */
public final class ActivityArticlePlayerBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as the layout's root ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final TextView tvIssueTitle;

  @NonNull
  public final TextView tvStoryTitle;

  /**
   * Private, so instances come only from bind, after every lookup has found a view.
   */
  private ActivityArticlePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorView, @NonNull ImageView ivCover, @NonNull ProgressBar loadingView, @NonNull FrameLayout overlay, @NonNull PlayerView playerView, @NonNull ProgressBar progressBar, @NonNull CalnovoToolbar toolbar, @NonNull TextView tvIssueTitle, @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivCover = ivCover;
    this.loadingView = loadingView;
    this.overlay = overlay;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvIssueTitle = tvIssueTitle;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies the root's layout parameters.
    // Attaching is done by hand below, so both cases pass through the same bind.
    View root = inflater.inflate(R.layout.activity_article_player, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // findChildViewById searches the root's descendants, not the root itself. A failed lookup
    // breaks out of this block to the error path below; a complete run returns from inside it.
    missingId: {
      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_issue_title;
      TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityArticlePlayerBinding((ConstraintLayout) rootView, errorView, ivCover, loadingView, overlay, playerView, progressBar, toolbar, tvIssueTitle, tvStoryTitle);
    }
    // Reached only when a lookup fails. For example, with player_view absent, the message names
    // player_view, and progress_bar and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
