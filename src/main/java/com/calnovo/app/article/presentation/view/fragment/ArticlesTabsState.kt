/*
 * Two states for the article tabs: idle, or loaded with a list of tabs.
 */
package com.calnovo.app.article.presentation.view.fragment

import com.calnovo.app.article.presentation.model.ArticlesTab

sealed class ArticlesTabsState {
    data class LoadedTabsState(val tabs: List<ArticlesTab>) : ArticlesTabsState()

    object IdleTabsState : ArticlesTabsState()
}
