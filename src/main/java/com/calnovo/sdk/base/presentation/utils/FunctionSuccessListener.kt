/*
 * Wraps a Kotlin lambda as a Play services success listener and hands it the task's result,
 * untyped.
 */
package com.calnovo.sdk.base.presentation.utils

import com.google.android.gms.tasks.OnSuccessListener

internal class FunctionSuccessListener(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    @Suppress("INCOMPATIBLE_JAVA_DEFAULT")
    override fun onSuccess(languageCode: Any?) {
        function(languageCode)
    }
}
