/*
 * A category with its id and name, and an optional image URL and icon.
 */
package sh

data class Category(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val icon: String?,
)
