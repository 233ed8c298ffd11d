/*
 * A one-argument function object that ignores its argument and returns null.
 */
package app.ui.libraries

import kotlin.jvm.internal.Lambda

object NullReturningFunction : Lambda<Void?>(1), Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
