// Stand-in for Braintree (com.braintreepayments.api:braintree 3.x), which this build does not use:
// only the classes and members the app calls. No payment gateway stands behind it, so nothing is
// paid: card tokenizing ends in an error, the PayPal billing agreement is cancelled, and device data
// is a local correlation id.
package com.braintreepayments.api

import android.os.Handler
import android.os.Looper
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PayPalRequest
import java.util.UUID

/**
 * The client for one activity: it reports to the listener interfaces that the activity implements,
 * on the main thread, as the library does.
 */
class BraintreeFragment private constructor(private val host: Any, private val authorization: String) {

    private val main = Handler(Looper.getMainLooper())

    internal fun postError(error: Exception) {
        main.post { (host as? BraintreeErrorListener)?.onError(error) }
    }

    internal fun postCancel(requestCode: Int) {
        main.post { (host as? BraintreeCancelListener)?.onCancel(requestCode) }
    }

    companion object {
        /** A client token or a tokenization key; anything blank is refused, as the library does. */
        @JvmStatic
        @Throws(InvalidArgumentException::class)
        fun newInstance(activity: Any, authorization: String?): BraintreeFragment {
            if (authorization.isNullOrBlank()) throw InvalidArgumentException("Authorization provided is invalid: $authorization")
            return BraintreeFragment(activity, authorization)
        }
    }
}

object Card {
    /** With no gateway the card cannot be verified: the error listener gets the gateway's refusal. */
    @JvmStatic
    fun tokenize(fragment: BraintreeFragment, cardBuilder: CardBuilder) {
        val message = "Card payments are not available"
        fragment.postError(
            ErrorWithResponse(422, "{\"errors\":[{\"message\":\"$message\",\"extensions\":{\"legacyCode\":\"0\"}}]}", message)
        )
    }
}

object PayPal {
    /** The request code PayPal's browser switch reports with. */
    const val BILLING_AGREEMENT_REQUEST_CODE = 13591

    /** No PayPal site to switch to: the buyer is taken to have left without agreeing. */
    @JvmStatic
    fun requestBillingAgreement(fragment: BraintreeFragment?, request: PayPalRequest) {
        fragment?.postCancel(BILLING_AGREEMENT_REQUEST_CODE)
    }
}

object DataCollector {
    @JvmStatic
    fun collectDeviceData(fragment: BraintreeFragment, listener: BraintreeResponseListener<String>) {
        listener.onResponse("{\"correlation_id\":\"${UUID.randomUUID().toString().replace("-", "")}\"}")
    }
}
