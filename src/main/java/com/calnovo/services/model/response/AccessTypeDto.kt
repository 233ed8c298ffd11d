package com.calnovo.services.model.response

/** How an issue is in a library; the backend sends the ordinal (1 entitlement, 2 checkout). */
enum class AccessTypeDto { NONE, ENTITLEMENT, CHECKOUT }
