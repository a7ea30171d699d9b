package listener

import com.galvitia.cgp.data.model.db.MovieToNote

/** The block of a film to rate: rate it, ignore it, close the block. */
interface MovieIgnoreListener {
    fun closeNoteBlock()
    fun ignoreMovie(movie: MovieToNote?)
    fun noteMovie(movie: MovieToNote?, noteValue: Int)
}
