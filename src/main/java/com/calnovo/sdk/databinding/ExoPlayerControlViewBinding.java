/*
 * Binds the exo_player_control_view layout, whose root is a ConstraintLayout holding five
 * ImageButtons, a TextView and two Guidelines. The inflate overloads create the view tree, and
 * bind fills the fields by ID lookup, failing on the first absent view. Nothing in the binding
 * changes after it is built.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Reachable through getRoot; unlike the other bindings here, no public field points at the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exoFfwd;

  /**
   * Play and pause are separate required buttons, so the layout must contain both even if only one
   * is shown at a time.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton exoReplay;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final TextView exoVelocity;

  /**
   * Guidelines are zero-size ConstraintLayout helpers; changing their position at runtime moves
   * whatever is constrained to them.
   */
  @NonNull
  public final Guideline guideOneQuarter;

  @NonNull
  public final Guideline guideThreeQuarters;

  private ExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull ImageButton exoReplay, @NonNull ImageButton exoRew, @NonNull TextView exoVelocity,
      @NonNull Guideline guideOneQuarter, @NonNull Guideline guideThreeQuarters) {
    this.rootView = rootView;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoReplay = exoReplay;
    this.exoRew = exoRew;
    this.exoVelocity = exoVelocity;
    this.guideOneQuarter = guideOneQuarter;
    this.guideThreeQuarters = guideThreeQuarters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation. Passing attachToParent true with a null
   * parent throws a NullPointerException.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup covers the root's descendants only; a view is found wherever it sits in the
      // tree, as long as it has this ID.
      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      ImageButton exoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_velocity;
      TextView exoVelocity = ViewBindings.findChildViewById(rootView, id);
      if (exoVelocity == null) {
        break missingId;
      }

      id = R.id.guide_one_quarter;
      Guideline guideOneQuarter = ViewBindings.findChildViewById(rootView, id);
      if (guideOneQuarter == null) {
        break missingId;
      }

      id = R.id.guide_three_quarters;
      Guideline guideThreeQuarters = ViewBindings.findChildViewById(rootView, id);
      if (guideThreeQuarters == null) {
        break missingId;
      }

      // The root is cast here rather than earlier, so a missing child is reported before a wrong
      // root type.
      return new ExoPlayerControlViewBinding((ConstraintLayout) rootView, exoFfwd, exoPause,
          exoPlay, exoReplay, exoRew, exoVelocity, guideOneQuarter, guideThreeQuarters);
    }
    // id still holds the ID whose lookup failed, so the message names exactly one view, e.g.
    // exo_rew when that is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
