package com.calnovo.sdk.thankyouforreading.presentation

import android.os.Bundle

/** The thank-you page of the issue; the fragment reads the ids back from its arguments. */
internal fun newInstanceOfThankYouForReadingFragment(publicationId: Int, issueId: Int): ThankYouForReadingFragment =
    ThankYouForReadingFragment().apply {
        arguments = Bundle().apply {
            putInt("ARG_PUBLICATION_ID", publicationId)
            putInt("ARG_ISSUE_ID", issueId)
        }
    }
