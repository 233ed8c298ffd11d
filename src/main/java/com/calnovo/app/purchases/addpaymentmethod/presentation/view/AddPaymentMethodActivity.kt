/*
 * Lets the user add or edit a payment method, either a card tokenized through Braintree or a
 * PayPal billing agreement, and returns the saved profile to the calling screen. The activity is a
 * passive view: the presenter decides which payment sections, spinners and regions to show by
 * calling back into it, and the activity turns user input into a PaymentFormView for the
 * presenter. A card save first checks that the required fields are filled, then asks Braintree for
 * a nonce, which comes back through onPaymentMethodNonceCreated and goes to
 * presenter.addPaymentMethod. A PayPal save sends the nonce stored by updatePaypalInfo. Braintree
 * failures and cancellations come back through onError and onCancel, which put the PayPal button
 * back.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation.view

import app.analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.AddPaymentMethodBinding
import app.binding.CardExpiryBinding
import app.binding.PaymentButtonsBinding
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.dennis.theweek.us.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.calnovo.app.base.presentation.util.getErrorFromResource
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.dialogs.AlertDialogHelper
import form.PaymentFormView
import java.lang.ref.WeakReference
import javax.inject.Inject
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.PayPal
import model.GraphQlErrorResponse
import model.Region
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import paymentprofile.UserPaymentProfileView
import timber.log.Timber
import app.ui.util.hide
import app.ui.util.makeSnackbar
import app.ui.util.show
import watcher.CardNumberTextWatcher
import watcher.DefaultTextWatcher

/**
 * Implements the Braintree error, cancel and nonce listeners, so the BraintreeFragment created in
 * onBrainTreeTokenReceived sends its asynchronous results to this activity.
 */
