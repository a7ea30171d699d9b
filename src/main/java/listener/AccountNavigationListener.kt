package listener

/**
 * The account's card entries: open a card, or the advantages of a card.
 */
interface AccountNavigationListener {
    fun openCard(card: String, type: String)

    fun openAdvantages(cardId: String)
}
