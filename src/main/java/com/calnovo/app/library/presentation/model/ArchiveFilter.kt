package com.calnovo.app.library.presentation.model

/**
 * Which issues a library filter keeps by their archive state.
 */
enum class ArchiveFilter {
    All,
    Archived,
    NotArchived,
}
