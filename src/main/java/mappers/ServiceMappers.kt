/*
 * Maps service responses to app models: newsstand info field by field, and each language to a
 * record holding only its id.
 */
package mappers

import com.calnovo.services.model.response.LanguageDto
import com.calnovo.services.model.response.NewsstandInfoDto
import records.ItemRecord
import sh.NewsstandInfo

fun NewsstandInfoDto.toNewsstandInfo(): NewsstandInfo =
    NewsstandInfo(id, newsstandId, projectId, name, internalName, countryId, currencyCode, code, countryCode)

fun List<LanguageDto>.toLanguageRecords(): List<ItemRecord> = map { ItemRecord(it.id) }
