package com.calnovo.sdk.base.navigator

/**
 * Where a story's content comes from: a page of a downloaded issue, a featured article read on its
 * own, or the preview of an article behind the paywall.
 */
enum class StoryType {
    ISSUE_PAGE, FEATURED, PREVIEW
}
