/*
 * The view group calls attachLayoutAnimationParameters for each child while it sets up its layout
 * animation. With a GridLayoutManager, this override fills in grid animation parameters from the
 * child's index and the span count. Any other setup falls back to the list behaviour.
 */
package com.calnovo.app.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose layout animation (scheduleLayoutAnimation) runs cell by cell when its
 * layout manager is a grid: each child gets its row and column, as a GridView gives them.
 */
class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun attachLayoutAnimationParameters(
        child: View?,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int
    ) {
        val grid = layoutManager as? GridLayoutManager
        // Without an adapter, or with a manager that is not a grid, each child gets ViewGroup's
        // plain index-and-count parameters.
        if (adapter == null || grid == null) {
            super.attachLayoutAnimationParameters(child, params, index, count)
            return
        }
        // Parameters that are already of the grid kind are reused; any other kind is replaced on
        // the child's layout params.
        val animationParams = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
            ?: GridLayoutAnimationController.AnimationParameters().also { params.layoutAnimationParameters = it }
        val columns = grid.spanCount
        animationParams.count = count
        animationParams.index = index
        animationParams.columnsCount = columns
        // Rows round up: 10 children in 3 columns give (10 + 2) / 3 = 4 rows, and child 7 sits at
        // column 7 % 3 = 1, row 7 / 3 = 2.
        animationParams.rowsCount = (count + columns - 1) / columns
        animationParams.column = index % columns
        animationParams.row = index / columns
    }
}
