package app.viewmodel

/** Bundle of data that can be used by a Factory to create a new ViewModel instance. */
internal abstract class CreationExtras {

    /**
     * Empty ignores its extras map and returns null for every key.
     */
    internal object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    internal interface Key<T>

    private val extrasMap: MutableMap<Key<*>, Any?> = mutableMapOf()

    val extras: MutableMap<Key<*>, Any?>
        get() = extrasMap

    abstract fun <T> get(key: Key<T>): T?
}
