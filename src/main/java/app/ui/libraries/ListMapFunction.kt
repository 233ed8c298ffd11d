/*
 * A one-argument function that maps the list item at a given index through mapper; an index
 * outside the list throws.
 */
package app.ui.libraries

import kotlin.jvm.internal.Lambda

class ListMapFunction(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
