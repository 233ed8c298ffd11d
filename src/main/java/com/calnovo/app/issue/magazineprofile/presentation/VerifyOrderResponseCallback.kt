/*
 * Serves as a Unit-taking function object that moves the magazine profile screen into its loading
 * state and then opens the thank-you page for an order.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.services.model.PromotionType
import kotlin.jvm.internal.Ref
import order.OrderResult
import viewstate.MagazineProfileViewState

internal class VerifyOrderResponseCallback(
    private val presenter: MagazineProfilePresenter,
    private val result: Ref.ObjectRef<OrderResult>,
    private val promotionType: PromotionType,
) : (Unit) -> Unit {
    /**
     * Renders Loading before navigating. The result is read from the Ref at call time, so it uses
     * whatever OrderResult was stored there last.
     */
    override fun invoke(unit: Unit) {
        presenter.view.render(MagazineProfileViewState.Loading)
        presenter.purchasesNavigator.navigateToThankYouPage(result.element, promotionType = promotionType)
    }
}
