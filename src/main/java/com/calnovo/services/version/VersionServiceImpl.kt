/*
 * Returns the minimum core version by calling VersionApi inside safeApiCall and unwrapping the
 * ApiResult.
 */
package com.calnovo.services.version

import app.network.CoreVersionSource
import app.version.MinCoreVersion
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.safeApiCall
import javax.inject.Inject
import response.unwrap

class VersionServiceImpl @Inject constructor(
    private val api: VersionApi,
) : CoreVersionSource {

    /**
     * Takes environment first but passes projectId first to the API.
     */
    @Throws(CalnovoException::class)
    override suspend fun getMinCoreVersion(environment: String, projectId: Int): MinCoreVersion =
        safeApiCall { api.getMinCoreVersion(projectId, environment) }.unwrap()
}
