/*
 * Thin domain wrapper that hands raw content to HtmlRepository for cleaning.
 */
package com.calnovo.sdk.reader.domain

class HtmlCleanerInteractor (
  private val html: HtmlRepository
) {
  fun cleanHtml(uncleanedContent: String): String {
    return html.cleanHtml(uncleanedContent)
  }
}
