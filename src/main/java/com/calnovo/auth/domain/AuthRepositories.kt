/*
 * Exposes the injected AuthRepository set as a list whose first entry becomes the primary
 * repository, and turns the optional clause renderer into a nullable value; first() throws if the
 * set is empty.
 */
package com.calnovo.auth.domain

import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositories @Inject constructor(
    unsortedAuthRepositories: @JvmSuppressWildcards Set<AuthRepository>,
    readerClauseRenderer: Optional<ReaderClauseRenderer>
) {
    val authRepositories = unsortedAuthRepositories.toList()

    val primaryAuthRepository = authRepositories.first()

    val readerClauseRenderer = readerClauseRenderer.orElse(null)
}
