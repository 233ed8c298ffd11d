/*
 * Lists the choices for one filter as radio buttons, each labelled with its option's display name.
 * The list and the selected option are fixed when the adapter is built. A row is checked when its
 * value equals the selected option's value, and a click passes that row's option to the callback.
 */
package com.calnovo.app.issue.filter.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterOptionViewHolderBinding
import com.dennis.theweek.us.R
import filter.FilterOption

class FilterOptionAdapter(
    private val dataset: List<FilterOption>,
    private val selectedOption: FilterOption?,
    private val onFilterChangedListener: (FilterOption) -> Unit
) : RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>() {

    class FilterOptionViewHolder(private val itemViewBinding: FilterOptionViewHolderBinding)
        : RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(item: FilterOption) = itemViewBinding.filterOption.setText(item.value.displayName)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
        with(dataset[position]) {
            holder.bind(this)
            // The safe call skips checking and the click listener when the row has no view with
            // this id.
            holder.itemView.findViewById<RadioButton>(R.id.filter_option)?.let {
                // When selectedOption is null, no row is checked, because the row's value is
                // always non-null.
                it.isChecked = this.value == selectedOption?.value
                // The adapter never changes its own selection; a click only reports the option to
                // the listener.
                it.setOnClickListener { onFilterChangedListener.invoke(this) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
        val itemViewBinding = FilterOptionViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterOptionViewHolder(itemViewBinding)
    }
}
