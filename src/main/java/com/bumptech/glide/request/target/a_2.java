/*
 * Abstract base for g_2 targets whose onDestroy does nothing.
 */
package com.bumptech.glide.request.target;

public abstract class a_2 implements g_2 {

    @Override
    public void onDestroy() {
    }

    private a7.c_2 request;

}
