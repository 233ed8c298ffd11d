package com.calnovo.app.base.presentation.viewmodel

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.lifecycle.k0_2
import androidx.lifecycle.l0_2
import com.calnovo.app.base.presentation.util.getErrorFromResource
import kotlinx.coroutines.launch
import app.resources2.StringResources

/**
 * Implementers supply the host state and application. Each extension launches its own coroutine,
 * so callers never suspend.
 */
interface SnackbarViewModel {
    val snackbarState: SnackbarHostState
    val application: Application

    fun k0_2.showSnackbar(message: String) {
        l0_2.a(this).launch {
            snackbarState.showSnackbar(message)
        }
    }

    fun k0_2.showSnackbar(resId: Int) {
        l0_2.a(this).launch {
            val message = application.getString(resId)
            snackbarState.showSnackbar(message)
        }
    }

    fun k0_2.showSnackbar(code: String, message: String) {
        l0_2.a(this).launch {
            val error = getErrorFromResource(application, code, message)
            snackbarState.showSnackbar(error)
        }
    }

    fun k0_2.showSnackbarErrorCode(
        code: String,
        message: String,
        onAction: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // The error text is resolved before launching, so only the retry overload starts a
        // coroutine.
        val error = getErrorFromResource(application, code, message)
        this.showSnackbarWithRetry(error, onAction, onDismiss)
    }

    fun k0_2.showSnackbarWithRetry(message: String, onAction: () -> Unit, onDismiss: () -> Unit = {}) {
        l0_2.a(this).launch {
            // showSnackbar suspends until the snackbar is dismissed or its retry action is
            // pressed, so exactly one callback runs afterwards, inside this coroutine.
            when (snackbarState.showSnackbar(message, application.getString(StringResources.retry))) {
                SnackbarResult.ActionPerformed -> onAction()
                SnackbarResult.Dismissed -> onDismiss()
                else -> Unit // no op
            }
        }
    }

    fun k0_2.showSnackbarWithRetry(resId: Int, onAction: () -> Unit, onDismiss: () -> Unit = {}) {
        val message = application.getString(resId)
        showSnackbarWithRetry(message, onAction, onDismiss)
    }
}
