package com.calnovo.services.model.request

/** How a product is bought: once, as a single issue, or as a renewing subscription. */
enum class PurchaseMode {
    SINGLE_ISSUE,
    SUBSCRIPTION
}
