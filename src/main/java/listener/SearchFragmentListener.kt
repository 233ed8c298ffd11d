package listener

/**
 * Implemented by the activity that hosts the search tab, which runs a search it received before
 * the tab was ready.
 */
interface SearchFragmentListener {
    fun onSearchFragmentLoaded()
}
