/*
 * Declares storage for Items: read all, save a list, clear everything.
 */
package storage

interface ItemStore {
    fun getAll(): List<Item>
    fun save(items: List<Item>)
    fun clear()
}
