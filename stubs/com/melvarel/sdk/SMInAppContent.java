package com.melvarel.sdk;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * One in-app content of a category.
 */
class SMInAppContent implements Serializable {
    /**
     * Whether the content is shown once or every time.
     */
    enum DisplayMode {
        OnlyOnce, UntilReplaced
    }

    public String id;
    public String title;
    public URL url;
    public transient Bitmap bitmap;
    public boolean hasBeenSeen;
    public DisplayMode displayMode = DisplayMode.UntilReplaced;
    public Hashtable<String, String> data = new Hashtable<>();
    public SMNotificationButton[] links;
}
