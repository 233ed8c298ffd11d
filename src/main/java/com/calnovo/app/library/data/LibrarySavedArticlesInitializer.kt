package com.calnovo.app.library.data

import android.app.Application
import app.startup.AppInitializer
import com.calnovo.app.library.domain.SavedArticlesInteractor2 as SavedArticlesInteractor
import config.AppConfig
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LibrarySavedArticlesInitializer @Inject constructor(
  private val configurationRepository: AppConfig,
  private val interactor: Provider<SavedArticlesInteractor>
) : AppInitializer {

  /**
   * Syncs the saved articles in the background shortly after start-up, when enabled in the configuration.
   * Failures are ignored.
   */
  override fun init(application: Application) {
    if (!configurationRepository.isSavedArticlesEnabled()) return

    // GlobalScope ties the sync to no screen, so it runs on after init returns.
    GlobalScope.launch {
      runCatching {
        // This waits 2000 ms after start-up before syncing.
        delay(2000L)
        interactor.get().syncSavedArticles()
      }
    }
  }
}
