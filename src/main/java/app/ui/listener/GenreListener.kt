package app.ui.listener

import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Techno

/**
 * Taps on the explorer's genre, experience and news entries.
 */
interface GenreListener {
    fun onClickGenre(genre: Tag)

    fun onExperienceGenre(techno: Techno)

    fun onClickNews(url: String, title: String)
}
