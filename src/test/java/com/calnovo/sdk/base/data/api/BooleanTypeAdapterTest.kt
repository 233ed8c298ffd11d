/*
 * Reads a list of mixed JSON values through BooleanTypeAdapter and checks which ones become true.
 */
package com.calnovo.sdk.base.data.api

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class BooleanTypeAdapterTest {

  private class Flags(val flags: List<Boolean>)

  @Test
  fun onlyOneAndTrueReadAsTrue() {
    /**
     * Registered for the boxed Boolean, since list elements are read as objects.
     */
    val gson = GsonBuilder()
      .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
      .create()

    val read = gson.fromJson("""{"flags": ["1", "TRUE", true, 1, "0", "yes", false]}""", Flags::class.java)

    /**
     * "1", "TRUE", JSON true and the number 1 give true; "0", "yes" and false give false.
     */
    assertEquals(listOf(true, true, true, true, false, false, false), read.flags)
  }
}
