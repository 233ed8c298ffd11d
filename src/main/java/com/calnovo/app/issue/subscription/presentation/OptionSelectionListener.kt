/*
 * Callback through which a tapped subscription option is reported upward.
 */
package com.calnovo.app.issue.subscription.presentation

import subscription.Subscription

interface OptionSelectionListener {
    fun onOptionSelected(selectedProduct: Subscription)
}
