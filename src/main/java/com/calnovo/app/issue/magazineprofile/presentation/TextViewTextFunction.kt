/*
 * Exposes a TextView's current text as a reusable function object.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.widget.TextView

object TextViewTextFunction : Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence = textView.text
}
