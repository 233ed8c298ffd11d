package com.calnovo.sdk.reader.domain

/** Turns story HTML into the plain text that is searched. */
interface HtmlRepository {
    fun cleanHtml(uncleanedContent: String): String
}
