/*
 * Shows a bottom sheet of library sort rows and reports the chosen LibrarySortOption. The
 * presenter holds the current selection: the sheet asks it which rows to show, feeds it each
 * click, and implements the LibrarySortView callbacks that hide, show and check the rows. The
 * starting option travels in the arguments under SORTING, which newInstance or updateSortType set
 * and configureViews reads back.
 */
package com.calnovo.app.library.presentation.view.custom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SortFilterDialogBinding2 as SortFilterDialogBinding
import app.ui.util.hide
import app.ui.util.show
import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.view.LibraryPresenter
import com.calnovo.app.library.presentation.view.LibrarySortView
import javax.inject.Inject

class LibrarySortBottomSheet : BaseBottomSheetFragment(), LibrarySortView {
  private var _binding: SortFilterDialogBinding? = null
  /**
   * This is only valid between onCreateView and onDestroyView; outside that window checkNotNull
   * throws IllegalStateException.
   */
  private val binding: SortFilterDialogBinding get() = checkNotNull(_binding)

  private var librarySortListener: ((LibrarySortOption) -> Unit)? = null

  @Inject
  lateinit var presenter: LibraryPresenter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = SortFilterDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stores the presenter's current option under the same SORTING key that the arguments use.
    outState.putParcelable(SORTING, presenter.selectedOption)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setListeners()
    configureViews()
  }

  private fun setListeners() {
    binding.dateAddedSortType.setOnClickListener {
      presenter.selectOption(LibrarySortOption.AddedDate)
      applyAndDissmiss()
    }

    binding.publishDateSortType.setOnClickListener {
      presenter.selectOption(LibrarySortOption.PublishDate)
      applyAndDissmiss()
    }

    binding.alphabeticalSortType.setOnClickListener {
      presenter.selectOption(LibrarySortOption.Title)
      applyAndDissmiss()
    }
  }

  /**
   * Runs after the click listeners are set. If the arguments hold a SORTING option, it is selected
   * again through the presenter; with no arguments or no option, nothing is preselected here.
   */
  private fun configureViews() {
    presenter.showOrHideSortingOptions()
    binding.zbshHeader.setTitle(getString(R.string.sort_title))
    binding.zbshHeader.setSubTitle(null)

    (arguments?.getParcelable<LibrarySortOption>(SORTING))?.let { option ->
      presenter.selectOption(option)
    }
  }

  /**
   * Every row is hidden first, so only the options in the list end up visible; an empty list
   * leaves all three rows hidden.
   */
  override fun showOrHideSortingOptions(optionsToShow: List<LibrarySortOption>) {
    listOf(
      binding.dateAddedSortType,
      binding.publishDateSortType,
      binding.alphabeticalSortType,
    ).forEach { it.hide() }
    optionsToShow.forEach {
      when (it) {
        is LibrarySortOption.AddedDate -> binding.dateAddedSortType.show()
        is LibrarySortOption.PublishDate -> binding.publishDateSortType.show()
        is LibrarySortOption.Title -> binding.alphabeticalSortType.show()
      }
    }
  }

  /**
   * Clears all three rows and skips their drawable transitions, then checks only the row for the
   * given option.
   */
  override fun toggleOptions(option: LibrarySortOption) {
    binding.dateAddedSortType.setSelectedStatus(false)
    binding.dateAddedSortType.jumpDrawablesToCurrentState()

    binding.publishDateSortType.setSelectedStatus(false)
    binding.publishDateSortType.jumpDrawablesToCurrentState()

    binding.alphabeticalSortType.setSelectedStatus(false)
    binding.alphabeticalSortType.jumpDrawablesToCurrentState()

    when (option) {
      is LibrarySortOption.AddedDate -> binding.dateAddedSortType.setSelectedStatus(true)
      is LibrarySortOption.PublishDate -> binding.publishDateSortType.setSelectedStatus(true)
      is LibrarySortOption.Title -> binding.alphabeticalSortType.setSelectedStatus(true)
    }
  }

  /**
   * The listener and the dismissal run 300 ms later on the main thread. The option is read from
   * the presenter at that moment, not at the time of the click.
   */
  private fun applyAndDissmiss() {
    Handler(Looper.getMainLooper()).postDelayed({
      librarySortListener?.invoke(presenter.selectedOption)
      // The sheet may have been closed, recreated or had its state saved in the meantime; the
      // choice still applies.
      if (isAdded) dismissAllowingStateLoss()
    }, 300)
  }

  /**
   * The listener is kept only in a field, not in saved state, so a recreated sheet has no listener
   * until this is called again.
   */
  fun setLibrarySortListener(callback: (LibrarySortOption) -> Unit) {
    librarySortListener = callback
  }

  /**
   * Replaces the whole arguments bundle with one that holds only this option; configureViews picks
   * it up the next time the view is built.
   */
  override fun updateSortType(option: LibrarySortOption) {
    arguments = Bundle().apply {
      putParcelable(SORTING, option)
    }
  }

  /**
   * Reading this before presenter is injected throws UninitializedPropertyAccessException.
   */
  val selectedSortType: LibrarySortOption
    get() = presenter.selectedOption

  companion object {
    val TAG: String = LibrarySortBottomSheet::class.java.simpleName

    const val SORTING = "SORTING"

    fun newInstance(sortingType: LibrarySortOption): LibrarySortBottomSheet {
      return LibrarySortBottomSheet().apply {
        arguments = Bundle().apply {
          putParcelable(SORTING, sortingType)
        }
      }
    }
  }
}
