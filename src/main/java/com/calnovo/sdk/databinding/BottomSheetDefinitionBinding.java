/*
 * Inflates bottom_sheet_definition and keeps its ten child views as fields: the word, the close
 * button, the progress bar, the error text, the definition and the wiki button with its icon and
 * label. inflate builds the tree and passes it to bind. bind finds each view by id in a fixed
 * order and throws NullPointerException naming the first one missing. getRoot returns the top
 * FrameLayout.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for bottom_sheet_definition: the looked-up word, the definition (or the error) and the
 * way on to the wiki's page.
 */
public final class BottomSheetDefinitionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as the layout's root FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout definitionWrapper;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final WebView definitionTv;

  @NonNull
  public final LinearLayout goToWikiBtn;

  @NonNull
  public final ImageView goToWikiIv;

  @NonNull
  public final TextView goToWikiTv;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private BottomSheetDefinitionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout definitionWrapper,
      @NonNull TextView wordTv,
      @NonNull ImageView closeBtn,
      @NonNull View titleLine,
      @NonNull ProgressBar loadingPb,
      @NonNull TextView errorTv,
      @NonNull WebView definitionTv,
      @NonNull LinearLayout goToWikiBtn,
      @NonNull ImageView goToWikiIv,
      @NonNull TextView goToWikiTv) {
    this.rootView = rootView;
    this.definitionWrapper = definitionWrapper;
    this.wordTv = wordTv;
    this.closeBtn = closeBtn;
    this.titleLine = titleLine;
    this.loadingPb = loadingPb;
    this.errorTv = errorTv;
    this.definitionTv = definitionTv;
    this.goToWikiBtn = goToWikiBtn;
    this.goToWikiIv = goToWikiIv;
    this.goToWikiTv = goToWikiTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout parameters; attaching is done below
    // by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_definition, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDefinitionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path below can name the view that was not found.
    int id;
    // A failed lookup breaks out of this block to the throw after it; a complete run returns from
    // inside it.
    missingId: {
      id = R.id.definition_wrapper;
      LinearLayout definitionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (definitionWrapper == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_line;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.definition_tv;
      // The result is assigned to a WebView, so the view with this id must be a WebView or a
      // ClassCastException follows.
      WebView definitionTv = ViewBindings.findChildViewById(rootView, id);
      if (definitionTv == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_btn;
      LinearLayout goToWikiBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToWikiBtn == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_iv;
      ImageView goToWikiIv = ViewBindings.findChildViewById(rootView, id);
      if (goToWikiIv == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_tv;
      TextView goToWikiTv = ViewBindings.findChildViewById(rootView, id);
      if (goToWikiTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BottomSheetDefinitionBinding((FrameLayout) rootView, definitionWrapper, wordTv, closeBtn, titleLine, loadingPb, errorTv, definitionTv, goToWikiBtn, goToWikiIv, goToWikiTv);
    }
    // For example, if go_to_wiki_btn is absent, the message names it, and the icon and label
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
