package com.calnovo.sdk.wiki.domain

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoPro
import com.google.gson.JsonParser
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The wikis, reached through the SDK's backend host (`wiki/{language}/{source}/{title}`), which
 * answers an entry as `{title, html, url, disambiguation}` or 404 when it has none.
 */
class WikiResourceManager(private val host: () -> String) {

    /** Over the host that CalnovoPro was initialized with. */
    @Inject
    constructor() : this({ checkNotNull(CalnovoPro.apiConfiguration) { "CalnovoPro.initialize has not been called" }.host })

    private val client = OkHttpClient()

    /** Null when the wiki has no entry for [title]. */
    suspend fun getEntry(source: WikiInteractor.SourceType, language: String, title: String): WikiDefinition? =
        withContext(Dispatchers.IO) {
            val url = host().trimEnd('/') + "/wiki/$language/${source.path}/" + URLEncoder.encode(title, "UTF-8").replace("+", "%20")
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    when {
                        response.code == 404 -> null
                        !response.isSuccessful -> throw CalnovoErrorType.NetworkError()
                        else -> JsonParser.parseString(response.body!!.string()).asJsonObject.let {
                            WikiDefinition(
                                title = it.get("title").asString,
                                definition = it.get("html").asString,
                                url = it.get("url").asString,
                                isDisambiguation = it.get("disambiguation")?.asBoolean ?: false,
                                source = source
                            )
                        }
                    }
                }
            } catch (e: IOException) {
                throw CalnovoErrorType.NetworkError(e)
            }
        }
}
