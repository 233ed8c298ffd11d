/*
 * Shows the user's saved payment method and lets them add, edit or delete it. Each action goes to
 * the injected presenter, and the presenter's callbacks are drawn by toggling the progress bar,
 * the summary panel, the add-method call to action and the error view. The id and type of the
 * received profile are cached in fields; later delete, confirm and retry actions reuse them, and a
 * successful delete resets them. The delete button only asks for auto-renewable subscriptions; the
 * delete itself is sent from the confirmation dialog or the snackbar retry. On back or toolbar
 * home, the result is RESULT_OK only if the last add or edit screen returned RESULT_OK.
 */
package com.calnovo.app.purchases.summary.presentation

import app.analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.binding.PaymentSummaryActivityBinding
import com.dennis.theweek.us.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.app.base.presentation.util.maskEmail
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity
import app.dialogs.AlertDialogHelper
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.makeSnackbar
import javax.inject.Inject
import paymentprofile.UserPaymentProfileView

class PaymentSummaryActivity : HiltPaymentSummaryActivity(), PaymentSummaryView {

    private lateinit var paymentSummaryActivity: PaymentSummaryActivityBinding
    private lateinit var toolbar: CalnovoToolbar

    @Inject
    lateinit var dialogNavigator: AlertDialogHelper

    @Inject
    override lateinit var presenter: PaymentSummaryPresenterApi

    private var rootView: View? = null

    /**
     * -1L means no profile is loaded, both at start and after onPaymentMethodDeleted; delete calls
     * send whatever value is cached here.
     */
    private var userPaymentProfileId: Long = -1L
    /**
     * Holds the analytics value for PayPal or credit card that onPaymentProfileReceived sets; it
     * is passed to the presenter's navigation, tracking and delete calls.
     */
    private var userPaymentProfileType = ""

    private var isPaymentUpdated = false
    /**
     * The click listeners read this field when clicked, not when they are set, so filling it after
     * setListeners still reaches them.
     */
    private var sourceScreen: String = ""

