package app.ui.listener

import com.galvitia.cgp.data.model.db.Tag

/**
 * A tap on a tag of the filter grid.
 */
interface TagListener {
    fun openTag(tag: Tag)
}
