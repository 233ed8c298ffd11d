package com.calnovo.services.login.model

import app.product.model.ProductDetails
import com.google.gson.annotations.SerializedName

/** Signs a user in with an OpenID Connect id token. */
data class OpenIdLoginRequest(
    @SerializedName("id_token") val idToken: String,
    @SerializedName("device") val device: ProductDetails? = null,
)
