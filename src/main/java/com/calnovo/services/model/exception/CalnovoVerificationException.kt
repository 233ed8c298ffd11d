package com.calnovo.services.model.exception

import com.calnovo.core.domain.exception.CalnovoException

/** The backend did not confirm the entitlement a purchase should have given. */
class CalnovoVerificationException : CalnovoException("The purchase could not be verified")
