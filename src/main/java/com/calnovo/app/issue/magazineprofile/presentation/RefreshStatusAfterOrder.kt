/*
 * Requests single-issue status, then subscription status, for the presenter's current issue.
 */
package com.calnovo.app.issue.magazineprofile.presentation

fun MagazineProfilePresenter.refreshStatusAfterOrder() {
    getSingleIssueStatus(issueDetail)
    getSubscriptionStatus(issueDetail)
}
