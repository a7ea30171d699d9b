package listener

/** Plays a trailer. */
interface PlayTrailerListener {
    fun openVideoPlayer(trailerLink: String, videoTitle: String?, videoType: String?)
}
