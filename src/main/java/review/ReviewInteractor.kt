package review

import inappreview.ReviewPrompter
import javax.inject.Inject

/**
 * Asks Google Play for its in-app review flow on the current activity. Play decides whether the
 * review card is shown, so asking more than once is harmless.
 */
class ReviewInteractor @Inject constructor(
    private val reviewPrompter: ReviewPrompter,
) {
    fun requestReview() {
        reviewPrompter.requestReview(null, null, null)
    }
}
