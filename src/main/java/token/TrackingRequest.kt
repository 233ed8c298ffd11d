package token

import com.google.gson.annotations.SerializedName

/** token is a JWT, signed with the tracking key, that names the application, the user and the device. */
data class TrackingRequest(
    @SerializedName("token") val token: String,
)
