/*
 * Attaches suppressed exceptions by looking up Throwable methods reflectively once, and supplies
 * the default throwable sink. Both methods are open for subclasses to replace.
 */
package exceptions

import sinks.DefaultThrowableSink
import sinks.ThrowableSink

/**
 * Adds suppressed exceptions through reflection ([suppress]) and creates the default sink ([createSink]).
 */
open class SuppressionHelper {
    private object ReflectionCache {
        val addSuppressedMethod = Throwable::class.java
            .methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

        val getSuppressedMethod = Throwable::class.java
            .methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun suppress(cause: Throwable, exception: Throwable) {
        // When no matching addSuppressed exists the lookup is null and nothing is recorded.
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createSink(): ThrowableSink = DefaultThrowableSink()
}
