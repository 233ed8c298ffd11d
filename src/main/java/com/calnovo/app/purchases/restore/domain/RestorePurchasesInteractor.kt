/*
 * Runs the restore steps in a fixed order: it restores Google in-app purchases for the account,
 * saves a false library-sync flag and then records the restore analytics action.
 */
package com.calnovo.app.purchases.restore.domain

import analytics.AnalyticsTracker
import com.dennis.theweek.us.R
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor
import javax.inject.Inject
import app.librarysync.LibrarySyncService2

class RestorePurchasesInteractor @Inject constructor(
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val syncLibraryServiceRepository: LibrarySyncService2,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) {

    /**
     * If restoring throws, the sync flag and the analytics steps are skipped and the exception
     * reaches the caller.
     */
    suspend fun restorePurchases(accountId: Long) {
        googleInAppPurchaseInteractor.restorePurchases(accountId)
        syncLibraryServiceRepository.saveSyncLibrary(false)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_restore_purchases)
    }
}
