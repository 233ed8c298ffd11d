package com.calnovo.services.model

import java.io.Serializable

/** The offer a subscription is sold with; it travels to the thank-you page with the order. */
sealed class PromotionType : Serializable {
    data object FreeTrialOffer : PromotionType()

    data object SinglePaymentIntroductoryOffer : PromotionType()

    data object RecurrentPaymentIntroductoryOffer : PromotionType()
}
