/*
 * Checks that LauncherShortcutsRepositoryImpl keeps one dynamic launcher shortcut for the last
 * read issue: setting it for issue 41 and then 42 leaves a single shortcut whose intent data is
 * the reader deep link for publication 7 and issue 42.
 */
package shortcuts

import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherShortcutsRepositoryTest {

    @Test
    fun lastReadIssueShortcutOpensTheNewestIssueInTheReader() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = LauncherShortcutsRepositoryImpl(context)

        repository.setLastReadIssueShortcut(publicationId = 7, issueId = 41)
        repository.setLastReadIssueShortcut(publicationId = 7, issueId = 42)

        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
        // One shortcut, not two, so the second call replaced the first.
        assertEquals(1, shortcuts.size)
        assertEquals("calnovo://calnovo.com/reader?publicationId=7&issueId=42", shortcuts[0].intent.data.toString())
    }
}
