/*
 * Context extensions for reading assets, looking up resources, and querying animation and
 * accessibility settings, with failures logged instead of thrown.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import java.io.BufferedReader
import java.io.IOException

internal fun Context.getAccessibilityManager(): AccessibilityManager {
    return this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}

internal fun Context.readAssetText(path: String): String {
    // The stream is closed by use after it is read; a missing asset returns an empty string, which
    // looks the same as an empty file.
    return try {
        val stream = this.assets.open(path)
        val reader = stream.bufferedReader(Charsets.UTF_8)
        reader.use(BufferedReader::readText)
    } catch (e: IOException) {
        Log.e("Can't open '$path' from assets", e)
        ""
    }
}

@SuppressLint("DiscouragedApi")
internal fun Context.getResourceId(name: String, type: String): Int {
    // getIdentifier returns 0 when no resource matches; -1 comes only from an exception.
    return try {
        resources.getIdentifier(name, type, packageName)
    } catch (e: Exception) {
        Log.e("Can't get '$name' as '$type' from resources", e)
        -1
    }
}

/**
 * Falls back to 1f when the system has no stored scale.
 */
internal fun Context.getAnimatorDurationScale() = Settings.Global.getFloat(
    contentResolver,
    Settings.Global.ANIMATOR_DURATION_SCALE,
    1f
)

internal fun Context.isTouchExplorationEnabled() =
    this.getAccessibilityManager().isTouchExplorationEnabled
