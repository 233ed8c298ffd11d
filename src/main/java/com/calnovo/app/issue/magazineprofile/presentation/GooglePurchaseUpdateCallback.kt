/*
 * Two-argument function that forwards a purchase update and its notification date to the
 * presenter's onGooglePurchaseUpdated.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.services.model.request.GooglePurchase
import java.util.Date

class GooglePurchaseUpdateCallback(private val presenter: MagazineProfilePresenter) :
    (GooglePurchase, Date) -> Unit {

    override fun invoke(purchase: GooglePurchase, notificationDate: Date) {
        presenter.onGooglePurchaseUpdated(purchase, notificationDate)
    }
}
