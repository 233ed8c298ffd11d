package purchasemodel

import pricing.SubscriptionPeriod
import pricing.format
import resources.ResourceProvider

/**
 * The unit of a subscription's period, read from its name ("month", "Years") or its ISO-8601
 * designator ("M"); null for none or an unknown one.
 */
fun toSubscriptionPeriod(period: String?): SubscriptionPeriod? {
    val name = period?.trim()?.lowercase()?.removeSuffix("s") ?: return null
    return SubscriptionPeriod.values().firstOrNull { unit ->
        unit.name.lowercase() == name || unit.name.first().lowercase() == name
    }
}

/** The period's unit label for [count] units, e.g. "months" for 6; empty without a unit. */
fun getPeriodLabel(period: SubscriptionPeriod?, resources: ResourceProvider, count: Int): String =
    period?.format(resources, count).orEmpty()
