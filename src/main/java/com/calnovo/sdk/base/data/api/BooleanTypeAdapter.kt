/*
 * Gson deserializer that reads booleans loosely. It compares the element's string form, ignoring
 * case, with "1" and "true", so 1, "1", true and "TRUE" give true, while 0, "false" or "yes" give
 * false.
 */
package com.calnovo.sdk.base.data.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class BooleanTypeAdapter : JsonDeserializer<Boolean> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        json.asString.equals(TRUE_NUMBER, true) || json.asString.equals(TRUE_STRING, true)

    companion object {
        private const val TRUE_NUMBER = "1"
        private const val TRUE_STRING = "true"
    }
}
