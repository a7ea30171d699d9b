package listener

/** Opens a film, or the whole list of a section or category of films. */
interface FilmOpenListener {
    fun openAllFilms(sectionType: Int?, categoryId: String?)
    fun openFilm(film: String, position: Int)
}

/** The same actions under the name the film sliders know them by. */
typealias OpenFilmListener = FilmOpenListener
