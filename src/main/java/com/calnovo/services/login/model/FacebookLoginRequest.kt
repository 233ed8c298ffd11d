package com.calnovo.services.login.model

import app.product.model.ProductDetails
import com.google.gson.annotations.SerializedName

/** Signs a user in with a Facebook access token. */
data class FacebookLoginRequest(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("device") val device: ProductDetails? = null,
)
