/*
 * Copies another extras instance's entries on construction, then reads and writes keys in its own
 * map.
 */
package app.viewmodel

internal class MutableExtras(
    initialExtras: CreationExtras = Empty,
) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? = extras[key] as? T

    operator fun <T> set(key: Key<T>, value: T) {
        extras[key] = value
    }
}
