package database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The newsstand the user has chosen; the table holds one row at most.
 */
@Entity
data class NewsstandEntity(
    @PrimaryKey val id: Int,
    val newsstandId: Int,
    val projectId: Int,
    val name: String,
    val internalName: String,
    val countryId: Int,
    val currencyCode: String,
    val code: String,
    val countryCode: String,
)
