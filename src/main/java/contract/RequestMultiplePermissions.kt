/*
 * Requests several Android permissions at once and reports each one as granted or not. The launch
 * Intent carries the permission names under a fixed extra. Before launching, getSynchronousResult
 * can answer directly when nothing is asked or when every permission is already held. Afterwards,
 * parseResult pairs the returned names with their grant codes.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    companion object {
        fun createIntent (input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    @Suppress("DEPRECATION")
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): ResultValue<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map.
        if (input.isEmpty()) {
            return ResultValue(emptyMap())
        }
        // Returns null unless every permission is already granted; for example, two granted and
        // one denied gives null, so a partial grant is never reported here.
        return input.all {
            androidx.core.content.ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }.takeIf { it }?.let {
            ResultValue(
                input.associateWith { true }
            )
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result such as a cancel gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return if (grantResults == null || permissions == null) {
            emptyMap()
        } else {
            // zip stops at the shorter array, so names without a matching grant code are dropped,
            // and a repeated name keeps its last entry.
            permissions.toList().zip(grantResults.map {
                it == PackageManager.PERMISSION_GRANTED
            }).toMap()
        }
    }
}
