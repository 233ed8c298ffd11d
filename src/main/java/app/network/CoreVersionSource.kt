package app.network

import app.version.MinCoreVersion
import com.calnovo.core.domain.exception.CalnovoException

interface CoreVersionSource {
    /**
     * Failures surface as CalnovoException; the annotation lets Java callers catch it.
     */
    @Throws(CalnovoException::class)
    suspend fun getMinCoreVersion(environment: String, projectId: Int): MinCoreVersion
}
