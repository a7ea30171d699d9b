package listener

/**
 * Opens the cinepass pages (the pass offer, the voucher offer) from the account and e-card lists.
 */
interface CinepassLinkOpener {
    fun openCinepassURL(url: String)

    fun openBonCinepassURL(url: String)
}
