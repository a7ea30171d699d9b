@file:JvmName("ImageKt")

package com.galvitia.cgp.data.model.db

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * The URL for this screen's density: the density sizes first (xxhdpi down to mdpi, from the
 * screen's own), then the generic sizes from large to small; null when the image has none.
 */
fun Image.getAuto(): String? {
    val density = Resources.getSystem().displayMetrics.densityDpi
    val byDensity = when {
        density >= DisplayMetrics.DENSITY_XXHIGH -> listOf(xxhdpi, xhdpi, hdpi, mdpi)
        density >= DisplayMetrics.DENSITY_XHIGH -> listOf(xhdpi, hdpi, mdpi, xxhdpi)
        density >= DisplayMetrics.DENSITY_HIGH -> listOf(hdpi, mdpi, xhdpi, xxhdpi)
        else -> listOf(mdpi, hdpi, xhdpi, xxhdpi)
    }
    val bySize = if (density >= DisplayMetrics.DENSITY_XHIGH) listOf(lg, md, sm, xs, ts) else listOf(md, lg, sm, xs, ts)
    return (byDensity + bySize).firstOrNull { !it.isNullOrEmpty() }
}

/** [getAuto] as a property. */
val Image.auto: String?
    @JvmName("auto")
    get() = getAuto()

/** The largest size there is, else null. */
fun Image.getTheLargest(): String? =
    listOf(xxhdpi, xhdpi, lg, hdpi, md, mdpi, sm, xs, ts).firstOrNull { !it.isNullOrEmpty() }

/** The smallest size there is, else null. */
val Image.smallest: String?
    get() = listOf(ts, xs, sm, mdpi, md, hdpi, lg, xhdpi, xxhdpi).firstOrNull { !it.isNullOrEmpty() }
