/*
 * The publication a library issue belongs to; allowPdf and allowXml arrive as integers, not
 * booleans.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LibraryPublicationDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("allow_pdf") val allowPdf: Int = 0,
    @SerializedName("allow_xml") val allowXml: Int = 0,
)
