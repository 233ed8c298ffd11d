/*
 * Backs the followed-issues list screen. It exposes a paged flow of the user's followed issues and
 * a selection mode for removing several of them through FollowItemInteractor. Selection can start
 * only on a list opened as editable; while it is active, taps toggle items instead of opening
 * them. The UI passes its LazyPagingItems into each list action so the view model can read the
 * loaded items, refresh or retry. A successful removal leaves selection mode, reloads the list,
 * sets resultOk and shows a snackbar.
 */
package com.calnovo.app.profile.followeditem.presentation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import home.HomeNavigator
import issue.IssueView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tracking.ResourceType
import user.session.UserSession
import javax.inject.Inject

class FollowedItemsListViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val application: Application,
    followedItemsInteractor: FollowedItemsListInteractor,
    private val followItemInteractor: FollowItemInteractor,
    userManagerRepository: UserSession,
    private val issueNavigator: IssueNavigator,
    private val homeNavigator: HomeNavigator,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    companion object {
        const val EXTRA_IS_EDITABLE = "IS_EDITABLE"

        /**
         * The extra is stored under the key that isEditable reads, so leaving out the argument
         * opens a read-only list.
         */
        fun getCallingIntent(context: Context, isEditable: Boolean = false): Intent {
            return Intent(context, FollowedItemsListActivity::class.java).apply {
                putExtra(EXTRA_IS_EDITABLE, isEditable)
            }
        }

        // Missing flag means the list is read-only.
        private fun SavedStateHandle.isEditable(): Boolean {
            return get<Boolean>(EXTRA_IS_EDITABLE) ?: false
        }

        private fun SavedStateHandle.setEditable(isEditable: Boolean) {
            this.set(EXTRA_IS_EDITABLE, isEditable)
        }
    }

    /**
     * Becomes true only after a successful removal.
     */
    var resultOk = false
        private set

    /**
     * Holds issueId values rather than list positions; as Compose state, each change recomposes
     * its readers.
     */
    internal val selectedIssues = mutableStateListOf<Int>()

    private val userId: Long = userManagerRepository.getUserId()

    /**
     * Read once at construction; it decides whether a long press can start selection.
     */
    val deleteIssuesEnabled = savedState.isEditable()

    /**
     * Loads pages of 20; cachedIn keeps the loaded pages in viewModelScope, so a new collector
     * reuses them instead of loading again.
     */
    val followedIssuesPager: Flow<PagingData<IssueView>> = followedItemsInteractor
        .getPager(userId, 20)
        .flow
        .cachedIn(viewModelScope)

    var selectionMode: Boolean by mutableStateOf(false)
        private set

    /**
     * showSnackbar suspends, which is why removeFavorites calls it inside a launched coroutine.
     */
    val snackbarHost = SnackbarHostState()

    private fun getSourceScreen(): String {
        return application.getString(R.string.an_screen_profile_favorites)
    }

    val selectedCount get() = selectedIssues.size

    fun isSelected(issue: IssueView): Boolean {
        return selectedIssues.contains(issue.issueId)
    }

    fun markResultOk() {
        resultOk = true
    }

    fun onEmptyButtonClick() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.SearchTab(""))
    }

    /**
     * In selection mode a tap only toggles the item; otherwise it opens the issue detail, tagged
     * with the favorites screen as its source.
     */
    fun onIssueClick(issue: IssueView, view: View) {
        if (!selectionMode) {
            issueNavigator.navigateToIssueDetail(
                issue,
                view,
                getSourceScreen()
            )
        } else {
            toggleSelection(issue)
        }
    }

    /**
     * Starts selection with the pressed item already selected; it does nothing on a read-only list
     * or when selection is already active.
     */
    fun onIssueLongClick(issue: IssueView) {
        if (deleteIssuesEnabled && !selectionMode) {
            toggleSelectionMode()
            toggleSelection(issue)
        }
    }

    fun onRefreshClick(pagingItems: LazyPagingItems<IssueView>) {
        pagingItems.refresh()
    }

    fun onRetryClick(pagingItems: LazyPagingItems<IssueView>) {
        pagingItems.retry()
    }

    /**
     * Two toggles of the same issue leave the selection unchanged.
     */
    internal fun toggleSelection(issue: IssueView) {
        val issueId = issue.issueId
        if (selectedIssues.contains(issueId)) {
            selectedIssues.remove(issueId)
        } else {
            selectedIssues.add(issueId)
        }
    }

    fun removeFavorites(pagingItems: LazyPagingItems<IssueView>) {
        // Built from the currently loaded snapshot, so selected issues that are not loaded are
        // left out.
        val publicationIdsToDelete = pagingItems
            .itemSnapshotList
            .items
            .filter { isSelected(it) }
            .map { it.followItemId ?: "" }

        // Only a single selection is named in the confirmation message.
        val publicationNameToDelete: String? = if (selectedIssues.size == 1) {
            pagingItems.itemSnapshotList.items.find { isSelected(it) }?.publicationName
        } else {
            null
        }

        // Both values above are captured before the task runs because onSuccess calls
        // toggleSelectionMode, which clears selectedIssues.
        runTask(
            task = {
                ResourceType.PublicationResource(
                    sourceScreen = getSourceScreen()
                )
                .let { resourceType ->
                    followItemInteractor.deleteFollowItem(publicationIdsToDelete, resourceType)
                }
            },
            onSuccess = {
                toggleSelectionMode()
                pagingItems.refresh()
                markResultOk()
                viewModelScope.launch {
                    // Exactly one selection with a non-blank name gets a named message; every
                    // other case uses the multi-item text.
                    snackbarHost.showSnackbar(
                        publicationNameToDelete?.takeIf(String::isNotBlank)?.let {
                            application.getString(
                                com.calnovo.sdk.R.string.followpublication_favorites_removed,
                                it
                            )
                        } ?: application.getString(
                            com.calnovo.sdk.R.string.followpublication_favorites_removed_multi
                        )
                    )
                }
            },
            onError = {
                pagingItems.refresh()
            },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Leaving selection mode clears the selection, so re-entering it starts with zero selected.
     */
    fun toggleSelectionMode() {
        selectionMode = !selectionMode
        if (!selectionMode) {
            selectedIssues.clear()
        }
    }

    /**
     * Example: with 20 items counted and 3 selected, the loaded unselected items are added. Once
     * the selected count reaches itemCount, the next call clears the selection.
     */
    fun toggleSelectAll(pagingItems: LazyPagingItems<IssueView>) {
        if (pagingItems.itemCount > selectedCount) {
            pagingItems.itemSnapshotList.items.forEach { issue ->
                if (!isSelected(issue)) {
                    selectedIssues.add(issue.issueId)
                }
            }
        } else {
            selectedIssues.clear()
        }
    }
}
