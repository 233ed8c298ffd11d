package app.ui.util

/** A value kept together with the key it was stored under. */
data class KeyValue<K, V>(val key: K, val value: V)
