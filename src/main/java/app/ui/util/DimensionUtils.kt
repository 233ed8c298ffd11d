package app.ui.util

import android.content.Context
import kotlin.math.roundToInt

object DimensionUtils {
    /** Density-independent pixels to the screen's pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}

/** This many density-independent pixels in the screen's pixels. */
fun Int.toPixels(context: Context): Int = DimensionUtils.dpToPx(this, context)
