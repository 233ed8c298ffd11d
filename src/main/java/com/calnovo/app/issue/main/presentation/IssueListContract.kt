/*
 * Lists the view operations that BaseIssueListPresenter drives: replacing or appending issues from
 * a start position, separate refresh and pagination loading indicators, and the network and
 * unexpected error callbacks.
 */
package com.calnovo.app.issue.main.presentation

import issue.IssueView
import com.calnovo.app.base.presentation.view.BaseView
import com.calnovo.app.base.presentation.view.ConnectionAwareView

interface IssueListContract : BaseView, ConnectionAwareView {

    fun showData(issues: List<IssueView>)

    fun addData(issues: List<IssueView>, positionStart: Int)

    fun showDeletedConfirmationMessage(ids: List<String>)

    fun setResultOk()

    fun getSourceScreen(): String

    fun showRefreshLoading()

    fun showPaginationLoading()

    override fun showLoading(loading: Boolean)

    override fun hideLoading()

    override fun onUnexpectedError()

    override fun onNetworkError()
}
