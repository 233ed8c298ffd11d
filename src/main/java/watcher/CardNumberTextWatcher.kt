package watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Groups a card number's digits in fours as it is typed ("4111 1111 1111 1111"): anything but
 * digits is dropped and a space goes after every fourth digit.
 */
class CardNumberTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        val grouped = format(s.toString())
        // Replacing the text calls this watcher again; the second call finds it already grouped.
        if (grouped != s.toString()) s.replace(0, s.length, grouped)
    }

    companion object {
        fun format(text: String): String =
            text.filter { it.isDigit() }.chunked(4).joinToString(" ")
    }
}
