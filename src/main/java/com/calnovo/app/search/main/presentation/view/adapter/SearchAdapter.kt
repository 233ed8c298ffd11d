/*
 * Shared base for the search result adapters, holding the context, the items and the click
 * listener that subclasses bind. The row count always equals the size of the current dataSet.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter

abstract class SearchAdapter<T>(
    private val context: Context,
    dataSet: List<T>,
    onClickItemListener: OnClickItemListener<T>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    protected var dataSet: List<T> = dataSet
    protected var onClickItemListener: OnClickItemListener<T> = onClickItemListener

    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    interface OnClickItemListener<T> {
        fun onClick(view: View, item: T, position: Int)
    }
}
