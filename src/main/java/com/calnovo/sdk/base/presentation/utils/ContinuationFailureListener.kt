package com.calnovo.sdk.base.presentation.utils

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import l9.f_2

internal class ContinuationFailureListener(private val continuation: Continuation<Locale>) :
    f_2 {
    @Suppress("INCOMPATIBLE_JAVA_DEFAULT")
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(Exception())
    }
}
