package app.ui.listener

import app.ui.adapter.CinemaSearchItem

/**
 * Choices made in the search screens: a result (film, cinema, news, history entry...), a
 * suggestion, the "more" link of a section, or the cinemas picked for a comparison.
 */
interface SearchItemListener {
    fun selectSearchItemExplorer(searchItem: Any)

    fun selectSuggestion(suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, placeId: String?)

    fun openMore(type: Int)

    fun listCompareCinemas(listCinema: List<CinemaSearchItem>)

    /** A tap on one row of the cinema search list chooses that cinema or town as the suggestion. */
    fun onItemClick(item: CinemaSearchItem) {
        selectSuggestion(item.type, item.title, item.subtitle, item.id)
    }
}
