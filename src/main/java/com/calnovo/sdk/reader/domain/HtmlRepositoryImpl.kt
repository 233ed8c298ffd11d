/*
 * Cleans HTML by parsing it with TextUtils.parseHtml and converting the parsed result back to a
 * String.
 */
package com.calnovo.sdk.reader.domain

import app.ui.util.TextUtils

class HtmlRepositoryImpl : HtmlRepository {
  override fun cleanHtml(uncleanedContent: String): String {
    return TextUtils.parseHtml(uncleanedContent).toString()
  }
}
