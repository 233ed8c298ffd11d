package resources

import android.content.res.Resources
import androidx.annotation.BoolRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Reads the app's strings and values for classes that hold no Context (presenters, interactors,
 * view models).
 */
class ResourceProvider @Inject constructor(private val resources: Resources) {

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) resources.getString(id) else resources.getString(id, *formatArgs)

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String = resources.getQuantityString(id, quantity)

    fun getBoolean(@BoolRes id: Int): Boolean = resources.getBoolean(id)

    fun getInt(@IntegerRes id: Int): Int = resources.getInteger(id)
}
