/*
 * Provides a StringFormatter, scoped as a singleton for injection, that leaves IDs, including any
 * "auth0|" prefix, unchanged.
 */
package identity

import app.network.StringFormatter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * returns the same ID untouched
 */
@Singleton
class UnchangedIdFormatter @Inject constructor(): StringFormatter {
    override fun format(unformattedId: String): String {
        return unformattedId
    }
}
