/*
 * Implements StringFormatter as a no-op: every ID is returned exactly as given, with any prefix
 * included.
 */
package identity

import app.network.StringFormatter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IdentityIdFormatter @Inject constructor(): StringFormatter {
    override fun format(unformattedId: String): String {
        return unformattedId
    }
}
