package com.calnovo.services.login.model

import app.product.model.ProductDetails
import com.google.gson.annotations.SerializedName

/** Signs a user in with a token that Auth0 issued. */
data class Auth0LoginRequest(
    @SerializedName("token") val token: String,
    @SerializedName("device") val device: ProductDetails? = null,
)
