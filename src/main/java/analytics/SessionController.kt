/*
 * Declares session control: a timeout in milliseconds, start and end registration, a flow
 * accessor, and a listener receiving an Int.
 */
package analytics

import analytics.Tracker

interface SessionController {

    public fun setSessionTimeout(milliseconds: Long)

    public fun registerSessionEnd()

    public fun registerSessionStart()

    public fun getSessionFlow(): Tracker

    public fun addSessionListener(listener: ((Int) -> Unit)?)
}
