/*
 * Shows the possible values for one filter as a list, with the current value marked and scrolled
 * into view. newInstance packs the selected option and the candidate list into the Bundle
 * arguments. onViewCreated reads them back and builds a FilterOptionAdapter. A tapped value goes
 * to the parent's onFilterSelected, which in FilterDialogFragment passes it to the presenter and
 * pops this fragment off the back stack.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FilterIssuesOptionBinding
import filter.FilterOption
import com.calnovo.app.issue.filter.presentation.event.OnFilterMenuListener

internal class FilterOptionFragment : BaseFilterOptionFragment() {

    companion object {
        const val ARGS_SELECTED_FILTER = "ARGS_SELECTED_FILTER"
        /**
         * Has the same text as the dialog's key, but it is written to this fragment's own Bundle,
         * so the two do not clash.
         */
        const val ARGS_FILTER_OPTIONS = "ARGS_FILTER_OPTIONS"

        val TAG = FilterOptionFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            selected: FilterOption,
            from: List<FilterOption>
        ): FilterOptionFragment {
            return FilterOptionFragment().apply {
                val filterBundle: Bundle = Bundle()
                filterBundle.putParcelable(ARGS_SELECTED_FILTER, selected)
                filterBundle.putParcelableArrayList(ARGS_FILTER_OPTIONS, ArrayList(from))
                arguments = filterBundle
            }
        }
    }

    private var _binding: FilterIssuesOptionBinding? = null
    protected val binding get() = _binding!!
    private lateinit var selectedItemCallback: OnFilterMenuListener
    private var adapter: FilterOptionAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the parent fragment is missing or does not implement OnFilterMenuListener.
        selectedItemCallback = parentFragment as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val filterOptions = it.getParcelableArrayList<FilterOption>(ARGS_FILTER_OPTIONS) as List<FilterOption>
            // Null if the key is absent; the adapter and the indexOf below both receive that null.
            val selectedFilter = it.getParcelable<FilterOption>(ARGS_SELECTED_FILTER)

            binding
                .filterRecyclerItems
                .layoutManager = LinearLayoutManager(context)

            adapter = FilterOptionAdapter(filterOptions, selectedFilter) { filterSelected ->
                selectedItemCallback.onFilterSelected(filterSelected)
            }

            binding
                .filterRecyclerItems
                .adapter = adapter

            // indexOf compares with equals: if the selected value is the third entry, the result
            // is 2 and the list scrolls there; with no match it returns -1.
            val indexOfSelection = filterOptions.indexOf(selectedFilter)

            // Skips scrolling when the selection is not in the list, so the list stays at the top.
            if (indexOfSelection != -1) {
                binding
                    .filterRecyclerItems
                    .scrollToPosition(indexOfSelection)
            }
        }
    }
}
