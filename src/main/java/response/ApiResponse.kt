package response

import com.google.gson.annotations.SerializedName

/**
 * The envelope every backend call answers with: a status flag, the payload, optional list metadata
 * (paging, totals) and, when the status is false, the error.
 */
data class ApiResponse<T, M>(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("data") val data: T? = null,
    @SerializedName("metadata") val metadata: M? = null,
    @SerializedName("error") val error: ApiError? = null,
)

data class ApiError(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
)

/** A response whose metadata nobody reads. */
typealias ApiResult<T> = ApiResponse<T, Any>
