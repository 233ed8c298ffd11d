/*
 * Shows a bottom sheet of actions for one library issue: download, delete, archive, unarchive and
 * remove. It takes publication id, issue id and library tab from its arguments and asks the
 * presenter to load the issue. It draws nothing until updateIssueItem supplies the IssueItem; that
 * call sets the header, the size row and which options are visible. Each option passes the current
 * item to the listener and then closes the sheet. While resumed, a download-completed event for
 * this same issue reloads it, so the options are worked out again.
 */
package com.calnovo.app.issue.main.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.BottomSheetIssueOptionsBinding
import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.AccessType
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import kotlinx.coroutines.launch
import javax.inject.Inject

class IssueOptionsBottomSheet : IssueOptionsBottomSheetBase(), IssueOptionsView {

    private var _binding: BottomSheetIssueOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject lateinit var presenter: IssueOptionsPresenter

    @Inject lateinit var eventManager: EventManager

    /**
     * Set only in updateIssueItem. The header, size row, options and every click handler read it,
     * so reading it before the first update throws UninitializedPropertyAccessException.
     */
    private lateinit var issueItem: IssueItem

    /**
     * Null when the arguments lack the key or hold something other than a LibraryTabId; setOptions
     * then leaves the Remove item as the layout set it.
     */
    private var libraryTabId: LibraryTabId? = null

    private var issueOptionsListener: IssueOptionsListener? = null

    /**
     * Filled by loadExtras from the arguments; both must be non-null before any load or event
     * match takes place.
     */
    private var publicationId: Int? = null
    private var issueId: Int? = null

    /**
     * The ids are always read from the arguments, which survive recreation. getInt reads a missing
     * key as 0, so the ids are null only when no arguments exist.
     */
    private fun loadExtras(savedInstanceState: Bundle?) {
        arguments?.let {
            publicationId = it.getInt(EXTRA_PUBLICATION_ID)
            issueId = it.getInt(EXTRA_ISSUE_ID)
            libraryTabId = it.getSerializable(LIBRARY_TAB_ID) as? LibraryTabId
        }
    }

    /**
     * Skips the request when either id is null, so a sheet built without arguments never gets an
     * item.
     */
    private fun loadIssueItem(publicationId: Int?, issueId: Int?) {
        if (issueId != null && publicationId != null) {
            presenter.loadIssueItem(publicationId, issueId)
        }
    }

    private fun setHeader() {
        binding.zbshHeader.apply {
            setTitle(issueItem.publicationName)
            setSubTitle(issueItem.name)
            // The qualified this reaches the sheet's own binding, because plain binding inside
            // apply resolves to the header's.
            contentDescription = this@IssueOptionsBottomSheet.binding.root.context.getString(
                R.string.a11y_list_issue_card,
                issueItem.publicationName,
                issueItem.name,
            )
            // This binding belongs to the header view, so the title and subtitle are muted and a
            // screen reader speaks only the combined description set above.
            this.binding.tvTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            this.binding.tvSubTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun setIssueSize() {
        binding.apply {
            bsSizeContainer.let { sizeContainer ->
                if (issueItem.downloadStatus == DownloadStatus.DownloadStateCancelled) {
                    sizeContainer.visibility = View.GONE
                } else if (issueItem.downloadStatus == DownloadStatus.Downloaded) {
                    sizeContainer.visibility = View.VISIBLE
                    // Formats the size through a string resource; a size of 12 might read as "12
                    // MB", depending on the resource.
                    bsSizeValue.text = context!!.getString(R.string.my_library_issue_size, issueItem.size)

                    // Joins the label and value so the row is read as one phrase, such as "Size 12
                    // MB".
                    bsSizeContainer.contentDescription = "${bsSizeText.text} ${bsSizeValue.text}"
                }
            }
        }
    }

    private fun setListeners() {

        lifecycleScope.launch {
            // The block starts on each resume and is cancelled when the sheet drops below RESUMED,
            // so events that arrive while paused are not handled here.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(Event.DownloadIssueCompletedEvent::class.java) { event ->
                    val issueId = this@IssueOptionsBottomSheet.issueId
                    val publicationId = this@IssueOptionsBottomSheet.publicationId
                    // Reloads only when both ids match; an event for issue 7 of publication 3
                    // reloads a sheet for issue 7 of publication 4 not at all.
                    if (issueId != null && event.issueId == issueId) {
                        if (publicationId != null && event.publicationId == publicationId) {
                            loadIssueItem(publicationId, issueId)
                        }
                    }
                }
            }
        }

        // With no listener set, a tap only closes the sheet.
        binding.apply {
            bottomSheetItemDownload.setOnClickListener {
                issueOptionsListener?.onItemDownloaded(issueItem)
                dismissBottomSheet()
            }
            bottomSheetItemDelete.setOnClickListener {
                issueOptionsListener?.onItemDeleted(issueItem)
                dismissBottomSheet()
            }
            bottomSheetItemArchive.setOnClickListener {
                issueOptionsListener?.onItemArchived(issueItem, true)
                dismissBottomSheet()
            }
            bottomSheetItemUnarchive.setOnClickListener {
                issueOptionsListener?.onItemArchived(issueItem, false)
                dismissBottomSheet()
            }
            bottomSheetItemRemove.setOnClickListener {
                issueOptionsListener?.onItemRemoved(issueItem)
                dismissBottomSheet()
            }
        }
    }

