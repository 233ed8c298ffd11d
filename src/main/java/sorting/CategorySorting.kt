package sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The orders a category's list of publications can be shown in, each with the sort the backend
 * is asked for; the recommended order is the backend's own.
 */
sealed class CategorySorting(val sortBy: String?) : Parcelable {
    @Parcelize
    data object LatestSort : CategorySorting("-cover_date")

    @Parcelize
    data object RecommendedSort : CategorySorting(null)

    @Parcelize
    data object TitleAscSorting : CategorySorting("+name")
}
