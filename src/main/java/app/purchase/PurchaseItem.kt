/*
 * Holds one purchased item's name, id, price, currency, type and quantity.
 */
package app.purchase

data class PurchaseItem(
    val itemName: String,
    val itemId: String,
    val itemPrice: Double,
    val currency: String,
    val itemType: String,
    val quantity: Long
)
