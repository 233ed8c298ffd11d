/*
 * Implements StringFormatter so that "auth0|abc" becomes "abc", while an ID without that exact
 * leading prefix, such as "x|auth0|abc", comes back as is.
 */
package identity

import app.network.StringFormatter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * removes "auth0|" from in front of IDs
 */
@Singleton
class Auth0IdFormatter @Inject constructor(): StringFormatter {
    override fun format(unformattedId: String): String {
        return if (unformattedId.startsWith("auth0|")) unformattedId.substringAfter("auth0|")
            else unformattedId
    }
}
