/*
 * Shortens an issue description once its TextView has been laid out and adds a clickable link that
 * opens the issue's more-info screen. It is registered as a global layout listener, runs once,
 * reads the measured line count and writes the new text into the activity's issueDescription view.
 * Text that reaches maxLine lines is cut to make room for moreInfoText; shorter text gets the
 * more-button label after a space. Both links look up the issue from the activity's intent and do
 * nothing if none is found.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.ViewTreeObserver
import android.widget.TextView
import com.dennis.theweek.us.R
import app.ui.util.setLinkClickListener

class TextViewResizableListener internal constructor(
    private val tv: TextView,
    private val maxLine: Int,
    private val moreInfoText: String,
    private val activity: MagazineProfileActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    @Suppress("ComplexMethod")
    override fun onGlobalLayout() {
        // Removed first so that the setText calls below, which cause a new layout, don't run this
        // listener again.
        tv.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val lineCount = tv.lineCount
        // Equal counts also take this branch, so text that exactly fills maxLine lines is still
        // cut.
        if (lineCount >= maxLine) {
            // Cut the text at the end of the last allowed line, leaving room for the link text
            val lineEndIndex: Int = tv.layout.getLineEnd(maxLine - 1)
            // If line maxLine-1 ends at index 120 and moreInfoText has 12 characters, split is
            // 108, and characters 0 to 107 are kept, followed by moreInfoText.
            val split = (lineEndIndex - moreInfoText.length)
            // If moreInfoText is as long as the allowed text, there is no room, and the
            // description is left unchanged.
            if (split <= 0) return
            activity.magazineProfileActivity.issueDescription.run {
                val text = tv.text.subSequence(0, split).toString() + moreInfoText
                setText(text)
                // The link covers the more_info_text string resource, matched with case, so it is
                // found only if the appended moreInfoText contains that string.
                setLinkClickListener(activity.getString(R.string.more_info_text), ignoreCase = false) {
                    val issueView = activity.getIssueViewFromIntent()
                    if (issueView != null) {
                        activity.presenter.openIssueMoreInfo.invoke(
                            issueView.issueId,
                            issueView.publicationId
                        )
                    } else {
                        //DO NOTHING. We don't have an issue view to proceed with the navigation.
                    }
                }
            }
        } else {
            activity.magazineProfileActivity.issueDescription.run {
                // Short text keeps its full content, and the more_button label appended here
                // becomes the link below.
                val text = "${tv.text} ${activity.getString(R.string.more_button)}"
                setText(text)
                setLinkClickListener(activity.getString(R.string.more_button), ignoreCase = false) {
                    val issueView = activity.getIssueViewFromIntent()
                    if (issueView != null) {
                        activity.presenter.openIssueMoreInfo.invoke(
                            issueView.issueId,
                            issueView.publicationId
                        )
                    } else {
                        //DO NOTHING. We don't have an issue view to proceed with the navigation.
                    }
                }
            }
        }
    }
}
