package com.galvitia.cgp.utils

import android.content.Context

object DeviceUtils {

    /** The screen's width in dp (its pixels divided by the density). */
    @JvmStatic
    fun getWidthScreenInDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }
}
