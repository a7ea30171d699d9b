package progress

/** Told how far a task that a click started has gone, 1 meaning done. */
interface ProgressCallback {
    fun onProgress(progress: Int)
}
