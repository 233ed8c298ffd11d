/*
 * Shows a list of Category items, one inflated category_recycler_item row each, with an image and
 * a name. setDataSet replaces the whole list. A tap on a row calls the constructor callback with
 * the row's title view and its category.
 */
package com.calnovo.app.search.category.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.app.base.presentation.extension.setClickListenerWithDebounce
import sh.Category
import app.ui.util.loadImageWithDefaults
import androidx.core.net.toUri
import ui.holder.ItemViewHolder

class CategoriesRecyclerAdapter(
    private val context: Context,
    private var onItemClickedListener: (View, Category) -> Unit,
) : BaseRecyclerAdapter<ItemViewHolder>() {

    override fun getContext(): Context = context

    /**
     * The list starts empty, so getItemCount is 0 until setDataSet is called.
     */
    private var dataSet: List<Category> = ArrayList()
    override fun getItemCount(): Int = dataSet.size

    fun setDataSet(dataset: List<Category>) {
        // The caller's list is stored as is. notifyDataSetChanged then rebinds every row without
        // diffing.
        dataSet = dataset
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val category = dataSet[position]
        // The click listener is set again on every bind. This way a recycled holder always reports
        // the category at its current position.
        holder.itemView.setClickListenerWithDebounce {
            // The title view is required here (!!), whereas the lookups below skip a missing view.
            val transitionView: View = holder.itemView.findViewById<View>(R.id.tv_category_title)!!
            onItemClickedListener.invoke(transitionView, category)
        }
        // A null imageUrl is turned into a Uri of an empty string, so loadImageWithDefaults always
        // receives a non-null Uri.
        val uri = category.imageUrl.orEmpty().toUri()
        holder.itemView.findViewById<ImageView>(R.id.iv_category_image)
            ?.loadImageWithDefaults(uri)
        holder.itemView.findViewById<TextView>(R.id.tv_category_title)?.apply {
            text = category.name
            // The name and the accessibility string are joined with no separator between them.
            contentDescription =
                "${category.name}${context.getString(R.string.a11y_category_button)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.category_recycler_item, parent, false),
    )
}
