/*
 * Lists resource names by kind as string arrays, and resolves country and province codes to
 * display names plus an Int flag value per country code.
 */
package config

interface ResourceLookup {
    fun getColorNames(): Array<String>
    fun getLayoutNames(): Array<String>
    fun getDimenNames(): Array<String>
    fun getCountryName(countryCode: String): String
    fun getCountryFlag(countryCode: String): Int
    /**
     * Takes the province code, then the code of its country.
     */
    fun getProvinceName(provinceCode: String, countryCode: String): String
    fun getImageNames(): Array<String>
    fun getFontNames(): Array<String>
    fun getCountryCodes(): Array<String>
    fun getLanguageCodes(): Array<String>
    fun getStyleNames(): Array<String>
}
