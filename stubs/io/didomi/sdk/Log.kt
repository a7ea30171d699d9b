// Stand-in for io.didomi.sdk.Log, the consent SDK's logger (vendor SDK, not served by any registry):
// the levels the tree calls, written to android.util.Log under one tag.
package io.didomi.sdk

internal object Log {
    private const val TAG = "Didomi"

    fun v(message: String, throwable: Throwable? = null) {
        android.util.Log.v(TAG, message, throwable)
    }

    fun d(message: String, throwable: Throwable? = null) {
        android.util.Log.d(TAG, message, throwable)
    }

    fun i(message: String, throwable: Throwable? = null) {
        android.util.Log.i(TAG, message, throwable)
    }

    fun w(message: String, throwable: Throwable? = null) {
        android.util.Log.w(TAG, message, throwable)
    }

    fun e(message: String, throwable: Throwable? = null) {
        android.util.Log.e(TAG, message, throwable)
    }
}
