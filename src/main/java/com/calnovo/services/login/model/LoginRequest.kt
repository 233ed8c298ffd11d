package com.calnovo.services.login.model

import app.product.model.ProductDetails
import com.google.gson.annotations.SerializedName

/** Signs a user in with the email and password of their account. */
data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("device") val device: ProductDetails? = null,
)
