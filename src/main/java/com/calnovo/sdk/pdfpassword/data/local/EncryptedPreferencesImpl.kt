/*
 * Keeps each issue's PDF passwords as a string set in EncryptedSharedPreferences, with both keys
 * and values encrypted.
 */
package com.calnovo.sdk.pdfpassword.data.local

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences

/**
 * Stores the passwords in EncryptedSharedPreferences, keyed by issue; several passwords of one
 * issue are kept as one set.
 */
internal class EncryptedPreferencesImpl(private val application: Application) : EncryptedPreferences {

    /**
     * Lazy, so the master key and the preference file are set up on the first read or write rather
     * than at construction.
     */
    private val preferences: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            application,
            FILE_NAME,
            MasterKey.Builder(application).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Null when nothing is stored for the issue. The order of the list comes from the set, not
     * from the order in which the passwords were saved.
     */
    override fun getPdfPasswords(issueId: Int): List<String>? =
        preferences.getStringSet(key(issueId), null)?.toList()

    override fun savePdfPasswords(issueId: Int, passwords: List<String>) {
        // toSet drops duplicates and replaces any earlier set for the issue; apply writes to disk
        // in the background.
        preferences.edit().putStringSet(key(issueId), passwords.toSet()).apply()
    }

    /**
     * For example, issue 42 is stored under pdf_password_42, and the AES256_SIV scheme encrypts
     * that key name as well.
     */
    private fun key(issueId: Int) = "pdf_password_$issueId"

    companion object {
        private const val FILE_NAME = "calnovo_sdk_pdf_passwords"
    }
}
