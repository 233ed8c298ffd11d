/*
 * Error callback that passes failures to handleError with publication and issue ids fixed when it
 * is built.
 */
package com.calnovo.app.issue.magazineprofile.presentation

class OpenTocStoryErrorHandler(
    private val presenter: MagazineProfilePresenter,
    private val publicationId: Int,
    private val issueId: Int
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.handleError(error, publicationId, issueId)
    }
}
