/*
 * Turns typed input into a launch Intent, then maps the returned result code and Intent back to
 * typed output.
 */
package contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O>  {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Defaults to null; subclasses may return a value that is known before launching.
     */
    open fun getSynchronousResult(context: Context, input: I): ResultValue<O>? =
        null

    class ResultValue<T>(val value: T)
}
