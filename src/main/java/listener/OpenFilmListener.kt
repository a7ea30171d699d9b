package listener

/**
 * Opens a film, or the list of all films of a section or category.
 */
interface OpenFilmListener {
    fun openAllFilms(sectionType: Int?, categoryId: String?)

    fun openFilm(film: String, position: Int)
}
