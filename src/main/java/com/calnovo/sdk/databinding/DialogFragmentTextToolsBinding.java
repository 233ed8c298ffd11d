/*
 * Holds typed references to the views of the dialog_fragment_text_tools layout, so callers reach
 * the sliders, theme buttons and TTS views without their own ID lookups. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child, reuses the
 * root as textToolsContainer and calls the private constructor. bind can also be used on a tree
 * inflated elsewhere, and a binding never changes after it is built.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.calnovo.sdk.R;
import com.calnovo.sdk.texttools.presentation.TextToolsThemeButton;

public final class DialogFragmentTextToolsBinding implements ViewBinding {
  /**
   * Exposed through getRoot and the same object as textToolsContainer, so either one can be used
   * to attach or remove the whole panel.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brightnessBigIcon;

  @NonNull
  public final Slider brightnessSlider;

  @NonNull
  public final ImageView brightnessSmallIcon;

  @NonNull
  public final TextToolsThemeButton darkMode;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fontBigIcon;

  @NonNull
  public final ImageView fontSmallIcon;

  @NonNull
  public final TextToolsThemeButton greyMode;

  /**
   * A ConstraintLayout Group draws nothing itself, but setting its visibility applies to every
   * view it references, so the referenced views can be shown or hidden together.
   */
  @NonNull
  public final Group groupTts;

  @NonNull
  public final ImageView icTts;

  @NonNull
  public final TextToolsThemeButton lightMode;

  @NonNull
  public final TextToolsThemeButton sepiaMode;

  @NonNull
  public final Slider textSizeSlider;

  /**
   * Not found by ID: bind stores the root view here, so this field and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout textToolsContainer;

  @NonNull
  public final View themeDivider;

  @NonNull
  public final TextView tvTts;

  @NonNull
  public final View vTtsArea;

  /**
   * Private, so instances come from bind, which has already rejected any missing view before
   * storing it.
   */
  private DialogFragmentTextToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brightnessBigIcon, @NonNull Slider brightnessSlider,
      @NonNull ImageView brightnessSmallIcon, @NonNull TextToolsThemeButton darkMode,
      @NonNull View divider, @NonNull ImageView fontBigIcon, @NonNull ImageView fontSmallIcon,
      @NonNull TextToolsThemeButton greyMode, @NonNull Group groupTts, @NonNull ImageView icTts,
      @NonNull TextToolsThemeButton lightMode, @NonNull TextToolsThemeButton sepiaMode,
      @NonNull Slider textSizeSlider, @NonNull ConstraintLayout textToolsContainer,
      @NonNull View themeDivider, @NonNull TextView tvTts, @NonNull View vTtsArea) {
    this.rootView = rootView;
    this.brightnessBigIcon = brightnessBigIcon;
    this.brightnessSlider = brightnessSlider;
    this.brightnessSmallIcon = brightnessSmallIcon;
    this.darkMode = darkMode;
    this.divider = divider;
    this.fontBigIcon = fontBigIcon;
    this.fontSmallIcon = fontSmallIcon;
    this.greyMode = greyMode;
    this.groupTts = groupTts;
    this.icTts = icTts;
    this.lightMode = lightMode;
    this.sepiaMode = sepiaMode;
    this.textSizeSlider = textSizeSlider;
    this.textToolsContainer = textToolsContainer;
    this.themeDivider = themeDivider;
    this.tvTts = tvTts;
    this.vTtsArea = vTtsArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build LayoutParams from the root's layout_ attributes;
   * the container the root is later added to supplies defaults.
   */
  @NonNull
  public static DialogFragmentTextToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater create matching LayoutParams; attaching is done afterwards
   * with addView. With attachToParent true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogFragmentTextToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_text_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts throw ClassCastException once all lookups
   * before them have succeeded. Lookups run in field order and id is set before each one, so if
   * dark_mode and tv_tts are both absent, the message names dark_mode.
   */
  @NonNull
  public static DialogFragmentTextToolsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.brightness_big_icon;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when no view matches.
      ImageView brightnessBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessBigIcon == null) {
        break missingId;
      }

      id = R.id.brightness_slider;
      // The result is assigned to a typed local, so a view with this ID but a different class
      // throws ClassCastException here instead of taking the missing-view path.
      Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.brightness_small_icon;
      ImageView brightnessSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSmallIcon == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      TextToolsThemeButton darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.font_big_icon;
      ImageView fontBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontBigIcon == null) {
        break missingId;
      }

      id = R.id.font_small_icon;
      ImageView fontSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontSmallIcon == null) {
        break missingId;
      }

      id = R.id.grey_mode;
      TextToolsThemeButton greyMode = ViewBindings.findChildViewById(rootView, id);
      if (greyMode == null) {
        break missingId;
      }

      id = R.id.group_tts;
      Group groupTts = ViewBindings.findChildViewById(rootView, id);
      if (groupTts == null) {
        break missingId;
      }

      id = R.id.ic_tts;
      ImageView icTts = ViewBindings.findChildViewById(rootView, id);
      if (icTts == null) {
        break missingId;
      }

      id = R.id.light_mode;
      TextToolsThemeButton lightMode = ViewBindings.findChildViewById(rootView, id);
      if (lightMode == null) {
        break missingId;
      }

      id = R.id.sepia_mode;
      TextToolsThemeButton sepiaMode = ViewBindings.findChildViewById(rootView, id);
      if (sepiaMode == null) {
        break missingId;
      }

      id = R.id.text_size_slider;
      Slider textSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSlider == null) {
        break missingId;
      }

      // No lookup and no change to id here; if a later lookup fails, id names that later view.
      ConstraintLayout textToolsContainer = (ConstraintLayout) rootView;

      id = R.id.theme_divider;
      View themeDivider = ViewBindings.findChildViewById(rootView, id);
      if (themeDivider == null) {
        break missingId;
      }

      id = R.id.tv_tts;
      TextView tvTts = ViewBindings.findChildViewById(rootView, id);
      if (tvTts == null) {
        break missingId;
      }

      id = R.id.v_tts_area;
      View vTtsArea = ViewBindings.findChildViewById(rootView, id);
      if (vTtsArea == null) {
        break missingId;
      }

      return new DialogFragmentTextToolsBinding((ConstraintLayout) rootView, brightnessBigIcon,
          brightnessSlider, brightnessSmallIcon, darkMode, divider, fontBigIcon, fontSmallIcon,
          greyMode, groupTts, icTts, lightMode, sepiaMode, textSizeSlider, textToolsContainer,
          themeDivider, tvTts, vTtsArea);
    }
    // Turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
