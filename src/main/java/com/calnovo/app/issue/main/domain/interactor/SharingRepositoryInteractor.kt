package com.calnovo.app.issue.main.domain.interactor

import android.content.Context
import config.AppConfig
import io.branch.referral.Branch
import reflection.ReflectionManager
import sharing.IntentSharingRepository
import sharing.SharingAnalytics
import sharing.SharingRepository
import javax.inject.Inject

/**
 * The app's sharing: the share sheet, and Branch links for deep links when Branch is enabled
 * (hasBranchIo is the Branch switch of the configuration).
 */
class SharingRepositoryInteractor @Inject constructor(
    private val reflectionManager: ReflectionManager,
    private val configurationRepository: AppConfig,
    private val sharingAnalytics: SharingAnalytics,
    private val context: Context,
) {

    val sharingRepository: SharingRepository by lazy { IntentSharingRepository(context, sharingAnalytics, configurationRepository) }

    /** Starts Branch at app start, and only when it is enabled. */
    fun initialize() {
        if (configurationRepository.hasBranchIo()) {
            Branch.getAutoInstance(context.applicationContext)
        }
    }
}
