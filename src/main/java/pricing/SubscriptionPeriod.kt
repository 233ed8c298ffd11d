package pricing

import androidx.annotation.PluralsRes
import com.dennis.theweek.us.R
import resources.ResourceProvider

/** The units of a subscription or trial period, with the plural label of each. */
enum class SubscriptionPeriod(@PluralsRes val label: Int) {
    Day(R.plurals.days),
    Week(R.plurals.weeks),
    Month(R.plurals.months),
    Year(R.plurals.years)
}

/** The unit's label for [count] units, e.g. "month" for 1 and "months" for 3. */
fun SubscriptionPeriod.format(resources: ResourceProvider, count: Int): String =
    resources.getQuantityString(label, count)
