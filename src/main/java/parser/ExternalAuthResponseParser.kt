package parser

import android.webkit.ConsoleMessage
import com.calnovo.services.model.response.ExternalAuthResponseDto
import com.google.gson.Gson
import com.google.gson.JsonParseException

private val gson = Gson()

/**
 * The web sign-in page's answer in a message it sent. Null when the text is no JSON object or
 * names no user and token.
 */
fun fromWebMessageData(data: String?): ExternalAuthResponseDto? {
    if (data.isNullOrBlank()) return null
    return try {
        gson.fromJson(data, ExternalAuthResponseDto::class.java)
            ?.takeIf { it.userId.isNotEmpty() && it.accessToken.isNotEmpty() }
    } catch (e: JsonParseException) {
        null
    } catch (e: IllegalStateException) {
        null
    }
}

/**
 * Pages that cannot use message channels log their answer to the console instead.
 */
fun fromConsoleMessage(consoleMessage: ConsoleMessage): ExternalAuthResponseDto? =
    fromWebMessageData(consoleMessage.message())
