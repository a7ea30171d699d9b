package listener

/** Plays a trailer: the trailer list's listener, under the name the film's more-infos page uses. */
typealias PlayTrailerListener = app.ui.listener.TrailerPlayListener
