package ddo

import com.calnovo.payments.domain.model.SubscriptionType

/** A sellable product: a single issue or a subscription of one of the [SubscriptionType]s. */
class ProductDdo {
    var id: Int = 0
    var description: String? = null
    var code: String? = null
    var type: SubscriptionType = SubscriptionType.UNKNOWN
    var name: String? = null
    var publicationId: Int = 0
    var issueId: Int = 0
    var status: Int = 0
    var availabilityDate: String? = null

    /** The issues a count subscription gives. */
    var credits: Int = 0
    var termAmount: Int = 0
    var termUnits: String? = null
}
