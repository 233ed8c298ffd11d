/*
 * Exposes a Source of T alongside a read-only integer count.
 */
package app.state

import source.Source

internal interface CountedSource<T> {

    fun getSource(): Source<T>

    val count: Int
}
