/*
 * Adapts a Play services task failure listener to a coroutine by passing the reported exception
 * straight into the Locale continuation, so the suspended caller rethrows it.
 */
package com.calnovo.sdk.base.presentation.utils

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnFailureListener

internal class ContinuationFailureListener(private val continuation: Continuation<Locale>) :
    OnFailureListener {
    @Suppress("INCOMPATIBLE_JAVA_DEFAULT")
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
