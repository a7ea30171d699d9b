package progress

/** The progress callback of a task whose progress nobody shows: it keeps the last value told. */
open class DefaultProgressCallback : ProgressCallback {
    var progress: Int = 0
        private set

    override fun onProgress(progress: Int) {
        this.progress = progress
    }
}
