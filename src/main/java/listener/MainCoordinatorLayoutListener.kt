package listener

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Implemented by the activity that hosts the main tabs: its coordinator layout holds the
 * snackbars that the tabs' fragments show.
 */
interface MainCoordinatorLayoutListener {
    fun getCoordinatorLayout(): CoordinatorLayout
}
