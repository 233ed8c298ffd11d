/*
 * Passes a caller-built Intent through unchanged and wraps the returned code and data in an
 * AndroidX ActivityResult, keeping the base null synchronous result.
 */
package contract

import android.content.Context
import android.content.Intent

class StartActivityForResultContract : ActivityResultContract<Intent, androidx.activity.result.ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): androidx.activity.result.ActivityResult {
        return androidx.activity.result.ActivityResult(resultCode, intent)
    }

    companion object
}
