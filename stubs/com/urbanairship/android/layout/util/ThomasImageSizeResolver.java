package com.urbanairship.android.layout.util;

/**
 * Stand-in for com.urbanairship.android.layout.util.ThomasImageSizeResolver of the Airship push
 * SDK, which no registry here serves: sizes a layout's images; only its log messages.
 */
public final class ThomasImageSizeResolver {
    public static Object widthMessage(Integer width, ThomasImageSizeResolver resolver) { return "Image width " + width; }
    public static Object heightMessage(Integer height, ThomasImageSizeResolver resolver) { return "Image height " + height; }
}
