package shortcuts

import javax.inject.Inject

class LauncherShortcutsInteractor @Inject constructor(
    private val launcherShortcutsRepository: LauncherShortcutsRepository,
) {
    /**
     * On sign-out no shortcut may lead into the user's content any more.
     */
    fun clearAllShortcuts() = launcherShortcutsRepository.removeAllShortcuts()

    /** The launcher offers the issue the user opened last. */
    fun setLastReadIssue(publicationId: Int, issueId: Int) =
        launcherShortcutsRepository.setLastReadIssueShortcut(publicationId, issueId)
}
