/*
 * Hosts a filter dialog that shows a menu of filter options in a child container and swaps in a
 * list of choices when a menu entry is tapped. Taps from the child fragments reach this class
 * through OnFilterMenuListener and are passed on to the injected presenter. The FilterView methods
 * read the Bundle arguments, open the choice list or refresh the menu. The header has two modes:
 * menu mode with a reset action, and submenu mode with close, title, subtitle and icon.
 * presenter.loadData runs in onAttach, before any view exists, so the menu built in onViewCreated
 * uses whatever presenter.filterOptions holds by then.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FilterIssuesDialogBinding
import com.dennis.theweek.us.R
import filter.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener
import com.calnovo.app.issue.filter.presentation.event.OnFilterMenuListener
import javax.inject.Inject

internal class FilterDialogFragment :
    BaseFilterDialogFragment(),
    FilterView,
    OnFilterMenuListener {

    companion object {
        private const val ARGS_FILTER_TYPES = "ARGS_FILTER_TYPES"
        private const val ARGS_FILTER_OPTIONS = "ARGS_FILTER_OPTIONS"

        val TAG = FilterDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(filterTypes: List<FilterType>?, selectedFilters: List<FilterOption>?): FilterDialogFragment {
            return FilterDialogFragment().apply {
                val arguments = Bundle()
                selectedFilters?.let { options ->
                    arguments.putParcelableArrayList(
                        ARGS_FILTER_OPTIONS,
                        ArrayList(options)
                    )
                }
                filterTypes?.let { types ->
                    arguments.putParcelableArrayList(ARGS_FILTER_TYPES, ArrayList(types))
                }
                this.arguments = arguments
            }
        }
    }

    /**
     * Must be injected before onAttach runs, because onAttach calls loadData on it at once.
     */
    @Inject lateinit var presenter: FilterPresenter

    private var _binding: FilterIssuesDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Kept so updateFilters can push new options into the menu; it stays null until onViewCreated,
     * so updates that arrive earlier are dropped.
     */
    private var filterMenuFragment: FilterMenuFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesDialogBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Paired with setOnFilterChangedListener, so the presenter holds no listener once the
        // dialog is detached.
        presenter.unregisterOnFilterChangedListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The null call below reaches no presenter code; it only pops the back stack, which is
        // empty here, and puts the header into menu mode with its reset action.
        showFilterMenuFragment()
        // no item to show when the app is enter the screen first time.
        onFilterSelected(null)
    }

    //region FilterView interface
    override fun getRestoredOptions(): List<FilterOption>? {
        // Null when no arguments were set or newInstance got no selected filters.
        return arguments?.getParcelableArrayList<FilterOption>(ARGS_FILTER_OPTIONS)
    }

    override fun getFilterTypes(): ArrayList<FilterType>? {
        return arguments?.getParcelableArrayList<FilterType>(ARGS_FILTER_TYPES)
    }

    override fun updateFilters(options: List<FilterOption>) {
        // Does nothing while filterMenuFragment is still null.
        filterMenuFragment?.refreshMenuOptions(options)
    }

    override fun showFilterOptions(
        selected: FilterOption,
        from: List<FilterOption>
    ) {
        // The choice list replaces the menu in the same container, and the back stack entry lets
        // popBackStack in onFilterSelected bring the menu back.
        childFragmentManager
            .beginTransaction()
            .replace(
                binding
                    .filterFragmentContainer
                    .id,
                FilterOptionFragment.newInstance(selected, from)
            )
            .addToBackStack(null)
            .commit()

        showSubmenuTitles(selected)
    }

    //endregion

    override fun onFilterSelected(filterMenuOption: FilterOption?) {
        // Null means the user left without picking, so only a real choice reaches the presenter;
        // the menu comes back in both cases.
        filterMenuOption?.let {
            presenter.onFilterSelected(it)
        }
        // Undoes the transaction from showFilterOptions; with an empty back stack it does nothing.
        childFragmentManager.popBackStack()
        hideSubmenuTitles()
    }

    override fun onResetClicked() {
        presenter.onResetFilters()
    }

    override fun onApplyClicked() {
        presenter.onApplyFilters()
        // The dialog closes right after the presenter handles the apply.
        dismiss()
    }

    override fun onOptionMenuSelected(menuOptionSelected: FilterOption) {
        presenter.openFilterOptions(menuOptionSelected)
    }

    fun setOnFilterChangedListener(listener: OnFilterChangedListener) {
        presenter.registerOnFilterChangedListener(listener)
    }

    private fun showSubmenuTitles(selectedOption: FilterOption) {
        // In submenu mode reset is turned off, and close goes through onFilterSelected(null),
        // which returns to the menu without a selection.
        binding
            .header
            .setResetListener(null)
        binding
            .header
            .setCloseListener(View.OnClickListener {
                onFilterSelected(null)
            })
        binding
            .header
            .setTitle(selectedOption.type.name)
        binding
            .header
            .setSubTitle(selectedOption.value.displayName)
        // Only Category and Language get an icon; any other type shows no image, because
        // hideSubmenuTitles cleared it before.
        when (selectedOption.type) {
            FilterType.Category -> binding
                .header
                .setImage(R.drawable.ic_category)
            FilterType.Language -> binding
                .header
                .setImage(R.drawable.ic_language)
            else -> {
            }
        }
    }

    private fun hideSubmenuTitles() {
        // Puts the header back into menu mode: list title and reset action restored, and close,
        // image and subtitle cleared.
        binding
            .header
            .setTitle(getString(R.string.filter_list_title))
        binding
            .header
            .setResetListener {
                onResetClicked()
            }
        binding
            .header
            .setCloseListener(null)
        binding
            .header
            .setImage(null)
        binding
            .header
            .setSubTitle(null)
    }

    private fun showFilterMenuFragment() {
        // The menu gets the presenter's current options, which loadData prepared during onAttach.
        filterMenuFragment = FilterMenuFragment.newInstance(presenter.filterOptions)
        childFragmentManager
            .beginTransaction()
            .add(
                binding
                    .filterFragmentContainer
                    .id,
                filterMenuFragment!!
            )
            .commit()
    }
}
