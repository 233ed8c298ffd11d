/*
 * Binds the thank-you-for-reading layout: an issue image, close, date, name and thank-you
 * TextViews, and a callback Button under a RelativeLayout root. inflate creates the tree and calls
 * bind. bind resolves six children in a fixed order and throws on the first one missing, or else
 * builds the binding. rlBackground and getRoot() return the same RelativeLayout object.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_fragment_thank_you_for_reading: the issue just read, the host's button and the close action. rlBackground is the root itself.
 */
public final class ZsdkFragmentThankYouForReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoToThankYouForReadingCallback;

  @NonNull
  public final ImageView ivThankYouIssueImage;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvThankYouForReading;

  /**
   * Private, and called only by bind after all six lookups have succeeded. The order of arguments
   * matches the fields, and all four TextView parameters share one type, so a wrong order would
   * still compile.
   */
  private ZsdkFragmentThankYouForReadingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoToThankYouForReadingCallback, @NonNull ImageView ivThankYouIssueImage, @NonNull RelativeLayout rlBackground, @NonNull TextView tvClose, @NonNull TextView tvIssueDate, @NonNull TextView tvIssueName, @NonNull TextView tvThankYouForReading) {
    this.rootView = rootView;
    this.btnGoToThankYouForReadingCallback = btnGoToThankYouForReadingCallback;
    this.ivThankYouIssueImage = ivThankYouIssueImage;
    this.rlBackground = rlBackground;
    this.tvClose = tvClose;
    this.tvIssueDate = tvIssueDate;
    this.tvIssueName = tvIssueName;
    this.tvThankYouForReading = tvThankYouForReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.zsdk_fragment_thank_you_for_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Checks run from btn_go_to_thank_you_for_reading_callback through tv_thank_you_for_reading.
    // The first null stops the search, so later ids are never looked up.
    missingId: {
      id = R.id.btn_go_to_thank_you_for_reading_callback;
      Button btnGoToThankYouForReadingCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToThankYouForReadingCallback == null) {
        break missingId;
      }

      id = R.id.iv_thank_you_issue_image;
      ImageView ivThankYouIssueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThankYouIssueImage == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_issue_date;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      // This is the last child checked. Reaching it means all the earlier lookups succeeded.
      id = R.id.tv_thank_you_for_reading;
      TextView tvThankYouForReading = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouForReading == null) {
        break missingId;
      }

      // The cast rootView is passed as both the root and rlBackground. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new ZsdkFragmentThankYouForReadingBinding((RelativeLayout) rootView, btnGoToThankYouForReadingCallback, ivThankYouIssueImage, rlBackground, tvClose, tvIssueDate, tvIssueName, tvThankYouForReading);
    }
    // getResourceName gives the readable package:type/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
