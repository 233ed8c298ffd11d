/*
 * Drives the payment summary screen: each action shows loading where it needs to, hands its work
 * to runTask with the injected dispatchers, and reports the outcome to PaymentSummaryView. The
 * profile load and the delete go through PaymentSummaryInteractor, while the pre-delete check asks
 * AccessSubscriptionValidationInteractor for bundle statuses. A failed subscription check and a
 * failed delete share showDeleteError. A failed profile load instead uses the screen's general
 * network or unexpected error.
 */
package com.calnovo.app.purchases.summary.presentation

import app.environment.toUserPaymentProfileView
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.interactors.PaymentSummaryInteractor
import com.calnovo.services.model.response.BundleStatus
import javax.inject.Inject
import purchases.PurchasesNavigator

/**
 * Loads the user's saved payment method for the payment summary, and deletes it once no
 * auto-renewing access subscription depends on it.
 */
class PaymentSummaryPresenter @Inject constructor(
    private val view: PaymentSummaryView,
    private val paymentSummaryInteractor: PaymentSummaryInteractor,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
    private val purchasesNavigator: PurchasesNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), PaymentSummaryPresenterApi {

    /**
     * A user without a usable method is offered to add one.
     */
    override fun fetchUserPaymentProfile() {
        view.showLoading()
        // The current user's id is read inside the task, and the response is mapped to the view
        // model before its validity is checked.
        runTask(
            task = {
                paymentSummaryInteractor.getUserPaymentProfile(paymentSummaryInteractor.getCurrentUser().id)
                    .toUserPaymentProfileView()
            },
            doOnSuccess = { profile ->
                if (profile.isValid()) {
                    view.hideLoading()
                    view.onPaymentProfileReceived(profile)
                } else {
                    view.showPaymentMethodCallToAction()
                }
            },
            doOnError = { throwable ->
                view.hideLoading()
                if (throwable.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * An access subscription still running renews on the payment method, so the user is told
     * instead of being asked to confirm the delete.
     */
    override fun fetchAutoRenewableSubscriptions() {
        // A null status list becomes an empty one and so counts as having no active subscription.
        // Null or an empty list leads to the delete confirmation, while a list holding ACTIVE
        // anywhere shows the alert.
        runTask(
            task = { accessSubscriptionValidationInteractor.getBundleStatuses().orEmpty() },
            doOnSuccess = { statuses ->
                if (statuses.contains(BundleStatus.ACTIVE)) {
                    view.showAutoRenewableSubscriptionAlert()
                } else {
                    view.showDeleteConfirmationDialog()
                }
            },
            doOnError = { throwable -> showDeleteError(throwable) },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Loading is hidden on both outcomes before the result is shown. Errors are split into network
     * and unexpected by showDeleteError.
     */
    override fun deletePaymentMethod(paymentProfileId: Long, paymentProfileType: String) {
        view.showLoading()
        runTask(
            task = { paymentSummaryInteractor.deletePaymentProfile(paymentProfileId, paymentProfileType) },
            doOnSuccess = {
                view.hideLoading()
                view.onPaymentMethodDeleted()
            },
            doOnError = { throwable ->
                view.hideLoading()
                showDeleteError(throwable)
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun navigateToUpdatePaymentInfo(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String) {
        purchasesNavigator.navigateToPaymentInformationForResult(paymentProfileAction, sourceScreen)
    }

    /**
     * Forwards to the interactor unchanged; paymentProfileType may be null, which is the
     * contract's default.
     */
    override fun trackClickPaymentMethod(clickName: String, sourceScreen: String, paymentProfileType: String?) {
        paymentSummaryInteractor.trackClickPaymentMethod(clickName, sourceScreen, paymentProfileType)
    }

    /**
     * Called by both the subscription check and the delete, so a failed check shows the user the
     * same message as a failed delete.
     */
    private fun showDeleteError(throwable: Throwable) {
        if (throwable.isNetworkError()) {
            view.onDeletePaymentMethodNetworkError()
        } else {
            view.onDeletePaymentMethodUnexpectedError()
        }
    }
}
