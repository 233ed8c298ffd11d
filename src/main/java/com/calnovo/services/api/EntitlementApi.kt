/*
 * Posts a CheckoutRequestDto for a user in a project and reads back a CheckoutEntitlementDto; the
 * absolute path shares the /entitlement/v2 root that NewsstandsApi's verification calls use.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.CheckoutRequestDto
import com.calnovo.services.model.response.CheckoutEntitlementDto
import response.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EntitlementApi {
    @POST("/entitlement/v2/projects/{project_id}/users/{user_id}/checkouts")
    suspend fun checkout(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body request: CheckoutRequestDto,
    ): ApiResult<CheckoutEntitlementDto>
}
