package com.calnovo.app.issue.entitlements.validation.issue

/** What the user may do with a single issue. */
sealed class IssueEntitlementValidation {
    /** The issue is in the user's library and can be read. */
    object Owned : IssueEntitlementValidation()

    /** An all-you-can-read subscription lets the user check the issue out into the library. */
    object Checkout : IssueEntitlementValidation()

    /** The issue has to be bought. */
    object PayToAccess : IssueEntitlementValidation()

    /** The issue costs nothing. */
    object Free : IssueEntitlementValidation()

    /** The issue is on no sale the user can take. */
    object Locked : IssueEntitlementValidation()
}
