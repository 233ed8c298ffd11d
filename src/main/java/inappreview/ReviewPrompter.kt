/*
 * Runs the Play in-app review flow for one Activity. It asks the ReviewManager for review info
 * and, on success, launches the review with that info. Each stage is reported through optional
 * callbacks.
 */
package inappreview

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject

class ReviewPrompter @Inject constructor(
    private val activity: Activity
) {
    private val reviewManager: ReviewManager =
        ReviewManagerFactory.create(activity)

    fun requestReview(
        onReviewFlowRequestedComplete: Function0<Unit>?,
        onReviewFlowRequestedFailed: Function0<Unit>?,
        onReviewFlowCompleted: Function0<Unit>?
    ) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onReviewFlowRequestedComplete?.invoke()
                val reviewInfo: ReviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // A complete listener fires whether the launched flow succeeded or failed, and the
                // callback gets no result, so it does not show whether a review was left.
                flow.addOnCompleteListener {
                    onReviewFlowCompleted?.invoke()
                }
            } else {
                onReviewFlowRequestedFailed?.invoke()
            }
        }
    }
}
