/*
 * Binds the switch-to-text-mode dialog layout: a title TextView and negative and positive Buttons
 * under a LinearLayout root. The inflate overloads create the tree and call bind. bind checks the
 * three ids in order and either returns the binding or throws, naming the first id it could not
 * find.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Handles for zsdk_dialog_fragment_switch_to_text_mode: the question and its two answers.
 */
public final class ZsdkDialogFragmentSwitchToTextModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button zsdkDialogFragmentSwitchToTextModeNegativeB;

  @NonNull
  public final Button zsdkDialogFragmentSwitchToTextModePositiveB;

  @NonNull
  public final TextView zsdkDialogFragmentSwitchToTextModeTitleTv;

  /**
   * The order of parameters is negative, then positive, then title. bind passes its locals in the
   * same order, so swapping two Button arguments would still compile but would wire the wrong
   * button.
   */
  private ZsdkDialogFragmentSwitchToTextModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button zsdkDialogFragmentSwitchToTextModeNegativeB,
      @NonNull Button zsdkDialogFragmentSwitchToTextModePositiveB,
      @NonNull TextView zsdkDialogFragmentSwitchToTextModeTitleTv) {
    this.rootView = rootView;
    this.zsdkDialogFragmentSwitchToTextModeNegativeB = zsdkDialogFragmentSwitchToTextModeNegativeB;
    this.zsdkDialogFragmentSwitchToTextModePositiveB = zsdkDialogFragmentSwitchToTextModePositiveB;
    this.zsdkDialogFragmentSwitchToTextModeTitleTv = zsdkDialogFragmentSwitchToTextModeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach the view to parent. When attachToParent is true, addView attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_dialog_fragment_switch_to_text_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that a break can report which view was missing.
    int id;
    // Each null result leaves this block early. The negative button is checked first, so if it is
    // missing, the positive button and title are never looked up.
    missingId: {
      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_negative_b;
      Button negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_positive_b;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the dialog root has a different type.
      return new ZsdkDialogFragmentSwitchToTextModeBinding((LinearLayout) rootView, negative, positive,
          title);
    }
    // The id is turned into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
