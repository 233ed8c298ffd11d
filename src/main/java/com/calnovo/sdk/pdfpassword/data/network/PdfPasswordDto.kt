package com.calnovo.sdk.pdfpassword.data.network

import com.google.gson.annotations.SerializedName

/** The password that opens an issue's PDF pages. */
data class PdfPasswordDto(
    @SerializedName("password") val password: String?
)
