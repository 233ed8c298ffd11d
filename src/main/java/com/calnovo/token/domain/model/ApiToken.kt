package com.calnovo.token.domain.model

/**
 * A bearer token as the backend issued it. expireAt is in epoch milliseconds; the type says how
 * the token is renewed when it expires (V2 is a token stored before the type was kept).
 */
data class ApiToken(
    val accessToken: String,
    val authType: String,
    val expireAt: Long,
    val type: Type,
) {
    enum class Type { V2, V3Anonymous, V3User }

    /** The value of the Authorization header, e.g. "bearer abc". */
    val tokenType: String
        get() = "$authType $accessToken"

    fun isExpired(): Boolean = System.currentTimeMillis() >= expireAt

    companion object {
        /** expiresIn is in seconds from now; a token without it lasts until the server refuses it. */
        fun create(accessToken: String, authType: String, expiresIn: Long?, type: Type): ApiToken =
            ApiToken(
                accessToken = accessToken,
                authType = authType,
                expireAt = expiresIn?.let { System.currentTimeMillis() + it * 1000 } ?: Long.MAX_VALUE,
                type = type,
            )
    }
}
