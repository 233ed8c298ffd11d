package shortcuts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.dennis.theweek.us.R

/**
 * The app's shortcuts on the launcher, which lead into the signed-in user's content.
 */
interface LauncherShortcutsRepository {
    fun removeAllShortcuts()

    /** Points the "last read issue" shortcut at this issue, in place of the one before. */
    fun setLastReadIssueShortcut(publicationId: Int, issueId: Int)
}

class LauncherShortcutsRepositoryImpl(private val context: Context) : LauncherShortcutsRepository {

    /**
     * Removes the dynamic shortcuts and disables pinned ones, which the launcher keeps otherwise.
     */
    override fun removeAllShortcuts() {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).map { it.id }
        if (pinned.isNotEmpty()) ShortcutManagerCompat.disableShortcuts(context, pinned, null)
    }

    /** The shortcut opens the issue in the reader through the app's deep link (DeepLinkInteractor). */
    override fun setLastReadIssueShortcut(publicationId: Int, issueId: Int) {
        val link = Uri.parse("calnovo://calnovo.com/reader?publicationId=$publicationId&issueId=$issueId")
        val shortcut = ShortcutInfoCompat.Builder(context, LAST_READ_ISSUE_ID)
            .setShortLabel(context.getString(R.string.shortcut_last_read_issue))
            .setIntent(Intent(Intent.ACTION_VIEW, link).setPackage(context.packageName))
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    private companion object {
        const val LAST_READ_ISSUE_ID = "last_read_issue"
    }
}
