package com.calnovo.app.search.main.domain

import config.AppConfig
import javax.inject.Inject

class ShowCategoriesInteractor @Inject constructor(
    private val configurationRepository: AppConfig
) {

    /**
     * Categories visibility follows the show_categories flag in app config.
     */
    fun shouldShowCategories(): Boolean = configurationRepository.showsCategories()
}
