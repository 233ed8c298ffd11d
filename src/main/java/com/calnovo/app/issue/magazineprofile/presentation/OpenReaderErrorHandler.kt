/*
 * Error callback that passes failures to the presenter's handleError with the current issue's ids.
 */
package com.calnovo.app.issue.magazineprofile.presentation

class OpenReaderErrorHandler(private val presenter: MagazineProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The ids are read when the error arrives, not when the handler is built.
        presenter.handleError(error, presenter.issueDetail.publicationId, presenter.issueDetail.issueId)
    }
}
