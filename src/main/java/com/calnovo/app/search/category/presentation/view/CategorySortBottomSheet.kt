/*
 * A bottom sheet with three sort options. It receives the current sort through newInstance
 * arguments, highlights it, reports a tap to its SortListener, and then closes. On recreation, the
 * saved selection takes priority over the arguments. The view binding exists only between
 * onCreateView and onDestroyView. The listener is not saved, so the host must call setListener
 * again after recreation.
 */
package com.calnovo.app.search.category.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dennis.theweek.us.R
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SortFilterDialogBinding
import javax.inject.Inject
import sorting.CategorySorting
import app.ui.util.hide

@AndroidEntryPoint
class CategorySortBottomSheet : HiltCategorySortBottomSheet() {

    /**
     * This is injected by Hilt and read in configureViews, during onViewCreated.
     */
    @Inject
    internal lateinit var configurationRepository: AppConfig

    private var _binding: SortFilterDialogBinding? = null
    /**
     * This throws if it is accessed outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The value stays null until it is restored or picked, and while it is null no option is
     * highlighted.
     */
    private var selectedSorting: CategorySorting? = null

    private var listener: SortListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = SortFilterDialogBinding.inflate(inflater, container, false).run {
        _binding = this
        return@run root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding reference is dropped so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The latest choice is saved so that a recreated sheet highlights it instead of the
        // original argument.
        outState.putParcelable(SORTING, selectedSorting)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews(savedInstanceState)
        setListeners()
    }

    private fun configureViews(savedInstanceState: Bundle?) {
        binding.zbshHeader.setTitle(getString(R.string.issue_list_sort_title))
        binding.zbshHeader.setSubTitle(null)
        // The recommended option is shown only when isYuspRecommendationsEnabled is true.
        if (!configurationRepository.isYuspRecommendationsEnabled()) {
            binding.recommendedSort.hide()
        }
        // Saved state wins over the arguments. For example, if the sheet opens with LatestSort,
        // the user picks TitleAscSorting and the device rotates, TitleAscSorting is restored.
        selectedSorting = (savedInstanceState ?: arguments)?.getParcelable(SORTING)

        selectedSorting?.let {
            toggleOptions(it)
        }
    }

    private fun setListeners() {
        binding.mostPopularSort.setOnClickListener {
            // The mostPopularSort view stands for LatestSort.
            selectOption(CategorySorting.LatestSort)
        }

        binding.recommendedSort.setOnClickListener {
            selectOption(CategorySorting.RecommendedSort)
        }

        binding.alphabeticalSort.setOnClickListener {
            selectOption(CategorySorting.TitleAscSorting)
        }
    }

    private fun selectOption(sorting: CategorySorting) {
        // The steps run in this order: store the choice, highlight it, notify the listener, then
        // dismiss after the delay.
        selectedSorting = sorting
        toggleOptions(sorting)
        listener?.onSortSelected(sorting)

        // The 300 ms delay keeps the new highlight visible briefly before the sheet closes. The sheet
        // may have been recreated or had its state saved in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            // dismissAllowingStateLoss does not throw when it is called after onSaveInstanceState,
            // which a plain dismiss would do.
            if (isAdded) dismissAllowingStateLoss()
        }, 300)
    }

    private fun toggleOptions(sortType: CategorySorting) {
        // The update is posted to the main looper, so it runs after the current message, for
        // example after view setup has finished.
        Handler(Looper.getMainLooper()).post {
            binding.apply {
                mostPopularSort.setSelectedStatus(sortType == CategorySorting.LatestSort)
                // The drawables jump straight to the new selected state instead of animating to
                // it.
                mostPopularSort.jumpDrawablesToCurrentState()
                recommendedSort.setSelectedStatus(sortType == CategorySorting.RecommendedSort)
                recommendedSort.jumpDrawablesToCurrentState()
                alphabeticalSort.setSelectedStatus(sortType == CategorySorting.TitleAscSorting)
                alphabeticalSort.jumpDrawablesToCurrentState()
            }
        }
    }

    /**
     * The listener is not stored in the arguments or in saved state, so it has to be set again
     * whenever the sheet is recreated.
     */
    fun setListener(listener: SortListener) {
        this.listener = listener
    }

    interface SortListener {
        fun onSortSelected(sorting: CategorySorting)
    }

    companion object {
        /**
         * The activity looks up an existing sheet under this tag before it creates a new one.
         */
        val TAG: String = CategorySortBottomSheet::class.java.simpleName
        const val SORTING = "SORTING"

        fun newInstance(sortingType: CategorySorting): CategorySortBottomSheet {
            val sortBottomSheet = CategorySortBottomSheet()
            val args = Bundle().apply {
                // The sort is kept in the arguments, which the fragment manager restores when it
                // recreates the sheet.
                putParcelable(SORTING, sortingType)
            }
            sortBottomSheet.arguments = args

            return sortBottomSheet
        }
    }
}
