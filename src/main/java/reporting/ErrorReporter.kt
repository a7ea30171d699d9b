package reporting

import com.androidnetworking.error.ANError
import com.galvitia.cgp.utils.AppLogger

/**
 * Reports a failed request under [tag]: the message, and for an answer of the server its code and
 * body.
 */
object ErrorReporter {

    @JvmStatic
    fun report(tag: String, throwable: Throwable) {
        val detail = if (throwable is ANError) {
            " (code ${throwable.errorCode}, ${throwable.errorDetail}): ${throwable.errorBody}"
        } else {
            ""
        }
        AppLogger.logger?.error("$tag : ${throwable.message}$detail")
    }
}
