package listener

import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Techno

/** The taps of the explorer: a genre, a news item, an experience. */
interface ExplorerClickListener {
    fun onClickGenre(genre: Tag)
    fun onClickNews(url: String, title: String)
    fun onExperienceGenre(techno: Techno)
}
