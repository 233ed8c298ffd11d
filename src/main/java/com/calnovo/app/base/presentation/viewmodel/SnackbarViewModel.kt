/*
 * Shows snackbars from any ViewModel that implements this interface, using the SnackbarHostState
 * and Application it supplies. Each helper turns a message, resource id or error code into text,
 * then launches a coroutine in the caller's viewModelScope. The retry variants add a retry label
 * and send the result to onAction or onDismiss. Pending snackbars are cancelled when that
 * ViewModel is cleared.
 */
package com.calnovo.app.base.presentation.viewmodel

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.app.base.presentation.util.getErrorFromResource
import kotlinx.coroutines.launch
import app.resources2.StringResources

interface SnackbarViewModel {
    val snackbarState: SnackbarHostState
    val application: Application

    /**
     * As a ViewModel extension, viewModelScope is the caller's scope, and the call returns at once
     * without waiting for the snackbar.
     */
    fun ViewModel.showSnackbar(message: String) {
        viewModelScope.launch {
            snackbarState.showSnackbar(message)
        }
    }

    fun ViewModel.showSnackbar(resId: Int) {
        viewModelScope.launch {
            val message = application.getString(resId)
            snackbarState.showSnackbar(message)
        }
    }

    fun ViewModel.showSnackbar(code: String, message: String) {
        viewModelScope.launch {
            val error = application.getErrorFromResource(code, message)
            snackbarState.showSnackbar(error)
        }
    }

    fun ViewModel.showSnackbarErrorCode(
        code: String,
        message: String,
        onAction: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        val error = application.getErrorFromResource(code, message)
        this.showSnackbarWithRetry(error, onAction, onDismiss)
    }

    fun ViewModel.showSnackbarWithRetry(message: String, onAction: () -> Unit, onDismiss: () -> Unit = {}) {
        viewModelScope.launch {
            // showSnackbar suspends until the snackbar closes, returning ActionPerformed when
            // retry is tapped and Dismissed otherwise.
            when (snackbarState.showSnackbar(message, application.getString(StringResources.retry))) {
                SnackbarResult.ActionPerformed -> onAction()
                SnackbarResult.Dismissed -> onDismiss()
                else -> Unit // no op
            }
        }
    }

    fun ViewModel.showSnackbarWithRetry(resId: Int, onAction: () -> Unit, onDismiss: () -> Unit = {}) {
        val message = application.getString(resId)
        showSnackbarWithRetry(message, onAction, onDismiss)
    }
}
