package app.ui.listener

import com.galvitia.cgp.data.model.db.MovieToNote

/**
 * The film-rating block of the profile: close it, skip a film, or rate a film.
 */
interface MovieIgnoreListener {
    fun closeNoteBlock()

    fun ignoreMovie(movie: MovieToNote?)

    fun noteMovie(movie: MovieToNote?, noteValue: Int)
}
