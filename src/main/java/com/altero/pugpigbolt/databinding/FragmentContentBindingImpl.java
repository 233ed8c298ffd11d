/*
 * Binds the content fragment layout to a BoltTheme. The constructor maps the layout's tagged views
 * into a six-slot array and marks everything dirty; setTheme or invalidateAll then sets a dirty
 * bit and requests a rebind. executeBindings later clears those bits under a lock, paints the
 * root's background from the theme and runs any binding inflated from the content stub.
 */
package com.altero.pugpigbolt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altero.pugpigbolt.BR;
import com.altero.pugpigbolt.R;

public class FragmentContentBindingImpl extends FragmentContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its index in the bindings array that mapBindings fills; index 0 is the
    // untagged root, so six slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_mask, 1);
    sViewsWithIds.put(R.id.content_container, 2);
    sViewsWithIds.put(R.id.advert_container, 3);
    sViewsWithIds.put(R.id.paywall_container, 4);
    sViewsWithIds.put(R.id.paywall_banner_container, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootContainer;

  public FragmentContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
        , (View) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        );
    // Linking the proxy back here lets a later stub inflation attach its binding to this one.
    this.contentContainer.setContainingBinding(this);
    this.rootContainer = (android.widget.FrameLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x2 bit, which still falls inside the 0x3 mask in executeBindings, so the
        // next pass re-reads the theme.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.theme == variableId) {
      setTheme((com.altero.pugpigbolt.domain.BoltTheme) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable com.altero.pugpigbolt.domain.BoltTheme Theme) {
    this.mTheme = Theme;
    synchronized(this) {
        // Bit 0x1 marks the theme as changed; it is ORed so a pending full invalidation is kept.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.theme);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so field changes never
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.altero.pugpigbolt.domain.BoltTheme theme = mTheme;
    int themeContent_backgroundColour = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null theme the colour stays 0, giving the root a fully transparent
                // background.
                if (theme != null) {
                    // read theme.content_backgroundColour
                    themeContent_backgroundColour = theme.getContent_backgroundColour();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(themeContent_backgroundColour));
    }
    // The stub's binding exists only after inflation, so this step is skipped until then.
    if (contentContainer.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(contentContainer.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): null
    flag mapping end*/
}
