package com.calnovo.core.domain.exception

/**
 * Base of every failure the app and the reader SDK report. It is unchecked, so Java code may throw
 * it without declaring it; methods that can fail declare it with @Throws for Java callers.
 */
open class CalnovoException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
