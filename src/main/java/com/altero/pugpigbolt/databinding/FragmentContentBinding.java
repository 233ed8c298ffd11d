package com.altero.pugpigbolt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.altero.pugpigbolt.R;
import com.altero.pugpigbolt.domain.BoltTheme;

/**
 * Binding for the fragment_content layout; each final view field is fixed at construction, and
 * only the theme can change afterwards.
 */
public abstract class FragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout advertContainer;

  @NonNull
  public final ViewStubProxy contentContainer;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final FrameLayout paywallBannerContainer;

  @NonNull
  public final FrameLayout paywallContainer;

  /**
   * Drives the root background colour; null leaves the colour at 0.
   */
  @Bindable
  protected BoltTheme mTheme;

  protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout advertContainer, ViewStubProxy contentContainer, View loadingMask,
      FrameLayout paywallBannerContainer, FrameLayout paywallContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertContainer = advertContainer;
    this.contentContainer = contentContainer;
    this.loadingMask = loadingMask;
    this.paywallBannerContainer = paywallBannerContainer;
    this.paywallContainer = paywallContainer;
  }

  /**
   * Implementations store the theme and schedule a rebind rather than updating the views
   * immediately.
   */
  public abstract void setTheme(@Nullable BoltTheme theme);

  @Nullable
  public BoltTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The default value is
   * DataBindingUtil.getDefaultComponent(). An example of a local invocation would be:
   * <code>
   *   FragmentContentBinding binding = FragmentContentBinding.inflate(layoutInflater, viewGroup, false, DataBindingUtil.getDefaultComponent());
   * </code>
   */
  @Deprecated
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The default value is
   * DataBindingUtil.getDefaultComponent(). An example of a local invocation would be:
   * <code>
   *   FragmentContentBinding binding = FragmentContentBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
   * </code>
   */
  @Deprecated
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, null, false, component);
  }

  public static FragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The default value is
   * DataBindingUtil.getDefaultComponent(). An example of a local invocation would be:
   * <code>
   *   FragmentContentBinding binding = FragmentContentBinding.bind(viewRoot, DataBindingUtil.getDefaultComponent());
   * </code>
   */
  @Deprecated
  public static FragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_content layout, because the binding is
    // looked up by that layout id.
    return (FragmentContentBinding)bind(component, view, R.layout.fragment_content);
  }
}
