/*
 * Declares the typed view fields and the bindable model of the article preview unlock layout, and
 * leaves setModel to a subclass. Every static factory passes this layout's id and a binding
 * component to ViewDataBinding, then returns the result as this type. The overloads without a
 * component use DataBindingUtil's default one. getModel returns whatever the subclass's setModel
 * last stored, and null before any call.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.article.presentation.viewmodel.UnlockModuleVM;

public abstract class ZsdkArticlePreviewUnlockViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accessIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View colorLineView;

  @NonNull
  public final TextView previewAccessText;

  @NonNull
  public final ConstraintLayout unlockArticleViewContainer;

  @NonNull
  public final Button unlockFullAccessButton;

  @Bindable
  protected UnlockModuleVM mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 3, one each for text, foreground color and background color.
   */
  protected ZsdkArticlePreviewUnlockViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accessIcon, CardView cardView, View colorLineView,
      TextView previewAccessText, ConstraintLayout unlockArticleViewContainer,
      Button unlockFullAccessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessIcon = accessIcon;
    this.cardView = cardView;
    this.colorLineView = colorLineView;
    this.previewAccessText = previewAccessText;
    this.unlockArticleViewContainer = unlockArticleViewContainer;
    this.unlockFullAccessButton = unlockFullAccessButton;
  }

  /**
   * Implementations must store the model in mModel and schedule a rebind; the views are updated on
   * the next binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable UnlockModuleVM model);

  @Nullable
  public UnlockModuleVM getModel() {
    return mModel;
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated overloads
   * above delegate here with the default component.
   */
  @Deprecated
  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ZsdkArticlePreviewUnlockViewBinding>inflateInternal(inflater, R.layout.zsdk_article_preview_unlock_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZsdkArticlePreviewUnlockViewBinding>inflateInternal(inflater, R.layout.zsdk_article_preview_unlock_view, null, false, component);
  }

  /**
   * The view must be the root of this layout, as with the included view found by the HTML reader
   * binding.
   */
  public static ZsdkArticlePreviewUnlockViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZsdkArticlePreviewUnlockViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, which is cast to this type here.
    return (ZsdkArticlePreviewUnlockViewBinding)bind(component, view, R.layout.zsdk_article_preview_unlock_view);
  }
}
