package repository

import records.ItemRecord

interface LanguageRepository {
    suspend fun getLanguages(): List<ItemRecord>
}
