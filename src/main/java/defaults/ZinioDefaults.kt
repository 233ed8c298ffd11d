package defaults

import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier

/**
 * What the reader SDK takes from the host besides its configuration: the language identifier its
 * text tools use to name the language of a selection.
 */
class ZinioDefaults(val languageIdentifier: LanguageIdentifier) {

    companion object {
        /** The defaults with ML Kit's language identifier. */
        @JvmStatic
        fun defaults(): ZinioDefaults = ZinioDefaults(LanguageIdentification.getClient())
    }
}
