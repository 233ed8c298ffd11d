package extensions

/**
 * An image address as a loader can fetch it: a scheme-relative one ("//host/path") is taken over
 * https, and spaces in the path are escaped.
 */
fun String.fixUrlPath(): String =
    (if (startsWith("//")) "https:$this" else this).replace(" ", "%20")
