/*
 * Holds an error view's integer title, image and optional texts, plus a retry callback.
 */
package com.calnovo.app.issue.main.presentation.view

import android.view.View

data class ErrorViewContents(
    val title: Int,
    val message: Int? = null,
    val buttonLabel: Int? = null,
    val image: Int,
    val tryAgainBlock: (View) -> Unit
)
