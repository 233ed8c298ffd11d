package com.calnovo.app.search.main.presentation.view.fragment.results

/** The presenter of the stories page of search results. */
interface SearchStoriesPresenterContract : SearchItemsPresenterContract
