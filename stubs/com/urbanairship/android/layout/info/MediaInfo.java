package com.urbanairship.android.layout.info;

/**
 * Stand-in for com.urbanairship.android.layout.info.MediaInfo of the Airship push SDK, which no
 * registry here serves: a media view's description.
 */
public final class MediaInfo {
    public final String description;

    public MediaInfo(String description) {
        this.description = description;
    }
}
