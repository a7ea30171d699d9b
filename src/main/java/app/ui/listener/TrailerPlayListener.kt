package app.ui.listener

/**
 * Plays a trailer picked in a film's trailer list.
 */
interface TrailerPlayListener {
    fun openVideoPlayer(trailerLink: String, videoTitle: String?, videoType: String?)
}
