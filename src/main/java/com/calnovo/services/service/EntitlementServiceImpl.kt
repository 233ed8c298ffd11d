/*
 * Checks out an entitlement for a user through EntitlementApi, built once from the injected
 * RetrofitAdapter, always for the injected projectId.
 */
package com.calnovo.services.service

import app.network.EntitlementRepository
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.EntitlementApi
import com.calnovo.services.model.request.CheckoutRequestDto
import com.calnovo.services.model.response.CheckoutEntitlementDto
import javax.inject.Inject
import javax.inject.Named
import response.unwrap

class EntitlementServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
) : EntitlementRepository {

    private val api: EntitlementApi = retrofitAdapter.createApi(EntitlementApi::class.java)

    @Throws(CalnovoException::class)
    override suspend fun checkoutEntitlement(
        userId: Long,
        publicationId: Int,
        issueId: Int,
        checkOnline: Boolean,
    ): CheckoutEntitlementDto =
        safeApiCall { api.checkout(projectId, userId, CheckoutRequestDto(publicationId, issueId, checkOnline)) }.unwrap()
}
