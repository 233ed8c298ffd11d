package identity

import app.network.StringFormatter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * does not strip off the auth0 prefix
 */
@Singleton
class RawIdFormatter @Inject constructor(): StringFormatter {
    /**
     * Returns the input as is, so "auth0|abc" stays "auth0|abc".
     */
    override fun format(unformattedId: String): String {
        return unformattedId
    }
}
