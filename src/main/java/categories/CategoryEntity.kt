/*
 * One Room row per category id; image and icon optional.
 */
package categories

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val icon: String?,
)
