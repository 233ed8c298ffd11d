package com.calnovo.sdk.pdfpassword.domain

/** Keeps the PDF passwords of issues, encrypted on disk. */
interface EncryptedPreferences {

    fun getPdfPasswords(issueId: Int): List<String>?

    fun savePdfPasswords(issueId: Int, passwords: List<String>)
}
