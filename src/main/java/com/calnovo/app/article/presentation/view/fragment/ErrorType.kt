/*
 * Closed set of two error kinds: unexpected failures and network failures.
 */
package com.calnovo.app.article.presentation.view.fragment

sealed class ErrorType {
    object UnexpectedError : ErrorType()

    object NetworkError : ErrorType()
}
