package com.calnovo.app.profile.newsstandselector.domain

import newsstandselector.NewsstandSelectorAnalytics
import repository.NewsstandsRepository
import sh.NewsstandInfo
import javax.inject.Inject

/**
 * The newsstands the app can show and the one it shows now.
 */
class NewsstandsSelectorInteractor @Inject constructor(
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandSelectorAnalytics: NewsstandSelectorAnalytics,
) {

    suspend fun getNewsstands(): List<NewsstandInfo> = newsstandsRepository.fetchNewsstands()

    suspend fun getCurrentNewsstand(): NewsstandInfo = newsstandsRepository.getCurrentNewsstand()

    /**
     * The app shows this newsstand from now on, and analytics report it.
     */
    suspend fun changeNewsstand(newsstand: NewsstandInfo) {
        newsstandsRepository.replaceCurrentNewsstand(newsstand)
        newsstandSelectorAnalytics.setNewsstandId(newsstand.id)
    }
}
