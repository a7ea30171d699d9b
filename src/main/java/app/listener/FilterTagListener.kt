package app.listener

import com.galvitia.cgp.data.model.message.TagSerializable

/**
 * A tag chip of the showtime filter turned on or off.
 */
interface FilterTagListener {
    fun onSelectFilterTag(tag: TagSerializable, selected: Boolean)
}
