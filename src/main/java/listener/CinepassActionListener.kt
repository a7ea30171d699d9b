package listener

/** Opens the cinepass pages, under the name the e-card screens know it by. */
typealias CinepassActionListener = CinepassLinkOpener
