package com.calnovo.sdk

/**
 * Where and as whom the SDK reaches the backend: the OAuth client, the newsstand, application and
 * project ids, and the base URL of the API (the app's zenith_host setting).
 */
data class CalnovoApiConfiguration(
    val clientId: String,
    val clientSecret: String,
    val newsstandId: Int,
    val applicationId: Int,
    val projectId: Int,
    val host: String,
)
