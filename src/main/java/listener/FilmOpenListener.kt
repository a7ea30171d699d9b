package listener

/** Opens a film or a list of films, under the name the films screens know it by. */
typealias FilmOpenListener = OpenFilmListener
