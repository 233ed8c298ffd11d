package regions

import android.annotation.SuppressLint
import android.content.res.Resources
import com.dennis.theweek.us.R
import config.ResourceLookup
import java.util.Locale
import javax.inject.Inject

/**
 * Countries for payment profiles and newsstands: the codes and names come from the platform's
 * locales, and a flag is the drawable named by the lower-case code, or the world icon. The other
 * lookups of [ResourceLookup] have no callers among the regions and give nothing.
 */
class RegionsRepositoryImpl @Inject constructor(private val resources: Resources) : ResourceLookup {

    override fun getCountryCodes(): Array<String> = Locale.getISOCountries()

    /** The country's name. */
    override fun getCountryName(countryCode: String): String = Locale("", countryCode).displayCountry

    /** The flag of a country code. */
    @SuppressLint("DiscouragedApi")
    override fun getCountryFlag(countryCode: String): Int =
        resources.getIdentifier(countryCode.lowercase(Locale.ROOT), "drawable", resources.getResourcePackageName(R.drawable.ic_world))
            .takeIf { it != 0 } ?: R.drawable.ic_world

    /** A province's name in a country; no province names ship, so the code stands for it. */
    override fun getProvinceName(provinceCode: String, countryCode: String): String = provinceCode

    override fun getColorNames(): Array<String> = emptyArray()
    override fun getLayoutNames(): Array<String> = emptyArray()
    override fun getDimenNames(): Array<String> = emptyArray()
    override fun getImageNames(): Array<String> = emptyArray()
    override fun getFontNames(): Array<String> = emptyArray()
    override fun getLanguageCodes(): Array<String> = emptyArray()
    override fun getStyleNames(): Array<String> = emptyArray()
}
