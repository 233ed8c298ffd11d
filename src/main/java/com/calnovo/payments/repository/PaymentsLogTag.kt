/*
 * Holds the log tag for this package, which is the billing client interface's simple name.
 */
package com.calnovo.payments.repository

import billing.GoogleBillingClient

val TAG: String = GoogleBillingClient::class.java.simpleName
