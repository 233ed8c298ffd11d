/*
 * Gives an issue's PDF passwords, taking them from encrypted storage if any are stored. Otherwise
 * it asks the backend for the current newsstand and user, and stores the answer only when it is
 * not empty.
 */
package com.calnovo.sdk.pdfpassword.data

import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.sdk.base.data.api.CalnovoApi
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository

/**
 * Asks the backend for an issue's PDF password once and keeps it; later calls, also offline, read
 * the kept one.
 */
internal class PdfPasswordRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val userRepository: UserRepository,
    private val encryptedPreferences: EncryptedPreferences
) : PdfPasswordRepository {

    override suspend fun getPdfPassword(issueId: Int): List<String> {
        // A stored list wins; an empty stored list counts as none and falls through to the
        // backend.
        encryptedPreferences.getPdfPasswords(issueId)?.takeIf { it.isNotEmpty() }?.let { return it }
        val passwords = safeApiCall {
            // A null or empty password becomes an empty list.
            listOfNotNull(
                calnovoApi.getPdfPassword(
                    userRepository.getNewsstandId(),
                    issueId,
                    userRepository.getUserId().toString()
                ).password?.takeIf { it.isNotEmpty() }
            )
        }
        // An empty result is returned but not stored, so the next call asks the backend again.
        if (passwords.isNotEmpty()) encryptedPreferences.savePdfPasswords(issueId, passwords)
        return passwords
    }
}
