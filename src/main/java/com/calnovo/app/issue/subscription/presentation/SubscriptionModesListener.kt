package com.calnovo.app.issue.subscription.presentation

/** The screen under the subscription options dialog, told how a chosen subscription went. */
interface SubscriptionModesListener {
    fun onPurchaseCompleted()
    fun onNetworkError()
    fun onUnexpectedError()
    fun showMagazineSubscriptionError()
}
