package com.galvitia.cgp.ui.adapter

import com.galvitia.cgp.data.model.db.tunnel.Card

/**
 * Orders cards by their end of validity, the soonest first; cards without one come last.
 * The dates are "yyyy-MM-dd..." texts, so their text order is their time order.
 */
class CardsSortedByComparator : Comparator<Card> {
    override fun compare(first: Card, second: Card): Int =
        compareValues(first.expiryDate ?: MAX_DATE, second.expiryDate ?: MAX_DATE)

    companion object {
        const val MAX_DATE = "9999"
    }
}

/** Orders cards by their end of validity, the latest first (CardProfileAdapter keeps the first). */
class CardsSortedByDescendingComparator : Comparator<Card> {
    override fun compare(first: Card, second: Card): Int =
        compareValues(second.expiryDate.orEmpty(), first.expiryDate.orEmpty())
}
