/*
 * Lists the four entitlement states, each paired with an integer code from 0 to 3.
 */
package com.calnovo.domain.model

enum class EntitlementStatus(value: Int) {
    INACTIVE(0),
    VALID(1),
    REVOKED(2),
    ARCHIVED(3);
}
