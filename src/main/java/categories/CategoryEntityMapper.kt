/*
 * Copies a category to and from its Room row, field for field.
 */
package categories

import sh.Category

fun CategoryEntity.toCategory(): Category = Category(id, name, imageUrl, icon)

fun Category.toCategoryEntity(): CategoryEntity = CategoryEntity(id, name, imageUrl, icon)
