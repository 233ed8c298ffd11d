/*
 * Copies an UnlockModuleVM's text, colors and click handler into the unlock layout's views. A
 * five-bit dirty mask records what has changed: 0x1, 0x2 and 0x4 stand for the model's text,
 * foreground color and background color fields, 0x8 for a new model and 0x10 for a full refresh.
 * setModel and the field-change callbacks set bits and ask for a rebind. executeBindings then
 * takes and clears the mask, re-reads only the affected values, moves its observers to the current
 * fields and updates only the views that depend on them. Every access to the mask synchronizes on
 * this.
 */
package com.calnovo.sdk.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnovo.sdk.BR;
import com.calnovo.sdk.R;
import com.calnovo.sdk.article.presentation.viewmodel.UnlockModuleVM;
import com.calnovo.sdk.article.presentation.viewmodel.UnlockModuleViewBinding;

public class ZsdkArticlePreviewUnlockViewBindingImpl extends ZsdkArticlePreviewUnlockViewBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once and then reused across rebinds; only the model it forwards to is replaced.
     */
    private OnClickListenerImpl mModelClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression; color_line_view goes to slot 5, while
        // slots 0 to 4 are found through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_line_view, 5);
    }

    public ZsdkArticlePreviewUnlockViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots, 0 to 5, which the private constructor casts in the order the parent
        // constructor expects.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ZsdkArticlePreviewUnlockViewBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 0 is the container root, slot 1 the card, slot 2 the icon, slot 3 the text, slot 4
        // the button and slot 5 the colour line.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[4]
        );
        // Clears the binding tags used to locate these views; colorLineView was found by id, so it
        // has no such tag to clear.
        this.accessIcon.setTag(null);
        this.cardView.setTag(null);
        this.previewAccessText.setTag(null);
        this.unlockArticleViewContainer.setTag(null);
        this.unlockFullAccessButton.setTag(null);
        setRootTag(root);
        // Guarantees that the first binding pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is included in every mask tested in
            // executeBindings, so any other pending bits are covered anyway.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; there are no nested bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model belongs to this layout; any other id returns false and changes nothing,
        // while a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.calnovo.sdk.article.presentation.viewmodel.UnlockModuleVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable UnlockModuleVM Model) {
        this.mModel = Model;
        synchronized (this) {
            // A new model forces all three fields and the click listener to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the slots passed to updateRegistration in executeBindings: 0 for text, 1
        // for foreground color, 2 for background color.
        switch (localFieldId) {
            case 0:
                return onChangeModelText((androidx.databinding.ObservableField<android.text.Spanned>) object,
                        fieldId);
            case 1:
                return onChangeModelForegroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object,
                        fieldId);
            case 2:
                return onChangeModelBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeModelText(androidx.databinding.ObservableField<android.text.Spanned> ModelText, int fieldId) {
        // Only whole-value notifications mark the field dirty; any other field id returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelForegroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelForegroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelForegroundColor = 0;
        Spanned modelTextGet = null;
        com.calnovo.sdk.article.presentation.viewmodel.UnlockModuleVM model = mModel;
        int modelBackgroundColor = 0;
        android.view.View.OnClickListener modelClickAndroidViewViewOnClickListener = null;

        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers all five bits, so the reading phase is skipped when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines the text, model and full-refresh bits; for example, if only the text
            // field changes, the mask is 0x1, so only this block and setText run and the colors
            // and listener are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<Spanned> modelText = null;
                    if (model != null) {
                        modelText = model.getText();
                    }
                    // Moves slot 0's observer to the current field, or drops it when there is
                    // none, so the old fields of a replaced model stop triggering rebinds.
                    updateRegistration(0, modelText);
                    if (modelText != null) {
                        modelTextGet = modelText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<Integer> modelForegroundColorField = null;
                    if (model != null) {
                        modelForegroundColorField = model.getForegroundColor();
                    }
                    updateRegistration(1, modelForegroundColorField);
                    // A null field or null value unboxes to 0, which is then used as the color.
                    modelForegroundColor = ViewDataBinding.safeUnbox(
                            modelForegroundColorField != null ? modelForegroundColorField.get() : null);
            }
            // 0x18 is the model bit plus the full-refresh bit; field changes never rebuild the
            // listener, and a null model leaves it null.
            if ((dirtyFlags & 0x18L) != 0) {
                        if (model != null) {
                            // read model::click(view)
                            modelClickAndroidViewViewOnClickListener = (((mModelClickAndroidViewViewOnClickListener == null) ? (mModelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelClickAndroidViewViewOnClickListener).setValue(model));
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<Integer> modelBackgroundColorField = null;
                    if (model != null) {
                        modelBackgroundColorField = model.getBackgroundColor();
                    }
                    // Slot 2 follows the same rule as the text field: the observer always tracks
                    // the current model's background field.
                    updateRegistration(2, modelBackgroundColorField);
                    modelBackgroundColor = ViewDataBinding.safeUnbox(
                            modelBackgroundColorField != null ? modelBackgroundColorField.get() : null);
            }
        }
        // One foreground value colors both the icon and the preview text.
        if ((dirtyFlags & 0x1aL) != 0) {
            UnlockModuleViewBinding.setForegroundColor(this.accessIcon, modelForegroundColor);
            UnlockModuleViewBinding.setTextColor(this.previewAccessText, modelForegroundColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            UnlockModuleViewBinding.setCardBackgroundColor(this.cardView, modelBackgroundColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.previewAccessText, modelTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model the listener is null, which removes any earlier click handler.
            this.unlockFullAccessButton.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind that reads a new
         * model.
         */
        private UnlockModuleVM value;

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's click method.
            this.value.click(arg0);
        }

        public OnClickListenerImpl setValue(UnlockModuleVM value) {
            this.value = value;
            // Returns null for a null model, so callers would install no listener instead of one
            // that fails on click.
            return value == null ? null : this;
        }
    }
}
