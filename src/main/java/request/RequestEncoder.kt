package request

import com.google.gson.Gson

/** Writes a request as the JSON text that a web page receives in a message or script. */
object RequestEncoder {
    private val gson = Gson()

    fun encode(request: Any): String = gson.toJson(request)
}
