/*
 * Keeps typed references to the reader bottom bar's progress bar and four buttons, so callers
 * avoid repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.zsdk_bottom_bar and pass it to bind, which is the only way to reach the private
 * constructor. bind can also be called on a bar inflated elsewhere. readerBottomBar and getRoot()
 * return the same ConstraintLayout object.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.reader.presentation.custom.ReaderBottomBarButton;
import com.calnovo.sdk.R;

/**
 * Handles for zsdk_bottom_bar: the reader's download/reading progress and its four buttons. readerBottomBar is the root itself.
 */
public final class ZsdkBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReaderBottomBarButton bookmarks;

  @NonNull
  public final ProgressBar bottomBarProgress;

  @NonNull
  public final ReaderBottomBarButton contents;

  @NonNull
  public final ReaderBottomBarButton readMode;

  @NonNull
  public final ConstraintLayout readerBottomBar;

  @NonNull
  public final ReaderBottomBarButton textTools;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument was
   * found.
   */
  private ZsdkBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull ReaderBottomBarButton bookmarks, @NonNull ProgressBar bottomBarProgress, @NonNull ReaderBottomBarButton contents, @NonNull ReaderBottomBarButton readMode, @NonNull ConstraintLayout readerBottomBar, @NonNull ReaderBottomBarButton textTools) {
    this.rootView = rootView;
    this.bookmarks = bookmarks;
    this.bottomBarProgress = bottomBarProgress;
    this.contents = contents;
    this.readMode = readMode;
    this.readerBottomBar = readerBottomBar;
    this.textTools = textTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached bar with no parent layout params, so the caller must add it to a container
   * later.
   */
  @NonNull
  public static ZsdkBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zsdk_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBottomBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, and id still holds the
    // view that failed. Lookups run in the order written, so only the first missing view is
    // reported. For example, if bookmarks is found but bottom_bar_progress is not, the message
    // names bottom_bar_progress even when text_tools is also absent.
    missingId: {
      id = R.id.bookmarks;
      ReaderBottomBarButton bookmarks = ViewBindings.findChildViewById(rootView, id);
      if (bookmarks == null) {
        break missingId;
      }

      id = R.id.bottom_bar_progress;
      ProgressBar bottomBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarProgress == null) {
        break missingId;
      }

      id = R.id.contents;
      ReaderBottomBarButton contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.read_mode;
      ReaderBottomBarButton readMode = ViewBindings.findChildViewById(rootView, id);
      if (readMode == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup.
      ConstraintLayout readerBottomBar = (ConstraintLayout) rootView;

      id = R.id.text_tools;
      ReaderBottomBarButton textTools = ViewBindings.findChildViewById(rootView, id);
      if (textTools == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ZsdkBottomBarBinding((ConstraintLayout) rootView, bookmarks, bottomBarProgress, contents, readMode, readerBottomBar, textTools);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
