package com.galvitia.cgp.data.logic

/**
 * Looks up the title of a content rating (age rating) by its id.
 */
interface CardClickListener {
    fun getRatingTitle(id: String?): String?
}
