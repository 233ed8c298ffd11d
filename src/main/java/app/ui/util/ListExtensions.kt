package app.ui.util

/**
 * Reuses the receiver if it is already an ArrayList; otherwise copies it.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    return this as? ArrayList ?: ArrayList(this)
}
