/*
 * Shows a list of Category in a RecyclerView. Every row gets a CategoryViewHolder built from a
 * CategoryRecyclerItemBinding, whatever the view type. On bind, drawing is left to the holder, and
 * a click handler reports the category and its position to the optional listener. The list is read
 * by index, so whoever changes it must notify the adapter.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sh.Category
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.app.library.presentation.view.adapter.holder.CategoryViewHolder
import app.binding.CategoryRecyclerItemBinding

class CategoryAdapter(
        private val context: Context,
        private val mDataset: List<Category>,
        private val mListener: CategoryAdapter.OnCategoryClickedListener?) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val category: Category = mDataset[i]

        // The cast depends on onCreateViewHolder producing only CategoryViewHolder instances.
        val catHolder = holder as CategoryViewHolder
        catHolder.bind(category)
        val binding = catHolder.binding
        // The index i is captured at bind time, so a click reports the position the row had when
        // it was last bound. No handler is attached when the holder has no binding.
        binding?.let { binding.root.setOnClickListener { mListener?.onCategoryClickedListener(category, i) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = CategoryRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    interface OnCategoryClickedListener {
        fun onCategoryClickedListener(category: Category, position: Int)
    }
}
