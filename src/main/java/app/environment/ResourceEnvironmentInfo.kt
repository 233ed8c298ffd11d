/*
 * Reads the environment label from a string resource on every access, deriving the type and short
 * name from it anew each time.
 */
package app.environment

import android.app.Application
import com.dennis.theweek.us.R

class ResourceEnvironmentInfo(private val application: Application) : EnvironmentInfo {
    override val localEnvironment: String get() = application.resources.getString(R.string.zenith_environment_label)
    override val localEnvironmentShortName: String
        get() = when (localEnvironmentType) {
            EnvironmentType.Sandbox -> "sbx"
            EnvironmentType.Production -> "pro"
        }
    override val localEnvironmentType: EnvironmentType get() = toType(localEnvironment)

    /**
     * Empty label gives Production, exactly "SANDBOX" gives Sandbox; anything else throws
     * IllegalArgumentException, so the type and short name then fail too.
     */
    private fun toType(environmentString: String): EnvironmentType {
        return when (environmentString) {
            "" -> EnvironmentType.Production
            "SANDBOX" -> EnvironmentType.Sandbox
            else -> throw IllegalArgumentException()
        }
    }
}
