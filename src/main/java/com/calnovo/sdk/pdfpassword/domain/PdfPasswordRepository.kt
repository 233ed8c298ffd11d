package com.calnovo.sdk.pdfpassword.domain

import com.calnovo.core.domain.exception.CalnovoException

/**
 * The PDF Pass word repository.
 */
interface PdfPasswordRepository {

    /**
     * Load the PDF password for a single issue.
     *
     * @param issueId the issue id.
     * @return the PDF password list of passwords.
     */
    @Throws(CalnovoException::class)
    suspend fun getPdfPassword(issueId: Int): List<String>
}
