/*
 * Shows a Drawable in the wrapped ImageView: the generic setResource casts its argument to
 * Drawable and passes it to the typed overload.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a loaded {@link Drawable} in an {@link ImageView}.
 */
public class d_2 extends e_2 {

    @Override
    public void setResource(Object resource) {
        // A resource that is not a Drawable throws ClassCastException here.
        this.setResource((Drawable) resource);
    }

    public void setResource(Drawable resource) {
        ((ImageView) this.view).setImageDrawable(resource);
    }

    public d_2(ImageView view) {
        super(view);
    }

}
