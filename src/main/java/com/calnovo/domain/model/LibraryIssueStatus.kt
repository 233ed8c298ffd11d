/*
 * Lists the ten library issue states, each paired with an integer code from 0 to 9.
 */
package com.calnovo.domain.model

enum class LibraryIssueStatus(value: Int){
    DRAFT(0),
    PUBLISHED(1),
    READY(2),
    ARCHIVED(3),
    DISCARDED(4),
    RETRACTED(5),
    LOCKED(6),
    ONDECK(7),
    READYFORIMPORT(8),
    DUPLICATE(9)
}
