/*
 * Keeps one current newsstand in the Room database and exposes it through a state flow, while
 * fetching newsstand lists and details from the network service without storing them. Network
 * results reach storage only through replaceCurrentNewsstand, and the observed flow then delivers
 * that insert to getCurrentNewsstand and getCurrentNewsstandId.
 */
package com.calnovo.data.repository

import androidx.room.withTransaction
import app.network.NewsstandsService
import com.calnovo.data.db.AppDatabase
import mappers.toNewsstandInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import database.toEntity
import database.toNewsstandInfo
import sh.NewsstandInfo
import repository.NewsstandsRepository

@Singleton
internal class NewsstandsRepositoryImpl @Inject constructor(
    private val appDatabase: AppDatabase,
    private val newsstandsService: NewsstandsService
) : NewsstandsRepository {

    private val newsstandDao = appDatabase.newsstandDao()
    /**
     * Collection starts on first access of the state and, with SharingStarted.Lazily, keeps
     * running for the singleton's lifetime.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // Stored newsstand, null until the database has emitted one
    private val newsstands = newsstandDao.observeAll().map { it.toNewsstandInfo() }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = null
    )

    /**
     * Queries the table directly, so it answers even before the flow has emitted.
     */
    override suspend fun hasNewsstands() = newsstandDao.count() > 0

    // Waits for the first stored newsstand when none has been loaded yet
    override suspend fun getCurrentNewsstand(): NewsstandInfo =
        newsstands.value ?: newsstands.filterNotNull().first()

    override suspend fun fetchNewsstands(): List<NewsstandInfo> =
        newsstandsService.getNewsstands().map { it.toNewsstandInfo() }

    override suspend fun getCurrentNewsstandId(): Int = getCurrentNewsstand().id

    override suspend fun replaceCurrentNewsstand(newsstandInfo: NewsstandInfo) {
        // The delete and insert commit together, so observers are notified once after commit and
        // never see an empty table.
        appDatabase.withTransaction {
            newsstandDao.deleteAll()
            newsstandDao.insert(newsstandInfo.toEntity())
        }
    }

    override suspend fun fetchNewsstandInfo(newsstandId: String): NewsstandInfo =
        newsstandsService.getNewsstandInfo(newsstandId).toNewsstandInfo()
}
