package request

import com.google.gson.Gson

/**
 * Writes a request as the JSON text a web page reads, which is also a script literal.
 */
object RequestEncoder {
    private val gson = Gson()

    fun encode(request: Any): String = gson.toJson(request)
}
