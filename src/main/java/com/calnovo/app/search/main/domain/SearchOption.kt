/*
 * The closed set of search kinds the search screen can offer: stories or publications.
 */
package com.calnovo.app.search.main.domain

sealed class SearchOption {

    object StoriesOption : SearchOption()

    object PublicationsOption : SearchOption()
}
