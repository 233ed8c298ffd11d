package app.version

import com.google.gson.annotations.SerializedName

/** The lowest app (core) version the backend still serves, e.g. "1.4.0". */
data class MinCoreVersion(
    @SerializedName("version") val version: String,
)
