package com.calnovo.sdk.base.presentation.utils

import android.net.Uri
import android.util.Patterns
import java.security.MessageDigest

object StringUtils {

    /** Lower-case hex MD5 of the UTF-8 bytes, 32 characters. */
    @JvmStatic
    fun convertToMD5(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun isEmptyOrNull(value: String?): Boolean = value.isNullOrEmpty()

    /** The first value that is neither null nor empty, or null when there is none. */
    @JvmStatic
    fun firstNotEmptyOrNull(vararg values: String?): String? = values.firstOrNull { !it.isNullOrEmpty() }

    @JvmStatic
    fun isEmail(value: String?): Boolean = value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches()

    /** True for a URL with a scheme, such as https://host/path. */
    @JvmStatic
    fun isAbsoluteUrl(value: String?): Boolean = value != null && Uri.parse(value).isAbsolute
}
