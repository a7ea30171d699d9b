package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/**
 * A lifecycle interface for a class that displays a loaded resource.
 */
public interface g_2 extends x6.f_2 {
    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object resource, b7.c_2 transition);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    /**
     * The callback may fire later, once dimensions are known; removeCallback drops a pending one.
     */
    void getSize(f_2 cb);

    /** Removes a previously added {@link f_2}. */
    void removeCallback(f_2 cb);

    void setRequest(a7.c_2 request);

    a7.c_2 getRequest();
}
