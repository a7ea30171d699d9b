package listener

/** The actions of the profile's cards: add a card, open one, its advantages, the friends offer. */
interface AccountNavigationListener {
    fun addCard()
    fun openAdvantages(cardId: String)
    fun openCard(card: String, type: String)
    fun openFriendsPatheTunnel()
}
