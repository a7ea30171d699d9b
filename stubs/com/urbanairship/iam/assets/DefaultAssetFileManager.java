package com.urbanairship.iam.assets;

import android.net.Uri;

/**
 * Stand-in for com.urbanairship.iam.assets.DefaultAssetFileManager of the Airship push SDK, which
 * no registry here serves: copies cached asset files; only its log messages.
 */
public final class DefaultAssetFileManager {
    public static Object a(Uri source, Uri destination) { return "Moved " + source + " to " + destination; }
    public static Object c(Uri source, Uri destination) { return "Failed to move " + source + " to " + destination; }
}
