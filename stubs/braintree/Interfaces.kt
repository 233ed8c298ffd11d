// Stand-in for Braintree: the listener interfaces the app implements.
package com.braintreepayments.api.interfaces

import com.braintreepayments.api.models.PaymentMethodNonce

interface BraintreeErrorListener {
    fun onError(error: Exception?)
}

interface BraintreeCancelListener {
    fun onCancel(requestCode: Int)
}

interface PaymentMethodNonceCreatedListener {
    fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?)
}

interface BraintreeResponseListener<T> {
    fun onResponse(t: T)
}
