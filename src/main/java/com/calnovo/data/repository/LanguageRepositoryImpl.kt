/*
 * Serves languages from the local item store. When the store is empty, it first fills it from the
 * network service.
 */
package com.calnovo.data.repository

import com.calnovo.data.db.AppDatabase
import records.ItemRecord
import storage.Item
import storage.ItemStore
import storage.toItemRecords
import storage.toItems
import mappers.toLanguageRecords
import app.network.NewsstandsService
import repository.LanguageRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase,
    private val newsstandsService: NewsstandsService
) : LanguageRepository {

    private val languageDao: ItemStore = appDatabase.languageDao()

    override suspend fun getLanguages(): List<ItemRecord> {
        // Remote data is saved and then read back, so both paths return what the store holds. If
        // the service sends nothing, the result is empty and the next call fetches again.
        return loadCachedLanguages().ifEmpty {
            val remoteLanguages = getRemoteLanguages()
            saveLanguages(remoteLanguages)
            loadCachedLanguages()
        }.toItemRecords()
    }

    private fun loadCachedLanguages(): List<Item> {
        return languageDao.getAll()
    }

    private suspend fun getRemoteLanguages(): List<ItemRecord> {
        return newsstandsService.getLanguages().toLanguageRecords()
    }

    /**
     * Clearing first means the store ends up holding exactly the given list, or nothing when the
     * list is empty.
     */
    suspend fun saveLanguages(languages: List<ItemRecord>) {
        languageDao.clear()
        languageDao.save(languages.toItems())
    }
}
