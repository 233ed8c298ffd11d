package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid without predictive item animations: lists that replace their whole data set while
 * paging would otherwise hit RecyclerView's inconsistency checks.
 */
class NpaGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations() = false
}
