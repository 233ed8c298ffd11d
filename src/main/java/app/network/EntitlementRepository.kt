package app.network

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.CheckoutEntitlementDto

/** Lending: checking an issue out of the publication's library for the user. */
interface EntitlementRepository {
    @Throws(CalnovoException::class)
    suspend fun checkoutEntitlement(userId: Long, publicationId: Int, issueId: Int, checkOnline: Boolean): CheckoutEntitlementDto
}