    companion object {

        private const val EXTRA_PARAM_PAYMENT_SOURCE_SCREEN = "EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"

        /**
         * The sourceScreen string is read back in onCreate and passed with each presenter
         * navigation and tracking call.
         */
        fun getCallingIntent(context: Context, sourceScreen: String): Intent {
            val intent = Intent(
                context,
                PaymentSummaryActivity::class.java
            ).apply {
                putExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN, sourceScreen)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootView = findViewById(android.R.id.content)

        // The binding must exist before setToolbar and setListeners run, because both read views
        // from it.
        paymentSummaryActivity = PaymentSummaryActivityBinding.inflate(layoutInflater)
        setContentView(paymentSummaryActivity.root)
        setToolbar()
        setListeners()

        presenter.fetchUserPaymentProfile()

        trackScreen()

        // If the extra is missing or null, sourceScreen stays empty.
        if (intent.hasExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN)) {
            sourceScreen = intent.getStringExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN) ?: ""
        }
    }

    private fun returnIfPaymentUpdated() {
        if (isPaymentUpdated) {
            // The result must be set before the activity finishes for the caller to receive it.
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any returned result clears the flag, so only the latest result counts. Request REQUEST_CODE_PAYMENT_INFO with
        // RESULT_OK refetches the profile and marks it updated.
        isPaymentUpdated = false

        if (requestCode == AddPaymentMethodActivity.REQUEST_CODE_PAYMENT_INFO &&
            resultCode == Activity.RESULT_OK
        ) {
            presenter.fetchUserPaymentProfile()
            isPaymentUpdated = true
        }
    }

    override fun onBackPressed() {
        // Sets the result before super.onBackPressed, which finishes the activity.
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    /**
     * Toolbar home sets the result and returns true, which consumes the event; any other item goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            returnIfPaymentUpdated()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun setListeners() {
        with(paymentSummaryActivity) {
            // Adding a payment method both navigates and logs a click; editing only navigates.
            paymentMethodCallToActionViewId.addPaymentMethodButton.setOnClickListener {
                presenter.navigateToUpdatePaymentInfo(
                    "ActionAddPaymentMethod",
                    sourceScreen,
                    userPaymentProfileType
                )
                presenter.trackClickPaymentMethod(
                    "ClickAddPaymentMethod",
                    sourceScreen
                )
            }

            paymentSummaryViewId.editPaymentMethodButton.setOnClickListener {
                presenter.navigateToUpdatePaymentInfo(
                    "ActionEditPaymentMethod",
                    sourceScreen,
                    userPaymentProfileType
                )
            }

            // Does not delete directly; the confirmation dialog or the subscription alert comes
            // back later through the view callbacks.
            paymentSummaryViewId.deletePaymentMethodButton.setOnClickListener {
                presenter.fetchAutoRenewableSubscriptions()
                presenter.trackClickPaymentMethod(
                    "ClickDeletePaymentMethod",
                    sourceScreen,
                    userPaymentProfileType
                )
            }

            // Retry refetches the whole profile, the same call made in onCreate.
            errorViewId.retryButton.setOnClickListener { presenter.fetchUserPaymentProfile() }
        }
    }

    private fun setToolbar() {
        toolbar = paymentSummaryActivity.appBar.toolbar.apply {
            withActivity(this@PaymentSummaryActivity)
                .withBackButton(true)
                .withTitleVisible(true)
                .withTitle(getString(R.string.payment_info_title))
        }
    }

    private fun setupBillingInfoFields(profile: UserPaymentProfileView) {
        with(paymentSummaryActivity) {
            paymentSummaryViewId.paymentDetails.apply {
                addressValue.text = profile.address
                cityValue.text = profile.city
                provinceValue.text = profile.provinceCode
                countryValue.text = profile.countryCode
            }
        }
    }

    /**
     * Views keep their state across refetches, so the second row is shown again here after a
     * PayPal profile may have hidden it.
     */
    private fun setupCreditCardFields(profile: UserPaymentProfileView) {
        with(paymentSummaryActivity) {
            paymentSummaryViewId.paymentDetails.apply {
                secondRow.show()
                paymentMethodTitle.text = getString(R.string.payment_summary_credit_card, profile.provider)
                firstRowLabel.text = getString(R.string.payment_summary_card_holder)
                firstRowValue.text = StringBuilder()
                    .append(profile.firstName)
                    .append(" ")
                    .append(profile.lastName)

                secondRowLabel.text = getString(R.string.payment_summary_card_number)
                // A last4 of exactly "0000" shows the full mask string; any other value, such as
                // "1234", is formatted into the card mask.
                if ("0000" == profile.last4) {
                    secondRowValue.text = getString(R.string.payment_summary_credit_all_card_mask)
                } else {
                    secondRowValue.text = getString(R.string.payment_summary_credit_card_mask, profile.last4)
                }
            }
        }
    }

    private fun setupPaypalFields(profile: UserPaymentProfileView) {
        with(paymentSummaryActivity) {
            paymentSummaryViewId.paymentDetails.apply {
                secondRow.hide()
                paymentMethodTitle.text = getString(R.string.payment_info_paypal)
                firstRowLabel.text = getString(R.string.payment_summary_email_address)
                // With a null PayPal email, firstRowValue is left as is and keeps any earlier
                // text.
                profile.emailPaypal?.let {
                    firstRowValue.text = it.maskEmail()
                }
            }
        }
    }

    /**
     * Confirming dismisses the dialog and then deletes using the cached id and type; cancelling
     * only dismisses.
     */
    override fun showDeleteConfirmationDialog() {
        dialogNavigator.showResourceDialog(
            message = R.string.payment_summary_delete,
            positiveButtonTextResourceId = R.string.confirm,
            positiveHandler = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            },
            negativeHandler = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * The message embeds the app name from the SDK resources; the only button dismisses the
     * dialog, so no delete follows.
     */
    override fun showAutoRenewableSubscriptionAlert() {
        val message: String = getString(
            R.string.payment_summary_auto_renewable_subscription,
            getString(com.calnovo.sdk.R.string.application_name)
        )
        dialogNavigator.showMessage(
            message = message,
            positiveHandler = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Hides the other three panels so that only the progress bar is visible.
     */
    override fun showLoading(isLoading: Boolean) {
        with(paymentSummaryActivity) {
            progressBar.show()
            paymentMethodCallToActionViewId.paymentMethodCallToActionRoot.hide()
            paymentSummaryViewId.paymentSummaryRoot.hide()
            errorViewId.emptyViewLayout.hide()
        }
    }

    /**
     * Shows the summary panel without touching the call to action or the error view;
     * showPaymentMethodCallToAction hides the summary again when there is no method.
     */
    override fun hideLoading() {
        with(paymentSummaryActivity) {
            progressBar.hide()
            paymentSummaryViewId.paymentSummaryRoot.show()
        }
    }

    /**
     * Resets the cached id and type to their start values, so a later delete or retry sends -1L
     * and an empty type.
     */
    override fun onPaymentMethodDeleted() {
        userPaymentProfileId = -1L
        userPaymentProfileType = ""
        with(paymentSummaryActivity) {
            paymentSummaryViewId.paymentSummaryRoot.hide()
            paymentMethodCallToActionViewId.paymentMethodCallToActionRoot.show()
        }
    }

    /**
     * Network and unexpected errors both show the same full-screen error view, whose retry button
     * refetches the profile.
     */
    override fun onUnexpectedError() = showErrorView()

    override fun onNetworkError() = showErrorView()

    /**
     * Delete failures use a snackbar rather than the error view, so the current summary stays
     * visible.
     */
    override fun onDeletePaymentMethodNetworkError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.network_error))
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.unexpected_error))
    }

    /**
     * A null profile only hides the call to action and the error view, leaving the fields with
     * their previous contents.
     */
    override fun onPaymentProfileReceived(profile: UserPaymentProfileView?) {
        with(paymentSummaryActivity) {
            paymentMethodCallToActionViewId.paymentMethodCallToActionRoot.hide()
            errorViewId.emptyViewLayout.hide()

            profile?.apply {
                userPaymentProfileId = id

                // The match ignores case, so "paypal" takes the PayPal branch and any other
                // provider, such as "Visa", is treated as a credit card.
                if (provider.equals("PayPal", ignoreCase = true)) {
                    userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                    setupPaypalFields(this)
                } else {
                    userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                    setupCreditCardFields(this)
                }

                // Billing fields are common to both types and are filled after the type-specific
                // rows.
                setupBillingInfoFields(this)
            }
        }
    }

    override fun showPaymentMethodCallToAction() {
        with(paymentSummaryActivity) {
            progressBar.hide()
            paymentSummaryViewId.paymentSummaryRoot.hide()
            paymentMethodCallToActionViewId.paymentMethodCallToActionRoot.show()
        }
    }

    private fun showErrorView() {
        with(paymentSummaryActivity) {
            paymentMethodCallToActionViewId.paymentMethodCallToActionRoot.hide()
            paymentSummaryViewId.paymentSummaryRoot.hide()
            errorViewId.emptyViewLayout.show()
        }
    }

    /**
     * Nothing is shown when rootView is null or makeSnackbar returns null. The indefinite snackbar
     * stays until dismissed, and its action retries the delete with the cached id and type.
     */
    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        if (rootView != null) {
            val snackbar = makeSnackbar(message, Snackbar.LENGTH_INDEFINITE)
            snackbar?.setAction(getString(R.string.retry)) {
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            }
            snackbar?.show()
        }
    }

    /**
     * Logs the screen under two analytics string resources.
     */
    override fun trackScreen(vararg params: String) {
        AnalyticsTracker.logScreen(
            getString(R.string.an_more),
            getString(R.string.an_payment_info)
        )
    }
}