    private fun setOptions() {
        // On the Magazines tab, Remove is hidden for restricted-access issues; Downloaded and
        // Archived always hide it.
        when (libraryTabId) {
            LibraryTabId.V1.Magazines -> {
                binding.bottomSheetItemRemove.isVisible = issueItem.accessType != AccessType.Restricted
            }
            LibraryTabId.V1.Downloaded -> {
                binding.bottomSheetItemRemove.visibility = View.GONE
            }
            LibraryTabId.V1.Archived -> {
                binding.bottomSheetItemRemove.visibility = View.GONE
            }
            else -> Unit
        }
        // Runs on every update, so a reload after a download moves the sheet from Download to
        // Delete.
        setDownloadedOrDeletedOption(downloadStatus = issueItem.downloadStatus)
        setArchived(isArchived = issueItem.isArchived)
    }

    private fun setArchived(isArchived: Boolean) {
        // Exactly one of Archive and Unarchive is shown.
        if (isArchived) {
            binding.bottomSheetItemUnarchive.visibility = View.VISIBLE
            binding.bottomSheetItemArchive.visibility = View.GONE
        } else {
            binding.bottomSheetItemUnarchive.visibility = View.GONE
            binding.bottomSheetItemArchive.visibility = View.VISIBLE
        }
    }

    /**
     * Reads issueItem.downloadStatus. Downloaded and Downloading show Delete; any
     * other status shows Download. Exactly one of the two is visible.
     */
    private fun setDownloadedOrDeletedOption(downloadStatus: DownloadStatus) {
        if (issueItem.downloadStatus == DownloadStatus.Downloaded ||
            issueItem.downloadStatus == DownloadStatus.Downloading
        ) {
            binding.bottomSheetItemDownload.visibility = View.GONE
            binding.bottomSheetItemDelete.visibility = View.VISIBLE
        } else {
            binding.bottomSheetItemDownload.visibility = View.VISIBLE
            binding.bottomSheetItemDelete.visibility = View.GONE
        }
    }

    /**
     * Stored only in this field, so it is null again after the sheet is recreated until the caller
     * sets it once more.
     */
    fun setIssueOptionsListener(issueOptionsListener: IssueOptionsListener?) {
        this.issueOptionsListener = issueOptionsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetIssueOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ids must come from the arguments before loadIssueItem uses them. The event
        // subscription starts before the first load.
        loadExtras(savedInstanceState)
        setListeners()
        loadIssueItem(publicationId, issueId)
    }

    /**
     * Called for the first load and again after each matching download event; every visibility
     * rule is applied again from the new item.
     */
    override fun updateIssueItem(issueItem: IssueItem) {
        this.issueItem = issueItem
        setHeader()
        setIssueSize()
        setOptions()
    }

    override fun dismissBottomSheet() {
        dismiss()
    }

    companion object {
        val TAG: String = IssueOptionsBottomSheet::class.java.simpleName
        const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        const val EXTRA_ISSUE_ID = "ISSUE_ID"
        const val LIBRARY_TAB_ID = "library_tab_id"

        /**
         * Stores all three values as arguments so loadExtras can read them back after the fragment
         * is recreated.
         */
        fun newInstance(publicationId: Int, issueId: Int, libraryTabId: LibraryTabId) = IssueOptionsBottomSheet().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_PUBLICATION_ID, publicationId)
                putInt(EXTRA_ISSUE_ID, issueId)
                putSerializable(LIBRARY_TAB_ID, libraryTabId)
            }
        }
    }
}
