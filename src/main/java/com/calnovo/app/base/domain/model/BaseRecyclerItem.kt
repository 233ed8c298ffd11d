package com.calnovo.app.base.domain.model

/**
 * An entry of the app's item lists (issues, stories), known by the issue and publication it
 * belongs to.
 */
abstract class BaseRecyclerItem(
    open var issueId: Int = 0,
    open var publicationId: Int = 0
)
