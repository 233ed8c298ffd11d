package com.calnovo.app.profile.account.base.presentation.activity

import com.calnovo.core.presentation.presenter.BasePresenter2

interface AuthenticationPresenterContract : BasePresenter2 {
    /**
     * After a sign-in from sourceScreen: what the device bought as a guest joins the account.
     */
    fun mergeGuestUser(sourceScreen: String)
}
