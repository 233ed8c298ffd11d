// Stand-in for Braintree: the errors the app catches.
package com.braintreepayments.api.exceptions

class InvalidArgumentException(message: String) : Exception(message)

/** A gateway refusal: its HTTP status and the gateway's JSON answer. */
class ErrorWithResponse(val statusCode: Int, val errorResponse: String, message: String) : Exception(message)
