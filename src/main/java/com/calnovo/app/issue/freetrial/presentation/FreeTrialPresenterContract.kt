/*
 * Declares the free-trial operations that FreeTrialPresenter implements.
 */
package com.calnovo.app.issue.freetrial.presentation

import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2

interface FreeTrialPresenterContract : BasePresenter2 {

    fun cancelTask(task: CoroutineTask)

    fun checkUserSubscriptionsForTrialAction(productId: Long)

    /**
     * Because isFreeTrial defaults to false, callers that omit it mark the stored price as not
     * free.
     */
    fun getPriceAfterTrialInformation(productId: Long, isFreeTrial: Boolean = false)

    fun navigateToShop()

    override fun onDestroy()

    fun performFreeTrialAction()

    fun trackScreen(productId: Long)

    fun validateFreeTrialAction(productId: Long)
}
