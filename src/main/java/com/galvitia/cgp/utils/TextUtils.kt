package com.galvitia.cgp.utils

import android.content.Context
import com.galvitia.cgp.data.model.db.tunnel.Addon
import net.cytenix.Pathe2.R

/** Texts of the account's cards: the places left on a prepaid card and a card's number. */
class TextUtils {

    /** "n places left" (plural by n); an unknown count gives no text. */
    fun getRemaining(remaining: Int?, context: Context): String =
        remaining?.let { context.resources.getQuantityString(R.plurals.label_ticket_prepaid_remaining_places, it, it) } ?: ""

    /** The card number in its label ("Card no. 1234 5678"). */
    fun displayNumber(number: String, context: Context): String =
        context.getString(R.string.label_ticket_format_number_card, number)
}

/** The holders of a group of subscription add-ons, their names joined by ", " ("Anna, Tom"). */
fun List<Addon>.getFormattedTitle(): String = mapNotNull { it.title }.joinToString(", ")
