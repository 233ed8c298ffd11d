/*
 * Forwards Material slider change events to TextToolsDialogFragment.onFontSizeSliderValueChanged,
 * together with the fragment given at construction.
 */
package com.calnovo.sdk.texttools.presentation;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class FontSizeSliderListener implements BaseOnChangeListener {
    public final TextToolsDialogFragment fragment;

    public FontSizeSliderListener(TextToolsDialogFragment textToolsDialogFragment) {
        this.fragment = textToolsDialogFragment;
    }

    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        // The cast assumes this listener is attached only to a Slider. On any other source it
        // throws ClassCastException.
        onSliderValueChanged((Slider) obj, f, z);
    }

    public final void onSliderValueChanged(Slider slider, float f, boolean z) {
        // Passes the new value f and the flag z through unchanged.
        TextToolsDialogFragment.onFontSizeSliderValueChanged(this.fragment, slider, f, z);
    }
}