class AddPaymentMethodActivity : BaseAddPaymentMethodActivity(),
    AddPaymentMethodView, CompoundButton.OnCheckedChangeListener,
    com.braintreepayments.api.interfaces.BraintreeErrorListener, com.braintreepayments.api.interfaces.BraintreeCancelListener, com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener {

    @Inject
    lateinit var dialogNavigator: AlertDialogHelper

    /**
     * Overrides the base class's presenter so injection supplies the instance the base activity
     * uses.
     */
    @Inject
    override lateinit var presenter: AddPaymentMethodPresenter


    private lateinit var toolbar: CalnovoToolbar
    /**
     * The main binding, which owns the card, PayPal and billing sub-forms. CardExpiryBinding and
     * PaymentButtonsBinding are bound to its root view, so all three bindings share one view
     * hierarchy.
     */
    private lateinit var activityBinding: AddPaymentMethodBinding
    private lateinit var cardFormViewExpiresCvvBinding: CardExpiryBinding
    private lateinit var paymentInfoFooterBinding: PaymentButtonsBinding


    /**
     * Set only by updatePaypalInfo. While it is null, pressing Save with PayPal selected does
     * nothing.
     */
    private var paypalNonce: PayPalAccountNonce? = null
    /**
     * Read from the launching intent only when Save is pressed, so it stays null until then.
     */
    private var sourceScreenFromIntent: String? = null
    /**
     * Null until onBrainTreeTokenReceived succeeds. Both payment flows check for it before they
     * call Braintree.
     */
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * Created when the presenter supplies month and year lists. The card flow reads the selected
     * expiry strings from these adapters, not from the spinners.
     */
    private var monthAdapter: ArrayAdapter<String>? = null
    private var yearAdapter: ArrayAdapter<String>? = null
    /**
     * Region adapters for the billing spinners. getPaymentInfoFormView casts their items to Region
     * and skips any item that is not one.
     */
    private var countryAdapter: RegionAdapter? = null
    private var provinceAdapter: RegionAdapter? = null

    override val countrySpinnerPositionSelected: Int
        get() = activityBinding.billingInfoFormViewId.spCountry.selectedItemPosition
    /**
     * Returns an empty string until a Save click has read the source screen from the intent.
     */
    override val sourceScreen: String
        get() = sourceScreenFromIntent ?: ""
    /**
     * Stays null until the presenter delivers the codes through onCountryAlphaThreeCodesReceived.
     * Only this class can assign it.
     */
    override var alphaThreeCountryCodes: Map<String, Int>? = null
        private set

    /**
     * The order matters. The click and radio listeners are attached before a radio button is
     * checked, so the initial check runs onCheckedChanged and shows the card form. The presenter
     * queries run last, after every view they may show or hide exists.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = AddPaymentMethodBinding.inflate(layoutInflater)
        val rootView: CoordinatorLayout = activityBinding.root
        cardFormViewExpiresCvvBinding = CardExpiryBinding.bind(rootView)
        paymentInfoFooterBinding = PaymentButtonsBinding.bind(rootView)

        setContentView(rootView)
        setToolbar(getString(R.string.payment_info_title))
        initListeners()
        initTextWatchers()
        initRadioButtons()
        checkPaymentMethodsAvailable()
    }

    /**
     * The toolbar is configured with this activity and has back navigation and a visible title.
     */
    private fun setToolbar(title: String?) {
        toolbar = activityBinding.appBar.toolbar
        toolbar.withActivity(this).withBackButton(true).withTitleVisible(true).withTitle(title)
    }

    /**
     * Cancel sets RESULT_CANCELED with no data before finishing. Only onPaymentMethodUpdated
     * returns RESULT_OK.
     */
    private fun initListeners() {
        paymentInfoFooterBinding.btnCancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED, null)
            finish()
        }
        paymentInfoFooterBinding.btnSave.setOnClickListener { savePaymentConfiguration() }
        activityBinding.paypalFormViewId.btnPaypal
            .setOnClickListener { showPayPalConfiguration() }
    }

    /**
     * The card number field has no DefaultTextWatcher here. It gets its own CardNumberTextWatcher
     * instead.
     */
    private fun initTextWatchers() {
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.addressTip)
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.cityTip)
        addDefaultTextWatcher(cardFormViewExpiresCvvBinding.cardCvvTip)
        addDefaultTextWatcher(activityBinding.cardFormViewId.cardFirstNameTip)
        addDefaultTextWatcher(activityBinding.cardFormViewId.lastNameTip)
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.zipPostCodeTip)
        initCardNumberTextWatcher()
    }

    /**
     * If the layout has no edit text, no watcher is added.
     */
    private fun addDefaultTextWatcher(textInputLayout: TextInputLayout) {
        textInputLayout.editText
            ?.addTextChangedListener(DefaultTextWatcher(textInputLayout))
    }

    private fun initCardNumberTextWatcher() {
        activityBinding.cardFormViewId.cardNumberField
            .addTextChangedListener(CardNumberTextWatcher())
    }

    /**
     * Checking radioCards here fires onCheckedChanged, so the card form and billing address are
     * shown at start.
     */
    private fun initRadioButtons() {
        activityBinding.radioCards.setOnCheckedChangeListener(this)
        activityBinding.radioPaypal.setOnCheckedChangeListener(this)
        activityBinding.radioCards.isChecked = true
    }

    /**
     * These presenter calls report their results back through the show/hide methods for each
     * payment section and through onCountryAlphaThreeCodesReceived.
     */
    private fun checkPaymentMethodsAvailable() {
        presenter.isPaymentMethodBraintreeSupported()
        presenter.isPaymentMethodPaypalSupported()
        presenter.fetchRegionsAlphaThree()
    }

    /**
     * Only reacts when a button becomes checked. It unchecks the other button itself, which makes
     * the two buttons mutually exclusive. The uncheck fires this listener again with false, and
     * that second call does nothing. Choosing PayPal hides the billing section because the PayPal
     * account supplies its own billing address.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
        if (b) {
            val compoundButtonId: Int? = compoundButton?.id
            if (compoundButtonId != null && compoundButtonId == R.id.radio_paypal) {
                activityBinding.radioCards.isChecked = false
                hide(activityBinding.cardFormContainer)
                show(activityBinding.paypalFormContainer)
                hide(activityBinding.billingInfoRl)
            } else if (compoundButtonId != null && compoundButtonId == R.id.radio_cards) {
                activityBinding.radioPaypal.isChecked = false
                show(activityBinding.cardFormContainer)
                hide(activityBinding.paypalFormContainer)
                show(activityBinding.billingInfoRl)
                enableBillingAddressInfo()
            }
        }
    }

    /**
     * A missing BraintreeFragment, for example when the token was rejected, shows the generic
     * error instead of starting PayPal. Otherwise the button is swapped for a progress indicator
     * until updatePaypalInfo, onError or onCancel changes the UI.
     */
    private fun showPayPalConfiguration() {
        if (braintreeFragment != null) {
            show(activityBinding.paypalFormViewId.paypalProgress)
            hide(activityBinding.paypalFormViewId.btnPaypal)
            startBillingAgreement()
        } else {
            onUnexpectedError()
        }
    }

    /**
     * The PayPal locale comes from the country the presenter has selected, not from the device.
     */
    private fun startBillingAgreement() {
        val payPalRequest = PayPalRequest()
            .localeCode(presenter.getSelectedCountryCode())
        PayPal.requestBillingAgreement(braintreeFragment, payPalRequest)
    }

    /**
     * Puts the PayPal button back after an error or cancellation so the user can try again.
     */
    private fun resetPaypalUi() {
        hide(activityBinding.paypalFormViewId.paypalProgress)
        show(activityBinding.paypalFormViewId.btnPaypal)
    }

    /**
     * Errors are cleared first, so only fields that are still empty in this pass show a message.
     * The radioCards state alone decides which flow runs.
     */
    private fun savePaymentConfiguration() {
        resetFormErrors()
        if (activityBinding.radioCards.isChecked) {
            manageCreditCardProcess()
        } else {
            managePaypalProcess()
        }
    }

    private fun resetFormErrors() {
        activityBinding.cardFormViewId.cardFirstNameTip.error = null
        activityBinding.cardFormViewId.lastNameTip.error = null
        activityBinding.cardFormViewId.cardNumberTip.error = null
        cardFormViewExpiresCvvBinding.cardCvvTip.error = null
        activityBinding.billingInfoFormViewId.addressTip.error = null
        activityBinding.billingInfoFormViewId.cityTip.error = null
        activityBinding.billingInfoFormViewId.zipPostCodeTip.error = null
    }

    /**
     * If any required field is empty, the view scrolls to the first one and no tokenization
     * request is made. The click is tracked whether or not validation passes.
     */
    private fun manageCreditCardProcess() {
        sourceScreenFromIntent = intent.getStringExtra(EXTRA_PAYMENT_SOURCE_SCREEN)
        getFirstCardFieldEmpty()?.let {
            focusOn(it)
        } ?: run {
            getCreditCardNonceFromBraintree()
        }
        presenter.trackClickPaymentMethod(
            "ClickSavePaymentMethod",
            sourceScreen,
            getString(R.string.an_value_payment_method_type_creditcard)
        )
    }

    /**
     * The profile action extra falls back to an empty string when it is missing. The PayPal form
     * data is taken from the stored account nonce, not from the billing fields, which are hidden
     * in PayPal mode.
     */
    private fun managePaypalProcess() {
        paypalNonce?.let {
            val paymentProfileAction = if (intent.hasExtra(EXTRA_PAYMENT_PROFILE_ACTION)) {
                intent.getStringExtra(EXTRA_PAYMENT_PROFILE_ACTION) ?: ""
            } else {
                ""
            }
            sourceScreenFromIntent = intent.getStringExtra(EXTRA_PAYMENT_SOURCE_SCREEN)
            presenter.addPaymentMethod(
                it.nonce,
                getPaymentInfoFormView(
                    paypal = true,
                    payPalAccount = paypalNonce
                ),
                paymentProfileAction,
                sourceScreenFromIntent ?: ""
            )
            presenter.trackClickPaymentMethod(
                "ClickSavePaymentMethod",
                sourceScreen,
                getString(R.string.an_value_payment_method_type_paypal)
            )
        }
    }

    /**
     * Lists the required fields in on-screen order, which decides which empty field gets focus.
     * The card number and CVV are included, but the expiry spinners are not.
     */
    private fun getFirstCardFieldEmpty(): TextInputLayout? =
        obtainFirstEmptyFieldFrom(
            listOf(
                TextInputPair(
                    activityBinding.cardFormViewId.cardFirstNameTip,
                    activityBinding.cardFormViewId.cardFirstNameField
                ),
                TextInputPair(
                    activityBinding.cardFormViewId.lastNameTip,
                    activityBinding.cardFormViewId.cardLastNameField
                ),
                TextInputPair(
                    activityBinding.cardFormViewId.cardNumberTip,
                    activityBinding.cardFormViewId.cardNumberField
                ),
                TextInputPair(
                    cardFormViewExpiresCvvBinding.cardCvvTip,
                    cardFormViewExpiresCvvBinding.cardCvvField
                ),
                TextInputPair(
                    activityBinding.billingInfoFormViewId.addressTip,
                    activityBinding.billingInfoFormViewId.addressField
                ),
                TextInputPair(
                    activityBinding.billingInfoFormViewId.cityTip,
                    activityBinding.billingInfoFormViewId.cityField
                ),
                TextInputPair(
                    activityBinding.billingInfoFormViewId.zipPostCodeTip,
                    activityBinding.billingInfoFormViewId.zipPostCodeField
                )
            )
        )

    /**
     * Keeps going after the first empty field, so every empty field gets an error, but only the
     * first is returned. For example, if the last name and city are both empty, both show the
     * message and the last-name layout is returned for focusing.
     */
    private fun obtainFirstEmptyFieldFrom(fields: List<TextInputPair>): TextInputLayout? {
        var emptyField: TextInputLayout? = null
        for (field in fields) {
            if (isEmptyField(field.textInputEditText)) {
                field.textInputLayout.error = getString(R.string.obligatory_field_cannot_be_empty)
                if (emptyField == null) {
                    emptyField = field.textInputLayout
                }
            }
        }
        return emptyField
    }

    /**
     * Only a zero-length string counts as empty. A field holding only spaces passes.
     */
    private fun isEmptyField(editText: TextInputEditText): Boolean =
        editText.text.toString().isEmpty()

    /**
     * Posting to the ScrollView runs the scroll after the pending layout pass, when the field's
     * position is known.
     */
    private fun focusOn(textInputLayout: TextInputLayout) {
        activityBinding.scrollView.post(
            ScrollToFieldRunnable(
                activityBinding.scrollView,
                textInputLayout
            )
        )
    }

    /**
     * Holds the views through weak references, so a queued runnable does not keep them alive. If
     * either view has been collected, run does nothing.
     */
    private class ScrollToFieldRunnable(
        scrollView: ScrollView,
        textInputLayout: TextInputLayout
    ) : Runnable {

        private val scrollView: WeakReference<ScrollView> = WeakReference(scrollView)
        private val textInputLayout: WeakReference<TextInputLayout> =
            WeakReference(textInputLayout)

        override fun run() {
            scrollView.get()?.let { ref ->
                textInputLayout.get()?.let {
                    // Scrolls to the field's bottom coordinate inside its parent, then focuses it
                    // so the keyboard targets the empty field.
                    ref.scrollTo(0, it.bottom)
                    it.requestFocus()
                }
            }
        }
    }

    /**
     * If the token is rejected, the exception is only logged and the previous value, null at
     * first, is kept and returned.
     */
    override fun onBrainTreeTokenReceived(token: String?): BraintreeFragment? {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, token)
        } catch (e: InvalidArgumentException) {
            Timber.d("InvalidArgumentException: " + e)
        }
        return braintreeFragment
    }

    /**
     * Both expiry values come from the adapters at the spinners' current positions and are null if
     * an adapter was never set. If braintreeFragment is null, no request is sent and no callback
     * follows. Otherwise the result comes back asynchronously through onPaymentMethodNonceCreated
     * or onError.
     */
    private fun getCreditCardNonceFromBraintree() {
        val cardRequest = CardBuilder()
            .cardNumber(activityBinding.cardFormViewId.cardNumberField.text.toString())
            .cvv(cardFormViewExpiresCvvBinding.cardCvvField.text.toString())
            .firstName(activityBinding.cardFormViewId.cardFirstNameField.text.toString())
            .lastName(activityBinding.cardFormViewId.cardLastNameField.text.toString())
            .expirationMonth(
                monthAdapter?.getItem(
                    cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition
                )
            )
            .expirationYear(
                yearAdapter?.getItem(
                    cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.selectedItemPosition
                )
            )

        braintreeFragment?.run {
            Card.tokenize(this, cardRequest)
        }
    }

    override fun showPaymentMethodPaypal() {
        show(activityBinding.paypalRl)
    }

    override fun hidePaymentMethodPaypal() {
        hide(activityBinding.paypalRl)
    }

    override fun showPaymentMethodBraintree() {
        show(activityBinding.creditCardRl)
    }

    override fun hidePaymentMethodBraintree() {
        hide(activityBinding.creditCardRl)
    }

    /**
     * defaultOption is a position in months and is selected right after the adapter is set.
     */
    override fun showExpirationMonthSelector(months: Array<String>, defaultOption: Int) {
        monthAdapter = ArrayAdapter(
            this, R.layout.simple_payment_info_item, months
        )
        cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.setAdapter(monthAdapter)
        cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.setSelection(defaultOption)
    }

    /**
     * Each year selection asks the presenter for that year's month list and passes the month
     * currently selected, which is null if no month adapter exists. Android also reports the
     * spinner's initial selection once it is laid out, so this runs once without any user action.
     */
    override fun showExpirationYearSelector(years: Array<String>) {
        yearAdapter = ArrayAdapter(
            this, R.layout.simple_payment_info_item, years
        )
        cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.setAdapter(yearAdapter)
        cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    presenter.fetchExpirationMonths(
                        yearAdapter?.getItem(position)!!,
                        monthAdapter?.getItem(
                            cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition
                        )
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Returns the updated profile to the caller under the "PAYMENT_INFO_RESULT" extra with
     * RESULT_OK, then closes the screen.
     */
    override fun onPaymentMethodUpdated(userPaymentProfile: UserPaymentProfileView) {
        Toast.makeText(this, R.string.payment_info_updated, Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra("PAYMENT_INFO_RESULT", userPaymentProfile)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Handles card nonces produced by Card.tokenize. The form is always built in card mode, and
     * the profile action extra falls back to an empty string.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
        val paymentProfileAction = if (intent.hasExtra(EXTRA_PAYMENT_PROFILE_ACTION)) {
            intent.getStringExtra(EXTRA_PAYMENT_PROFILE_ACTION) ?: ""
        } else {
            ""
        }
        presenter.addPaymentMethod(
            paymentMethodNonce,
            getPaymentInfoFormView(paypal = false),
            paymentProfileAction
        )
    }

    override fun onCountryAlphaThreeCodesReceived(alphaThreeCountriesCodes: Map<String, Int>) {
        alphaThreeCountryCodes = alphaThreeCountriesCodes
    }

    override fun onUnexpectedError() {
        showError(getString(R.string.unexpected_error))
    }

    /**
     * A null message shows nothing, and makeSnackbar may also return null without showing
     * anything.
     */
    private fun showError(msg: String?) {
        msg?.let { makeSnackbar(it)?.show() }
    }

    /**
     * Stores the nonce for managePaypalProcess, shows the linked account's email and keeps the
     * PayPal button hidden so a second agreement cannot be started.
     */
    override fun updatePaypalInfo(nonce: PayPalAccountNonce) {
        val paypalFormView = activityBinding.paypalFormViewId
        hide(paypalFormView.paypalProgress)
        paypalNonce = nonce
        paypalFormView.tvEmailPaypal.setText(nonce.email)
        show(paypalFormView.tvEmailPaypal)
        hide(paypalFormView.btnPaypal)
    }

    /**
     * Every Braintree error resets the PayPal button, even during a card save. Only
     * ErrorWithResponse carries a body that can be parsed into a field-level error.
     */
    override fun onError(error: Exception?) {
        Timber.w("Braintree error", error)
        resetPaypalUi()
        if (error is ErrorWithResponse) {
            handleBraintreeError(error)
        } else {
            showError(getString(R.string.unexpected_error))
        }
    }

    /**
     * Reads the JSON error body and looks only at the first GraphQL error. If the JSON is
     * malformed or the list is empty, the exception is caught and the generic error is shown. A
     * matching legacy code shows its message inline on the CVV field instead of in a snackbar.
     */
    private fun handleBraintreeError(error: ErrorWithResponse) {
        try {
            val graphQlErrorResponse = Gson()
                .fromJson(error.errorResponse, GraphQlErrorResponse::class.java)
            val graphQlError = graphQlErrorResponse.errors[0]
            // Legacy code 81707 marks a rejected CVV
            if (graphQlError.extensions.legacyCode == 81_707) {
                cardFormViewExpiresCvvBinding.cardCvvTip.error = getString(R.string.incorrect_cvv)
            } else {
                showError(error.message)
            }
        } catch (e: Exception) {
            showError(getString(R.string.unexpected_error))
        }
    }

    override fun onNetworkError() {
        showError(getString(R.string.network_error))
    }

    /**
     * The code and message are mapped to a display string. If that string is null or empty,
     * nothing is shown.
     */
    override fun onError(errorCode: String, errorMessage: String) {
        val errorResource = getErrorFromResource(errorCode, errorMessage)
        if (!errorResource.isNullOrEmpty()) makeSnackbar(errorResource)?.show()
    }

    override fun onCancel(requestCode: Int) {
        resetPaypalUi()
    }

    /**
     * A valid existing profile means edit mode: the name and billing fields are filled in, but the
     * card number and CVV are not, and a PayPal provider switches the radio selection. A null or
     * invalid profile means add mode, which asks the presenter for regions.
     */
    override fun onPaymentProfileReceived(userPaymentProfile: UserPaymentProfileView?) {
        userPaymentProfile?.takeIf {
            it.isValid()
        }?.apply {
            trackScreen(TRACK_ANALYTICS_EDIT)
            activityBinding.cardFormViewId.cardFirstNameField.setText(this.firstName)
            activityBinding.cardFormViewId.cardLastNameField.setText(this.lastName)
            activityBinding.billingInfoFormViewId.addressField.setText(this.address)
            activityBinding.billingInfoFormViewId.zipPostCodeField.setText(this.postalCode)
            activityBinding.billingInfoFormViewId.cityField.setText(this.city)
            checkProvider(this)
        } ?: run {
            trackScreen(TRACK_ANALYTICS_ADD)
            presenter.fetchRegions()
        }
    }

    /**
     * The provider is compared with "PayPal" ignoring case. Checking radioPaypal fires
     * onCheckedChanged, which hides the card and billing forms.
     */
    private fun checkProvider(userPaymentProfile: UserPaymentProfileView) {
        val provider = userPaymentProfile.provider
        if (!provider.isNullOrEmpty() && provider.toString().equals(PAYPAL_PROVIDER, true)) {
            activityBinding.radioPaypal.isChecked = true
        }
    }

    /**
     * The expiry strings are parsed with toInt, so the adapters must hold numeric strings (for
     * example "07" becomes 7). Anything else throws. If an adapter is missing, its expiry field is
     * left unset.
     */
    private fun addCardDataTo(paymentFormView: PaymentFormView) {
        paymentFormView.firstName = activityBinding.cardFormViewId.cardFirstNameField
            .text.toString()
        paymentFormView.lastName = activityBinding.cardFormViewId.cardLastNameField
            .text.toString()
        paymentFormView.cardNumber = activityBinding.cardFormViewId.cardNumberField
            .text.toString()
        monthAdapter?.let {
            paymentFormView.expirationMonth =
                it.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition)!!.toInt()
        }
        yearAdapter?.let {
            paymentFormView.expirationYear =
                it.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.selectedItemPosition)!!.toInt()
        }
    }

    /**
     * In PayPal mode every field is read from the account nonce and its billing address, using the
     * two-letter country code, and any null along the way leaves the field null. In card mode the
     * billing fields and spinners supply the data and addCardDataTo adds the card details.
     */
    override fun getPaymentInfoFormView(paypal: Boolean, payPalAccount: PayPalAccountNonce?): PaymentFormView {
        val paymentInfoFormView = PaymentFormView()
        if (paypal) {
            paymentInfoFormView.paypalEmail = payPalAccount?.email
            paymentInfoFormView.address = payPalAccount?.billingAddress?.streetAddress
            paymentInfoFormView.zipCode = payPalAccount?.billingAddress?.postalCode
            paymentInfoFormView.city = payPalAccount?.billingAddress?.locality
            paymentInfoFormView.countryCode = payPalAccount?.billingAddress?.countryCodeAlpha2
            paymentInfoFormView.firstName = payPalAccount?.firstName
            paymentInfoFormView.lastName = payPalAccount?.lastName
        } else {
            paymentInfoFormView.address = activityBinding.billingInfoFormViewId.addressField.text.toString()
            paymentInfoFormView.zipCode = activityBinding.billingInfoFormViewId.zipPostCodeField.text.toString()
            paymentInfoFormView.city = activityBinding.billingInfoFormViewId.cityField.text.toString()

            if (provinceAdapter != null) {
                // The state is sent only when the province spinner is visible.
                // setProvinceSelectorVisibility uses INVISIBLE, so a hidden spinner keeps its
                // layout space but adds no state.
                if (activityBinding.billingInfoFormViewId.spProvince.visibility == View.VISIBLE) {
                    (activityBinding.billingInfoFormViewId.spProvince.selectedItemPosition).apply {
                        (provinceAdapter?.getItem(this) as? Region)?.let {
                            paymentInfoFormView.state = it.code
                        }
                    }
                }
            }

            (countryAdapter?.getItem(
                activityBinding.billingInfoFormViewId.spCountry.selectedItemPosition
            ) as? Region)?.let {
                paymentInfoFormView.countryCode = it.code
            }

            addCardDataTo(paymentInfoFormView)
        }
        return paymentInfoFormView
    }

    /**
     * Changing the country asks the presenter to rebuild the province selector for the new Region.
     * A non-Region item is passed as null.
     */
    override fun showCountrySelector(countries: Array<Region>) {
        countryAdapter = RegionAdapter(
            this,
            R.layout.simple_payment_info_item,
            countries.toList()
        )
        activityBinding.billingInfoFormViewId.spCountry.setAdapter(countryAdapter)
        activityBinding.billingInfoFormViewId.spCountry
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.updateProvinceSelector(countryAdapter?.getItem(position) as? Region)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun showProvincesSelector(provinces: Array<Region>) {
        provinceAdapter = RegionAdapter(
            this,
            R.layout.simple_payment_info_item,
            provinces.toList()
        )
        activityBinding.billingInfoFormViewId.spProvince.setAdapter(provinceAdapter)
    }

    override fun setCountrySelectorAtPosition(position: Int) {
        activityBinding.billingInfoFormViewId.spCountry.setSelection(position)
    }

    override fun setProvinceSelectorAtPosition(position: Int) {
        activityBinding.billingInfoFormViewId.spProvince.setSelection(position)
    }

    /**
     * Uses INVISIBLE rather than GONE, so the billing layout does not shift when provinces appear.
     */
    override fun setProvinceSelectorVisibility(visible: Boolean) {
        activityBinding.billingInfoFormViewId.spProvince
            .visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showDifferentCountryOfIssuanceDialog() {
        dialogNavigator.showResourceMessage(
            R.string.different_country_dialog_description,
            R.string.different_country_dialog_title
        )
    }

    /**
     * Returns null before any country adapter exists or when the item is not a Region.
     */
    override fun getRegionByPosition(position: Int): Region? =
        countryAdapter?.getItem(position) as? Region

    /**
     * Called only when switching to card mode and re-enables the billing inputs. Nothing in this
     * class disables them.
     */
    private fun enableBillingAddressInfo() {
        activityBinding.billingInfoFormViewId.run {
            spCountry.setEnabled(true)
            zipPostCodeField.setEnabled(true)
            addressField.setEnabled(true)
            cityField.setEnabled(true)
        }
    }

    /**
     * Hides the whole main content behind the progress bar. The solidBackground flag does not
     * change this.
     */
    override fun showLoading(solidBackground: Boolean) {
        hide(activityBinding.mainContent)
        show(activityBinding.progressBar)
    }

    override fun hideLoading() {
        show(activityBinding.mainContent)
        hide(activityBinding.progressBar)
    }

    /**
     * Pairs a layout, used to show the error, with its edit text, used to read the value, for
     * validation.
     */
    private class TextInputPair(
        val textInputLayout: TextInputLayout,
        val textInputEditText: TextInputEditText
    )

    /**
     * Only the first id is read, so at least one must be passed. Ids other than the add and edit
     * constants log no screen.
     */
    fun trackScreen(vararg analyticId: String) {
        if (analyticId[0] == TRACK_ANALYTICS_ADD) {
            AnalyticsTracker.logScreen(
                getString(R.string.an_more),
                getString(R.string.an_add_payment_method)
            )
        } else if (analyticId[0] == TRACK_ANALYTICS_EDIT) {
            AnalyticsTracker.logScreen(
                getString(R.string.an_more),
                getString(R.string.an_edit_payment_method)
            )
        }
    }

    companion object {
        private const val PAYPAL_PROVIDER = "PayPal"

        private const val EXTRA_PAYMENT_PROFILE_ACTION = "PAYMENT_PROFILE_ACTION"
        private const val EXTRA_PAYMENT_SOURCE_SCREEN = "PAYMENT_SOURCE_SCREEN"
        private const val TRACK_ANALYTICS_ADD = "TRACK_ANALYTICS_ADD"
        private const val TRACK_ANALYTICS_EDIT = "TRACK_ANALYTICS_EDIT"
        /**
         * The only public constant.
         */
        const val REQUEST_CODE_PAYMENT_INFO = 1003

        /**
         * Puts the two extras that the save and nonce handlers read back from this activity's
         * intent.
         */
        fun getCallingIntent(
            context: Context,
            paymentProfileAction: String,
            sourceScreen: String
        ): Intent {
            val intent = Intent(context, AddPaymentMethodActivity::class.java)
            intent.putExtra(EXTRA_PAYMENT_PROFILE_ACTION, paymentProfileAction)
            intent.putExtra(EXTRA_PAYMENT_SOURCE_SCREEN, sourceScreen)
            return intent
        }
    }
}
