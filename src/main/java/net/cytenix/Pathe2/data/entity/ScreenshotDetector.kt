/*
 * Watches the external image collection and shows a warning dialog when a changed image's path
 * contains "screenshot", ignoring case. startScreenshotDetection launches a main-thread coroutine
 * that collects changed uris reported by a ContentObserver. Each uri is checked by querying
 * RELATIVE_PATH on API 29 and later, or DATA on earlier versions. stopScreenshotDetection cancels
 * that coroutine, which unregisters the observer. The context must be able to host an AlertDialog.
 */
package net.cytenix.Pathe2.data.entity

import android.annotation.SuppressLint
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import net.cytenix.Pathe2.R
import timber.log.Timber

class ScreenshotDetector(private val context: Context) {

    /**
     * Set by startScreenshotDetection and cancelled by stopScreenshotDetection. Only the most
     * recently launched job is kept.
     */
    private var job: Job? = null

    @Suppress("DEPRECATION")
    /** Compare new image uri data to MediaStore.Images.Media.DATA */
    private fun checkDataPath(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        cursor?.use {
            val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)

            // Every returned row is checked, so a dialog is shown for each matching row.
            while (it.moveToNext()) {
                val path = it.getString(columnIndex)

                // Case-insensitive substring match, so a path segment such as "Screenshots" also
                // matches.
                if (path.contains(SCREENSHOT_PATH, true)) {
                    showWarningDialog()
                }
            }
        }
    }

    @SuppressLint("Range")
    /** Compare new image uri data to MediaStore.Images.Media.RELATIVE_PATH */
    private fun checkRelativeDataPath(uri: Uri) {
        try {
            val projection = arrayOf(
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.RELATIVE_PATH
            )
            val cursor = context.contentResolver.query(uri, projection, null, null, null)

            // A cursor with no columns is skipped, and only the first row is read.
            if (cursor != null && cursor.columnCount > 0) cursor.use {
                cursor.moveToFirst()
                val screenshotPath = cursor.getString(
                    cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
                )
                if (screenshotPath.contains(SCREENSHOT_PATH, true)) {
                    showWarningDialog()
                }
                cursor.close()
            }
        } catch (t: Throwable) {
            Timber.d(t)
        }
    }

    /** Create flow that emits the uris of changed images in the content provider */
    private fun createContentObserverFlow(): Flow<Uri> = channelFlow {
        val handler = Handler(Looper.getMainLooper())

        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // trySend does not suspend. If the channel cannot take the uri, it is dropped.
                uri?.let(::trySend)
            }
        }

        // Descendants are included, so changes to individual image uris under the collection are
        // reported.
        context.contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )

        // Keeps the flow open until the collecting coroutine is cancelled, then unregisters the
        // observer.
        awaitClose {
            context.contentResolver?.unregisterContentObserver(observer)
        }
    }

    /** Check if new image is a screenshot by comparing data paths */
    private fun onContentChanged(uri: Uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            checkRelativeDataPath(uri)
        } else {
            checkDataPath(uri)
        }
    }

    private fun showWarningDialog() {
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.warning_title)
            .setMessage(R.string.warning_message)
            .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }

        alertDialog.show()
    }

    /** Listen for new images */
    fun startScreenshotDetection() {
        // The main dispatcher lets the dialog be shown directly. The content queries also run on
        // the main thread.
        job = CoroutineScope(Dispatchers.Main).launch {
            // distinctUntilChanged drops only consecutive repeats of the same uri, so back-to-back
            // notifications for one image trigger a single check.
            createContentObserverFlow().distinctUntilChanged().collect { uri -> onContentChanged(uri) }
        }
    }

    /** Stop listening for new images */
    fun stopScreenshotDetection() {
        job?.cancel()
    }

    companion object {
        private const val SCREENSHOT_PATH = "screenshot"
    }
}
