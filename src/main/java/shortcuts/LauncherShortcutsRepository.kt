package shortcuts

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * The app's shortcuts on the launcher, which lead into the signed-in user's content.
 */
interface LauncherShortcutsRepository {
    fun removeAllShortcuts()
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
}
