package com.galvitia.cgp.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Plays a trailer full screen in the player the device has for it: a YouTube link ([videoType]
 * "youtube") in the YouTube app or browser, any other link as a video stream.
 */
object VideoPlayerUtils {

    fun openVideoPlayer(context: Context, url: String, videoType: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            if (videoType == "youtube") data = Uri.parse(url) else setDataAndType(Uri.parse(url), "video/*")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.logger?.error("VideoPlayerUtils : no player for $url")
        }
    }
}
