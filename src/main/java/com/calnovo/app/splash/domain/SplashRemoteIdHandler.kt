/*
 * Formats a raw remote id with the StringFormatter that the handler was built with.
 */
package com.calnovo.app.splash.domain

import app.network.StringFormatter

class SplashRemoteIdHandler(
  private val remoteIdFormatter: StringFormatter
) {

  fun format(unformattedId: String): String {
    return remoteIdFormatter.format(unformattedId)
  }
}
