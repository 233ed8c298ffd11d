/*
 * Builds a SearchStoriesFragment with the search query put into its arguments and its title set.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

fun newInstanceOfSearchStoriesFragment(querySearch: String, title: String) =
    SearchStoriesFragment().apply {
      updateArguments(querySearch)
      fragmentTitle = title
    }
