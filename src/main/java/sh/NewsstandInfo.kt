/*
 * A newsstand's ids, names, country, currency and codes, with an optional locale.
 */
package sh

data class NewsstandInfo(
    val id: Int,
    val newsstandId: Int,
    val projectId: Int,
    val name: String,
    val internalName: String,
    val countryId: Int,
    val currencyCode: String,
    val code: String,
    val countryCode: String,
    val locale: String = "",
)
