package storage

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored language, kept by its id.
 */
@Entity
data class Item(
    @PrimaryKey val id: Int,
)
