/*
 * Shows the list of filter types with their current values, plus an apply button, inside the
 * filter dialog. newInstance stores the options in the Bundle arguments, and onViewCreated gives
 * them to a FilterMenuAdapter. refreshMenuOptions later swaps the rows and writes the new list
 * back into the arguments, so a recreated view starts from the latest options. Row taps and the
 * apply button go to the parent fragment, which must implement OnFilterMenuListener.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FilterIssuesMenuBinding
import com.dennis.theweek.us.R
import filter.FilterOption
import com.calnovo.app.issue.filter.presentation.event.OnFilterMenuListener
import decoration.GridSpacingItemDecoration

internal class FilterMenuFragment : BaseFilterMenuFragment() {

    companion object {
        const val ARGS_FILTER_MENU = "ARGS_FILTER_MENU"

        @JvmStatic
        fun newInstance(filterOptions: List<FilterOption>): FilterMenuFragment {
            return FilterMenuFragment().apply {
                // The Bundle is set as arguments before it is filled; it is the same object, so
                // the list put into it afterwards is still part of the arguments.
                Bundle().apply {
                    arguments = this
                    putParcelableArrayList(
                        ARGS_FILTER_MENU,
                        ArrayList<FilterOption>().apply {
                            addAll(filterOptions)
                        }
                    )
                }
            }
        }
    }

    private var _binding: FilterIssuesMenuBinding? = null
    private val binding get() = _binding!!
    private lateinit var menuItemCallback: OnFilterMenuListener
    private var adapter: FilterMenuAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or the parent does not implement
        // OnFilterMenuListener.
        menuItemCallback = parentFragment as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the list is never set up and adapter stays null, but the apply button
        // below is still wired.
        arguments?.let { safeBundle ->
            val menuOptions = safeBundle.getParcelableArrayList<FilterOption>(ARGS_FILTER_MENU) as List<FilterOption>
            binding
                .filterRecyclerMenu
                .layoutManager = LinearLayoutManager(context)
            binding
                .filterRecyclerMenu
                .setHasFixedSize(true)
            binding
                .filterRecyclerMenu
                .addItemDecoration(
                    GridSpacingItemDecoration(
                        context!!,
                        R.dimen.filter_recycler_decoration_margin
                    )
                )

            // A tapped row is passed to the parent, which in FilterDialogFragment asks the
            // presenter to open that filter's choices.
            adapter = FilterMenuAdapter { filterTypeSelected ->
                menuItemCallback.onOptionMenuSelected(filterTypeSelected)
            }

            adapter?.refreshMenuOptions(menuOptions)
            binding
                .filterRecyclerMenu
                .adapter = adapter
        }

        binding.applyButton.setOnClickListener {
            menuItemCallback.onApplyClicked()
        }
    }

    /**
     * Has an effect only after onViewCreated has created the adapter; earlier calls neither change
     * the rows nor update the arguments.
     */
    fun refreshMenuOptions(filterOptions: List<FilterOption>) {
        adapter?.let {
            it.refreshMenuOptions(filterOptions)
            // Keeps the arguments in step with the shown rows, so a later onViewCreated rebuilds
            // the list from the updated options.
            arguments?.putParcelableArrayList(ARGS_FILTER_MENU, ArrayList(filterOptions))
        }
    }
}
