package listener

import com.galvitia.cgp.data.model.db.Tag

/** Chooses a tag of the grid filter. */
interface TagListener {
    fun openTag(tag: Tag)
}
