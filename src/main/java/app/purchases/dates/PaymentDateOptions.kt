/*
 * Supplies month names from string resources and a run of consecutive years starting at the
 * current calendar year, through the DateOptionsSource interface.
 */
package app.purchases.dates

import android.content.res.Resources
import com.dennis.theweek.us.R
import com.calnovo.app.purchases.addpaymentmethod.domain.DateOptionsSource
import java.util.Calendar
import javax.inject.Inject

class PaymentDateOptions @Inject constructor(
    private val resources: Resources
) : DateOptionsSource {
    override suspend fun getMonthsArray(): Array<String> {
        return resources.getStringArray(R.array.months)
    }

    override suspend fun getYearsArrayFromNowTo(numberOfYears: Int): Array<Int> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // With current year Y and numberOfYears 3 the result is Y, Y+1, Y+2, and 0 gives an empty
        // array.
        return Array(numberOfYears) { it + year }
    }
}
