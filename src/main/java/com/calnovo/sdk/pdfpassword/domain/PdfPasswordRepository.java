package com.calnovo.sdk.pdfpassword.domain;

import com.calnovo.core.domain.exception.CalnovoException;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The PDF Pass word repository.
 */
public interface PdfPasswordRepository {

    /**
     * Load the PDF password for a single issue.
     *
     * @param issueId the issue id.
     * @return the PDF password list of passwords.
     */
    Object getPdfPassword(int issueId, Continuation<? super List<String>> continuation) throws CalnovoException;
}
