package com.calnovo.sdk.meteredpaywall.domain.model

/** Units of the metered paywall's period, by the names the backend uses. */
enum class MeteredPeriodType(val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year")
}
