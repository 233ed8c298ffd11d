/*
 * Shows one row per filter option, with the type's name as title, the current value's display name
 * and an icon for some types. refreshMenuOptions replaces the whole list, re-sorts it by filter
 * type and redraws every row. Tapping a row hands that row's FilterOption to the callback passed
 * to the constructor.
 */
package com.calnovo.app.issue.filter.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterMenuItemBinding
import com.dennis.theweek.us.R
import com.calnovo.app.issue.filter.domain.model.FilterType
import filter.FilterOption
import java.util.Comparator

class FilterMenuAdapter(
    private val onMenuClickedListener: (FilterOption) -> Unit
) : RecyclerView.Adapter<FilterMenuAdapter.FilterMenuViewHolder>() {

    class FilterMenuViewHolder(binding: FilterMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val filterMenuTitle = binding.filterTitle
        private val filterMenuSelection = binding.filterSelection
        private val filterMenuImage = binding.filterImage

        fun bind(item: FilterOption) {
            filterMenuTitle.setText(item.type.name)
            filterMenuSelection.setText(item.value.displayName)
            // Only Category and Language set an icon here; any other type leaves the image view as
            // it is.
            when (item.type) {
                FilterType.Category -> filterMenuImage.setImageResource(R.drawable.ic_category)
                FilterType.Language -> filterMenuImage.setImageResource(R.drawable.ic_language)
                else -> {
                }
            }
        }
    }

    val dataset = arrayListOf<FilterOption>()

    override fun getItemCount() = dataset.size

    fun refreshMenuOptions(menuOptionList: List<FilterOption>) {
        dataset.clear()
        // Rows are ordered by FilterTypeComparator, so the order the caller passes does not
        // matter, only the ordering of the types.
        dataset.addAll(menuOptionList.sortedWith(FilterTypeComparator()))
        // The whole list is replaced, so every row is redrawn rather than updated one by one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterMenuViewHolder, position: Int) {
        with(dataset[position]) {
            holder.bind(this)
            // The click listener captures the option bound at this position, so a tap reports
            // exactly that option.
            holder.itemView.setOnClickListener { onMenuClickedListener.invoke(this) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterMenuViewHolder {
        val itemViewBinding = FilterMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterMenuViewHolder(itemViewBinding)
    }

    internal class FilterTypeComparator : Comparator<FilterOption> {
        override fun compare(option1: FilterOption, option2: FilterOption) = compareValues(option1.type, option2.type)
    }
}
