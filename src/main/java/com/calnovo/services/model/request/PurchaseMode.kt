package com.calnovo.services.model.request

/** What a purchase buys: one issue or a subscription. */
enum class PurchaseMode { SINGLE_ISSUE, SUBSCRIPTION }
