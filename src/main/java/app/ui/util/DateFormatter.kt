package app.ui.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates that the backend sends (ISO 8601, "2024-05-01" or "2024-05-01T10:00:00Z") as the user reads them. */
object DateFormatter {
    private const val BACKEND_DATE = "yyyy-MM-dd"

    /** The day of [date] in the device's medium date style, or null when there is no readable date. */
    fun format(date: String?): String? {
        if (date.isNullOrBlank() || date.length < BACKEND_DATE.length) return null
        return try {
            val parsed = SimpleDateFormat(BACKEND_DATE, Locale.US).apply { isLenient = false }
                .parse(date.substring(0, BACKEND_DATE.length))
            parsed?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
        } catch (e: ParseException) {
            null
        }
    }
}
