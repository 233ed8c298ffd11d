/*
 * Watches the change notifications of an IssueListAdapter holding two issues while it is switched
 * into and out of loading, and checks that the loading row takes position 2 both times.
 */
package com.calnovo.app.issue.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.issue.main.presentation.view.IssueListAdapter
import issue.IssueView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** While an issue list loads its next page, a loading row follows its issues; the list is told when it comes and goes. */
@RunWith(RobolectricTestRunner::class)
class IssueListLoadingRowTest {

    @Test
    fun theLoadingRowIsInsertedAfterTheIssuesAndRemovedAgain() {
        val adapter = IssueListAdapter(RuntimeEnvironment.getApplication(), null, "list")
        adapter.setDataSet(mutableListOf(IssueView(1003, 100), IssueView(1002, 100)))
        val told = mutableListOf<String>()
        // Records each insert, remove and change notification together with its start position.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { told += "changed $positionStart" }
        })

        adapter.setLoading(true)
        // Idling the main looper runs anything the adapter posted there, so posted notifications
        // are counted before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // Two issues plus the loading row.
        assertEquals(3, adapter.itemCount)
        adapter.setLoading(false)
        shadowOf(Looper.getMainLooper()).idle()

        // Positions 0 and 1 hold the issues, so the row is inserted and removed at 2, with no
        // change notification.
        assertEquals(listOf("inserted 2", "removed 2"), told)
    }
}
