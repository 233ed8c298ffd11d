/*
 * Converts between the stored newsstand row and NewsstandInfo in both directions; the fields are
 * passed by position, so both constructors must list them in the same order.
 */
package database

import sh.NewsstandInfo

fun NewsstandEntity.toNewsstandInfo(): NewsstandInfo =
    NewsstandInfo(id, newsstandId, projectId, name, internalName, countryId, currencyCode, code, countryCode)

/**
 * The stored newsstand, or null while none is stored.
 */
fun List<NewsstandEntity>.toNewsstandInfo(): NewsstandInfo? = firstOrNull()?.toNewsstandInfo()

fun NewsstandInfo.toEntity(): NewsstandEntity =
    NewsstandEntity(id, newsstandId, projectId, name, internalName, countryId, currencyCode, code, countryCode)
