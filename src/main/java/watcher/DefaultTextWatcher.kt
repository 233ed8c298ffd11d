package watcher

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/** Clears the field's error as soon as its text changes, so a corrected field no longer shows it. */
class DefaultTextWatcher(private val textInputLayout: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textInputLayout.error = null
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
