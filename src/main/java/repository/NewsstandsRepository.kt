package repository

import sh.NewsstandInfo

interface NewsstandsRepository {
    suspend fun hasNewsstands(): Boolean

    /** The stored newsstand; waits until one is stored. */
    suspend fun getCurrentNewsstand(): NewsstandInfo

    suspend fun fetchNewsstands(): List<NewsstandInfo>

    suspend fun getCurrentNewsstandId(): Int

    suspend fun replaceCurrentNewsstand(newsstandInfo: NewsstandInfo)

    suspend fun fetchNewsstandInfo(newsstandId: String): NewsstandInfo
}
