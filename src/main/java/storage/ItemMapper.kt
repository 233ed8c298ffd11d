package storage

import records.ItemRecord

/**
 * A language's id, code and name are copied in either direction.
 */
fun ItemRecord.toItem(): Item =
    Item(id = id, code = code, name = name)

fun List<ItemRecord>.toItems(): List<Item> =
    map(ItemRecord::toItem)

fun Item.toItemRecord(): ItemRecord =
    ItemRecord(id = id, code = code, name = name)

fun List<Item>.toItemRecords(): List<ItemRecord> =
    map(Item::toItemRecord)
