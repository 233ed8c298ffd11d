package com.calnovo.configuration.domain.repository.user

/**
 * How the user is signed in; [code] is what the session stores. GUEST_AND_USER is a guest who
 * has also signed in with an account.
 */
enum class UserAuthentication(val code: Int) {
    NONE(0),
    GUEST(1),
    USER(2),
    GUEST_AND_USER(3)
}
