package config

/**
 * Callers pass resource names as string keys and get values or ids back.
 */
interface ResourceLookup {
    fun getColorNames(): Array<String>
    fun getLayoutNames(): Array<String>
    fun getDimenNames(): Array<String>
    fun getStringValue(key: String): String
    fun getResourceId(key: String): Int
    /**
     * Takes exactly one format argument.
     */
    fun getFormattedString(key: String, argument: String): String
    fun getImageNames(): Array<String>
    fun getFontNames(): Array<String>
    fun getCountryCodes(): Array<String>
    fun getLanguageCodes(): Array<String>
    fun getStyleNames(): Array<String>
}
