package com.calnovo.app.library.presentation.model

/**
 * How the user holds a library issue: a checkout can be returned (removed from the library); an
 * issue held any other way cannot.
 */
enum class AccessType {
    Checkout,
    Restricted,
}
