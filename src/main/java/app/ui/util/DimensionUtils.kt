package app.ui.util

import android.content.Context
import kotlin.math.roundToInt

object DimensionUtils {
    /** Density-independent pixels to the screen's pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
