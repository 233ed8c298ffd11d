package com.calnovo.app.purchases.confirmation.presentation

import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import mapper.toPriceView
import ddo.PriceDdo
import app.ui.util.TextUtils

class UpdateSubscriptionPriceCallback(
        private val priceDto: PriceDto,
        private val subscription: SubscriptionDto,
        private val updateAddCouponDialog: Boolean,
        private val couponCode: String,
        private val presenter: PurchaseConfirmationPresenter) :
        (PriceDdo) -> Unit {

    override fun invoke(priceToUpdate: PriceDdo) {
        // A coupon of type 3 sets the number of issues from its amount
        val numberOfIssues = if (priceDto.couponDto != null
                && priceDto.couponDto?.type == 3) {
            priceDto.couponDto!!.amountOne.toInt()
        } else {
            // Credits must be set when no type-3 coupon applies, since the !! uses below throw on
            // null.
            subscription.product.credits
        }
        // A non-empty coupon with the dialog flag set goes through the redemption check; otherwise
        // the price is applied directly.
        if (updateAddCouponDialog && !TextUtils.isEmpty(couponCode)) {
            val priceToUpdateView = priceToUpdate.toPriceView()
            presenter.checkCouponRedeemed(priceDto, priceToUpdateView, couponCode, numberOfIssues!!)
        } else {
            presenter.updatePriceAndTaxes(priceToUpdate.toPriceView())
            // couponNotApplied fires only when no coupon code was given.
            if (TextUtils.isEmpty(couponCode)) {
                presenter.couponNotApplied()
            }
        }
        // Runs after either branch, so the issue count is always shown.
        presenter.view.showNumberOfIssues(numberOfIssues!!)
    }
}
