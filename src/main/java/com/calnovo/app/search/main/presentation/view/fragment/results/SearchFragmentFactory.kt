/*
 * Builds a SearchPublicationsFragment, storing the query through updateArguments and setting its
 * fragmentTitle before returning it.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

fun newInstanceOfSearchPublicationsFragment(
    querySearch: String,
    title: String
): SearchPublicationsFragment {
    return SearchPublicationsFragment().apply {
        this.updateArguments(querySearch)
        this.fragmentTitle = title
    }
}
