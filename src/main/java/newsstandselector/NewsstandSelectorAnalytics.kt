package newsstandselector

import analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Tells analytics which newsstand the user reads, so later events are reported under it.
 */
class NewsstandSelectorAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker,
) {

    fun setNewsstandId(newsstandId: Int) {
        analytics.setNewsstandId(newsstandId)
    }
}
