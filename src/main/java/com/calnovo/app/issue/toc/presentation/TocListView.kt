/*
 * Callbacks the TOC presenter drives on its screen: content display, separate loading indicators
 * for fetching the list and opening a story, and network, unexpected and forbidden-download error
 * reports.
 */
package com.calnovo.app.issue.toc.presentation

import app.articles.model.TocStoryList
import com.calnovo.app.base.presentation.view.BaseView
import com.calnovo.app.base.presentation.view.ConnectionAwareView

interface TocListView : BaseView, ConnectionAwareView {
    fun showTocList(tocList: TocStoryList)
    fun showProgressLoading()
    fun hideProgressLoading()
    override fun showLoading(dialog: Boolean)
    override fun hideLoading()
    override fun onNetworkError()
    override fun onUnexpectedError()
    fun showForbiddenDownloadError(publicationId: Int, issueId: Int)
}
