/*
 * Converts between Item and ItemRecord in both directions, copying only the id, singly or across
 * lists.
 */
package storage

import records.ItemRecord

fun ItemRecord.toItem(): Item =
    Item(id = id)

fun List<ItemRecord>.toItems(): List<Item> =
    map(ItemRecord::toItem)

fun Item.toItemRecord(): ItemRecord =
    ItemRecord(id = id)

fun List<Item>.toItemRecords(): List<ItemRecord> =
    map(Item::toItemRecord)
