package listener

/** Opens the cinepass pages. */
interface CinepassActionListener {
    fun openCinepassURL(url: String)
    fun openBonCinepassURL(url: String)
}

/** The same pages under the name the profile and the e-cards list know them by. */
typealias CinepassLinkOpener = CinepassActionListener
